/*
 * A page of ArtistObject entries read from JSON key data, with the inherited code, msg and
 * loadmore fields.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class ArtistData extends BaseLoadmoreData {

	@JsonProperty("data")
	public ArrayList<ArtistObject> data;
}
