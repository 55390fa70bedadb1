/*
 * One search hit: keys "1" to "4" fill four string fields, and an absent key leaves its field
 * null.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SearchObject {

	@JsonProperty("1")
	public String Id;

	@JsonProperty("2")
	public String Name;

	@JsonProperty("3")
	public String Singers;

	@JsonProperty("4")
	public String Type;
}
