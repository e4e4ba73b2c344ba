// Stand-in for FastBle's BleWriteCallback (com.clj.fastble:FastBleLib), which no registry serves: one
// success per packet sent (current of total), or the failure of the write.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
