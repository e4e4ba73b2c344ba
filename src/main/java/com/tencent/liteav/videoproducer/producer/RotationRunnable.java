/*
 * Wraps a camera producer and a Rotation in a Runnable, so that CameraVideoProducer.access$25500
 * can be invoked later with exactly those values on whichever thread runs it.
 */
package com.tencent.liteav.videoproducer.producer;

import com.tencent.liteav.videobase.utils.Rotation;

final class RotationRunnable implements Runnable {

    private final CameraVideoProducer mCameraVideoProducer;
    private final Rotation mRotation;

    private RotationRunnable(CameraVideoProducer cameraVideoProducer, Rotation rotation) {
        mCameraVideoProducer = cameraVideoProducer;
        mRotation = rotation;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static Runnable create(CameraVideoProducer cameraVideoProducer, Rotation rotation) {
        return new RotationRunnable(cameraVideoProducer, rotation);
    }

    @Override
    public void run() {
        CameraVideoProducer.access$25500(mCameraVideoProducer, mRotation);
    }
}
