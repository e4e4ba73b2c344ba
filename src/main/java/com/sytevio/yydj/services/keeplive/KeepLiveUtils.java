/*
 * Declares a final class with no members.
 */
package com.sytevio.yydj.services.keeplive;

public final class KeepLiveUtils {
}
