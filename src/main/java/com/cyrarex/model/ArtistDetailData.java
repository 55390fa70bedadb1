/*
 * Holds one ArtistObject under JSON key data, plus the inherited code and msg.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ArtistDetailData extends BaseData {

	@JsonProperty("data")
	public ArtistObject data;
}
