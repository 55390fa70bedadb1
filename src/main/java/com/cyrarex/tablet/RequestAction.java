/*
 * Deferred request that runs either plainly or with an access token; GetRequest and PostRequest
 * implement it.
 */
package com.cyrarex.tablet;

public interface RequestAction {
	public void executeWithToken(String token);
	public void execute();
}
