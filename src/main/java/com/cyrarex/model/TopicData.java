/*
 * A page of TopicObject entries under JSON key data, with the loadmore flag.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class TopicData extends BaseLoadmoreData {

	@JsonProperty("data")
	public ArrayList<TopicObject> data;
}
