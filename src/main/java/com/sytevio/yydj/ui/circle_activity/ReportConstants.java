/*
 * Final class that declares no fields, constants or methods at all.
 */
package com.sytevio.yydj.ui.circle_activity;

public final class ReportConstants {
}
