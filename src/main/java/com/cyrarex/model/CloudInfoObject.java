/*
 * Storage summary bound from numeric JSON keys, where key "3" is not mapped to any field. UsedSize
 * and TotalSongUpload are kept as strings.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CloudInfoObject {

	@JsonProperty("1")
	public String UserId;

	@JsonProperty("2")
	public String UsedSize;

	@JsonProperty("4")
	public String FolderDefaultId;

	@JsonProperty("5")
	public String FolderUploadId;

	@JsonProperty("6")
	public String TotalSongUpload;

}
