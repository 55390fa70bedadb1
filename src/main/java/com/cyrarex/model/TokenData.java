/*
 * Holds a TokenObject under JSON key data, plus the inherited code and msg.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TokenData extends BaseData {

	@JsonProperty("data")
	public TokenObject data;
}
