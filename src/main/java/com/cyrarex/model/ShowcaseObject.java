/*
 * Showcase entry bound from keys "1" to "6"; Type and ItemId are plain strings with no parsing.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ShowcaseObject {

	@JsonProperty("1")
	public String Title;

	@JsonProperty("2")
	public String Image;

	@JsonProperty("3")
	public String Type;

	@JsonProperty("4")
	public String ItemId;

	@JsonProperty("5")
	public String LinkShare;

	@JsonProperty("6")
	public String ShowId;

}
