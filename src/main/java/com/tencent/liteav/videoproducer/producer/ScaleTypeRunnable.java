/*
 * Wraps a camera producer and a scale type in a Runnable, so that CameraVideoProducer.access$25400
 * receives those values only when some thread later runs it.
 */
package com.tencent.liteav.videoproducer.producer;

import com.tencent.liteav.videobase.base.GLConstants;

final class ScaleTypeRunnable implements Runnable {

    private final CameraVideoProducer mCameraVideoProducer;

    private final GLConstants.GLScaleType mScaleType;

    private ScaleTypeRunnable(CameraVideoProducer cameraVideoProducer, GLConstants.GLScaleType scaleType) {
        mCameraVideoProducer = cameraVideoProducer;
        mScaleType = scaleType;
    }

    /**
     * The constructor is private, so this factory is the only entry point, and it returns a new
     * instance per call.
     */
    public static Runnable create(CameraVideoProducer cameraVideoProducer, GLConstants.GLScaleType scaleType) {
        return new ScaleTypeRunnable(cameraVideoProducer, scaleType);
    }

    @Override
    public void run() {
        CameraVideoProducer.access$25400(mCameraVideoProducer, mScaleType);
    }
}
