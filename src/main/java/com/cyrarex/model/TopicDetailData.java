/*
 * Holds one TopicObject under JSON key data; it binds no code or msg because it does not extend
 * BaseData.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TopicDetailData {

	@JsonProperty("data")
	public TopicObject data;
}
