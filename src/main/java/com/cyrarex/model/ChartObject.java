/*
 * One chart: keys "1" to "3" fill plain strings, and keys "4" to "6" fill three lists that all use
 * the ChartItem type.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class ChartObject {

	@JsonProperty("1")
	public String no1;

	@JsonProperty("2")
	public String no2;

	@JsonProperty("3")
	public String no3;

	/**
	 * This list is null, not empty, when key "4" is absent, and the same holds for the other two
	 * lists.
	 */
	@JsonProperty("4")
	public ArrayList<ChartItem> songObjects;

	@JsonProperty("5")
	public ArrayList<ChartItem> playlistObjects;

	@JsonProperty("6")
	public ArrayList<ChartItem> videoObjects;
}
