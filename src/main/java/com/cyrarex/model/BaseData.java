/*
 * Common response header that Jackson fills from the JSON keys code and msg for every subclass.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BaseData {

	/**
	 * A primitive int, so a response without a code key reads as 0.
	 */
	@JsonProperty("code")
	public int code;

	@JsonProperty("msg")
	public String msg;

}
