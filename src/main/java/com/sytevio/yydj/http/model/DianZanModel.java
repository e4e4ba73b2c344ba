package com.sytevio.yydj.http.model;

import java.io.Serializable;

/**
 * Answer of the video like request; the app reads nothing from it.
 */
public class DianZanModel implements Serializable {
}
