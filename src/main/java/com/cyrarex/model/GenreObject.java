/*
 * A genre as an id string and a name string, read from JSON keys "1" and "2".
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GenreObject {

	@JsonProperty("1")
	public String GenreId;

	@JsonProperty("2")
	public String GenreName;

}
