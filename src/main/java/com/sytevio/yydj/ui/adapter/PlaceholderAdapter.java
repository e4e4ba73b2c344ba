/*
 * Declares an empty class with no fields or methods.
 */
package com.sytevio.yydj.ui.adapter;

public class PlaceholderAdapter {
}
