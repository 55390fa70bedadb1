/*
 * Holds a CloudInfoObject under JSON key data, plus the inherited code and msg.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CloudInfoData extends BaseData {

	@JsonProperty("data")
	public CloudInfoObject data;

}
