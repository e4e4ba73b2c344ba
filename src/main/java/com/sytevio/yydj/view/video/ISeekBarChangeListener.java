/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.sytevio.yydj.view.video;

public interface ISeekBarChangeListener {
}
