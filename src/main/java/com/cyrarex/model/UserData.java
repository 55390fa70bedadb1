/*
 * Holds a UserObject under JSON key data, plus the inherited code and msg.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UserData extends BaseData {

	@JsonProperty("data")
	public UserObject data;
}
