/*
 * Holds a ChartListObject under JSON key data, plus the inherited code and msg.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ChartData extends BaseData {

	@JsonProperty("data")
	public ChartListObject data;
}
