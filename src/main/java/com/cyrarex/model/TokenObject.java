/*
 * Token response read from named JSON keys: both long fields are primitives that read as 0 when
 * their key is absent, while accessToken stays null.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TokenObject {
	@JsonProperty("timeExpire")
	public long timeExpire;

	@JsonProperty("timeDuration")
	public long timeDuration;

	@JsonProperty("accessToken")
	public String accessToken;
}
