/*
 * Reads the genre list from JSON key ListGenre; an absent key leaves genreObjects null.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class GenreListObject {

	@JsonProperty("ListGenre")
	public ArrayList<GenreObject> genreObjects;
}
