/*
 * Holds a list of SearchObject results under JSON key data, plus code and msg; it has no loadmore
 * flag.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class SearchData extends BaseData {

	@JsonProperty("data")
	public ArrayList<SearchObject> data;

}
