/*
 * Holds one SongObject under JSON key data, plus the inherited code and msg.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SongDetailData extends BaseData {

	@JsonProperty("data")
	public SongObject data;
}
