// Stand-in for FastBle's BleException (com.clj.fastble:FastBleLib), which no registry serves: the error
// handed to the app's failure callbacks, with a code and a description.
package com.clj.fastble.exception;

public abstract class BleException {
    public static final int ERROR_CODE_TIMEOUT = 100;
    public static final int ERROR_CODE_OTHER = 102;

    private final int code;
    private final String description;

    protected BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
