/*
 * Wraps a camera producer and a mirror mode in a Runnable, so that the call to
 * CameraVideoProducer.access$25300 with those two values can be queued and run later on whatever
 * thread executes it.
 */
package com.tencent.liteav.videoproducer.producer;

import com.tencent.liteav.videobase.base.GLConstants;

final class MirrorModeRunnable implements Runnable {

    private final CameraVideoProducer mCameraVideoProducer;

    private final GLConstants.MirrorMode mMirrorMode;

    private MirrorModeRunnable(CameraVideoProducer cameraVideoProducer, GLConstants.MirrorMode mirrorMode) {
        mCameraVideoProducer = cameraVideoProducer;
        mMirrorMode = mirrorMode;
    }

    /**
     * The constructor is private, so this is the only way to build one, and each call returns a
     * new instance.
     */
    public static Runnable create(CameraVideoProducer cameraVideoProducer, GLConstants.MirrorMode mirrorMode) {
        return new MirrorModeRunnable(cameraVideoProducer, mirrorMode);
    }

    @Override
    public void run() {
        CameraVideoProducer.access$25300(mCameraVideoProducer, mMirrorMode);
    }
}
