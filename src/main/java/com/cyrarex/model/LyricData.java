/*
 * Holds a LyricObject under JSON key data, plus the inherited code and msg.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LyricData extends BaseData {

	@JsonProperty("data")
	public LyricObject data;
}
