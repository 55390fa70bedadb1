/*
 * Holds one ChartObject under JSON key data, plus the inherited code and msg.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ChartDetailData extends BaseData {

	@JsonProperty("data")
	public ChartObject data;
}
