/*
 * A page of SongObject entries under JSON key data, with the loadmore flag.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class SongData extends BaseLoadmoreData {

	@JsonProperty("data")
	public ArrayList<SongObject> data;
}
