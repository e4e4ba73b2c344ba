package cn.yydj.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * A scanner view: opens the back camera, takes its preview frames while spotting is on, hands each frame to the
 * decoder of the subclass on a worker thread and tells the delegate what it read. It also tells the delegate
 * when the frames get dark or bright again.
 */
@SuppressWarnings("deprecation")
public abstract class QRCodeView extends FrameLayout implements Camera.PreviewCallback {

    /** Mean luminance below which a frame counts as dark. */
    private static final int DARK_LUMINANCE = 60;

    public interface Delegate {
        void onScanSuccess(String result);

        void onOpenCameraError();

        void onAmbientBrightnessChanged(boolean isDark);
    }

    protected final ScanBoxView mScanBoxView;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Delegate mDelegate;
    private Camera mCamera;
    private boolean mSpotting;
    private boolean mDecoding;
    private boolean mFlashOn;
    private Boolean mDark;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
            mCamera.setPreviewTexture(new SurfaceTexture(0));
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (RuntimeException | IOException e) {
            if (mCamera != null) {
                mCamera.release();
            }
            mCamera = null;
            if (mDelegate != null) {
                mDelegate.onOpenCameraError();
            }
        }
    }

    public void stopCamera() {
        mSpotting = false;
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
            mFlashOn = false;
        }
    }

    public void startSpot() {
        mSpotting = true;
        startCamera();
    }

    public void stopSpot() {
        mSpotting = false;
    }

    public void toggleFlashlight() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        mFlashOn = !mFlashOn;
        parameters.setFlashMode(mFlashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        try {
            mCamera.setParameters(parameters);
        } catch (RuntimeException e) {
            mFlashOn = !mFlashOn;
        }
    }

    /** Reads the code in a picture file, such as one chosen from the album. */
    public void decodeQRCode(final String path) {
        new Thread(() -> deliver(processBitmapData(BitmapFactory.decodeFile(path)))).start();
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (!mSpotting || mDecoding || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        noteBrightness(data, width, height);
        mDecoding = true;
        new Thread(() -> {
            String result = processData(data, width, height);
            mMainHandler.post(() -> {
                mDecoding = false;
                if (mSpotting && !TextUtils.isEmpty(result) && mDelegate != null) {
                    mSpotting = false;
                    mDelegate.onScanSuccess(result);
                }
            });
        }).start();
    }

    private void deliver(final String result) {
        mMainHandler.post(() -> {
            if (!TextUtils.isEmpty(result) && mDelegate != null) {
                mSpotting = false;
                mDelegate.onScanSuccess(result);
            }
        });
    }

    private void noteBrightness(byte[] data, int width, int height) {
        int pixels = width * height;
        if (pixels <= 0 || data.length < pixels) {
            return;
        }
        long sum = 0;
        int step = Math.max(1, pixels / 1000);
        int count = 0;
        for (int i = 0; i < pixels; i += step) {
            sum += data[i] & 0xFF;
            count++;
        }
        boolean dark = sum / count < DARK_LUMINANCE;
        if (mDark == null || mDark != dark) {
            mDark = dark;
            if (mDelegate != null) {
                mDelegate.onAmbientBrightnessChanged(dark);
            }
        }
    }

    /** Decodes one NV21 camera frame; null when it holds no code. */
    protected abstract String processData(byte[] data, int width, int height);

    /** Decodes a picture; null when it holds no code. */
    protected abstract String processBitmapData(Bitmap bitmap);
}
