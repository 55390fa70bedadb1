/*
 * Holds one CloudSongObject under JSON key data, plus the inherited code and msg.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CloudSongDetailData extends BaseData {

	@JsonProperty("data")
	public CloudSongObject data;
}
