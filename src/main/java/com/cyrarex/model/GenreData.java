/*
 * Holds a GenreListObject under JSON key data, plus the inherited code and msg.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GenreData extends BaseData {

	@JsonProperty("data")
	public GenreListObject data;
}
