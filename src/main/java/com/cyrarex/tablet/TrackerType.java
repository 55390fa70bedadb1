/*
 * Three named tracker kinds; only the constants are defined here.
 */
package com.cyrarex.tablet;

public enum TrackerType {
	APP_TRACKER,
	GLOBAL_TRACKER,
	ECOMMERCE_TRACKER
}
