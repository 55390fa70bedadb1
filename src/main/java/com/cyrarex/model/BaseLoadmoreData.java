/*
 * Adds the loadmore flag shared by the paged list responses; it is package-private and abstract,
 * so only subclasses in this package use it.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class BaseLoadmoreData extends BaseData {

	/**
	 * A primitive boolean, so a response that lacks loadmore reads as false.
	 */
	@JsonProperty("loadmore")
	public boolean isLoadmore;
}
