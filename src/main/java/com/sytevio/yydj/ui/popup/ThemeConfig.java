package com.sytevio.yydj.ui.popup;

/**
 * Whether the pickers draw in night colours; both names are read by the popups.
 */
public class ThemeConfig {
    public static boolean darkMode = false;
    public static boolean isNightMode = false;
}
