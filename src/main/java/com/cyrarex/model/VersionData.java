/*
 * Holds a VersionObject under JSON key data, plus the inherited code and msg.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VersionData extends BaseData {

	@JsonProperty("data")
	public VersionObject data;
}
