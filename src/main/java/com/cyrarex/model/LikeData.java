/*
 * Holds a LikeObject under JSON key data; unlike the BaseData wrappers, it binds no code or msg.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LikeData {

	@JsonProperty("data")
	public LikeObject data;
}
