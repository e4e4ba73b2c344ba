/*
 * A checked exception for invalid data; the no-argument form supplies a fixed default message, and
 * the others pass the message and cause through.
 */
package com.sytevio.yydj.view.lunbo;

/**
 * 数据无效异常
 */
public class DataInvalidException extends Exception {

	private static final long serialVersionUID = 1L;

	public DataInvalidException() {
		super("数据无效");
	}

	public DataInvalidException(String detailMessage) {
		super(detailMessage);
	}

	public DataInvalidException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}
}
