/*
 * Groups three ChartObject instances, each read from its own JSON key kr, us or vn; an absent key
 * leaves that field null.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ChartListObject {

	@JsonProperty("kr")
	public ChartObject krChart;

	@JsonProperty("us")
	public ChartObject usChart;

	@JsonProperty("vn")
	public ChartObject vnChart;
}
