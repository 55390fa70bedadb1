/*
 * One chart row: JSON keys "1" to "8" map to String fields, so Listen and Time stay text, and a
 * missing key leaves its field null.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ChartItem {

	@JsonProperty("1")
	public String RefId;

	@JsonProperty("2")
	public String RefTitle;

	@JsonProperty("3")
	public String ArtistNames;

	@JsonProperty("4")
	public String Type;

	@JsonProperty("5")
	public String Image;

	@JsonProperty("6")
	public String Status;

	@JsonProperty("7")
	public String Listen;

	@JsonProperty("8")
	public String Time;

}
