/*
 * Like result: count and id stay strings, while status from key "2" is a primitive boolean that
 * reads false when the key is absent.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LikeObject {

	@JsonProperty("1")
	public String count;

	@JsonProperty("2")
	public boolean status;

	@JsonProperty("3")
	public String id;

}
