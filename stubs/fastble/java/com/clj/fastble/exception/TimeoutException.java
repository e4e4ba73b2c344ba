// Stand-in for FastBle's TimeoutException (com.clj.fastble:FastBleLib), which no registry serves: the
// device did not answer in time (here: a connect to a device that is not in range).
package com.clj.fastble.exception;

public class TimeoutException extends BleException {
    public TimeoutException() {
        super(ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!");
    }
}
