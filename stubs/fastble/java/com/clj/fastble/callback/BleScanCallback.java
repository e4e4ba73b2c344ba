// Stand-in for FastBle's BleScanCallback (com.clj.fastble:FastBleLib), which no registry serves: scan
// start, each device found, and the list found when the scan times out.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
