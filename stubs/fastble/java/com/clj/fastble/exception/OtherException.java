// Stand-in for FastBle's OtherException (com.clj.fastble:FastBleLib), which no registry serves: a failure
// that is neither a timeout nor a GATT status, e.g. an operation on a device that is not connected.
package com.clj.fastble.exception;

public class OtherException extends BleException {
    public OtherException(String description) {
        super(ERROR_CODE_OTHER, description);
    }
}
