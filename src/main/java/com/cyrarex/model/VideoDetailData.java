/*
 * Holds one VideoObject under JSON key data, plus the inherited code and msg.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VideoDetailData extends BaseData {

	@JsonProperty("data")
	public VideoObject data;
}
