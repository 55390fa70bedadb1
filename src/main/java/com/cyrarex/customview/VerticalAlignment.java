/*
 * The vertical alignments top, bottom and center.
 */
package com.cyrarex.customview;

public enum VerticalAlignment
{
	TOP,
	BOTTOM,
	CENTER_VERTICAL
}
