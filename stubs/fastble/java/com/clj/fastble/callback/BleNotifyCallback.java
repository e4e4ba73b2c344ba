// Stand-in for FastBle's BleNotifyCallback (com.clj.fastble:FastBleLib), which no registry serves: the
// result of subscribing to a characteristic, then each value the device sends on it.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {
    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
