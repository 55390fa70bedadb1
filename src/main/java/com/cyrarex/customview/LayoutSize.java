/*
 * Two layout sizing modes: match parent or wrap content.
 */
package com.cyrarex.customview;

public enum LayoutSize
{
	MATCH_PARENT,
	WRAP_CONTENT
}
