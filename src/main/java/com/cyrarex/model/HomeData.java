/*
 * Holds a HomeObject under JSON key data, plus the inherited code and msg.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class HomeData extends BaseData {

	@JsonProperty("data")
	public HomeObject data;

}
