/*
 * Holds one PlaylistObject under JSON key data; it binds no code or msg because it does not extend
 * BaseData.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PlaylistDetailData {

	@JsonProperty("data")
	public PlaylistObject data;
}
