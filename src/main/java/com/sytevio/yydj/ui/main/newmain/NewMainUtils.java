/*
 * Declares an empty final class with no members.
 */
package com.sytevio.yydj.ui.main.newmain;

public final class NewMainUtils {
}
