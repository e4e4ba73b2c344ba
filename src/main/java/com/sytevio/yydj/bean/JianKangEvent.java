/*
 * Holds no data; receivers can only react to its type.
 */
package com.sytevio.yydj.bean;

public class JianKangEvent {
}
