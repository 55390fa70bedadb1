/*
 * User profile bound from keys "1" to "7"; key "7" nests a CloudInfoObject, whose own numeric keys
 * apply inside that object. PowerUser and PowerUserExpire arrive as strings.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UserObject {

	@JsonProperty("1")
	public String UserId;

	@JsonProperty("2")
	public String Username;

	@JsonProperty("3")
	public String Avatar;

	@JsonProperty("4")
	public String PowerUser;

	@JsonProperty("5")
	public String PowerUserExpire;

	@JsonProperty("6")
	public String DisplayName;

	@JsonProperty("7")
	public CloudInfoObject CloudInfo;


}
