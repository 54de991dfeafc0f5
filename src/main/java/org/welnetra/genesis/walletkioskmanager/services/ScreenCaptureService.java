/*
 * Takes one screenshot through a MediaProjection, writes it as a JPEG under the app's external
 * files directory and hands the file to a listener stored by request code. Setup creates or
 * empties the screenshot folder and starts a Looper thread. That thread's Handler runs the image,
 * stop and teardown callbacks. The projection result code and Intent must arrive, through
 * startProjection or the three-argument constructor, before takeScreenshot does anything.
 * takeScreenshot builds the projection, a virtual display feeding an ImageReader, and an
 * orientation listener that rebuilds the display on rotation. The first image handled is saved,
 * the listener is called and removed, and the projection is stopped, which releases the display
 * and reader.
 */
package org.welnetra.genesis.walletkioskmanager.services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import org.welnetra.genesis.common.exceptions.PermissionRequiredException;
import org.welnetra.genesis.walletkioskmanager.R;

public class ScreenCaptureService {

    private static final String TAG = ScreenCaptureService.class.getSimpleName();

    private static final String SCREENCAP_NAME = "screencap";

    private MediaProjection mMediaProjection;

    private VirtualDisplay mVirtualDisplay;

    private int mDensity;

    private int mWidth;

    private int mHeight;

    private int mRotation;

    private OrientationChangeCallback mOrientationChangeCallback;

    private String mStoreDir;

    private ImageReader mImageReader;

    private volatile Handler mHandler;

    private Display mDisplay;

    private boolean projectionRunning;
    private Context context;
    private int resultCode;
    private Intent data;
    private HashMap<Integer, ScreenShootListener> screenShootListenerMap = new HashMap<>();

    /**
     * Requires WRITE_EXTERNAL_STORAGE, otherwise throws PermissionRequiredException. resultCode
     * and data stay unset here, so takeScreenshot is a no-op until startProjection is called.
     */
    public ScreenCaptureService(Activity activity) throws PermissionRequiredException {
        super();
        projectionRunning = false;

        if (PermissionRequiredException.permissionGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            initContext(activity);
        } else {
            throw new PermissionRequiredException(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * No permission check on this path. data may be null, as ScreenRecorderService passes it, and
     * then takeScreenshot does nothing until startProjection supplies an Intent.
     */
    public ScreenCaptureService(Context context, int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;

        projectionRunning = false;
        initContext(context);
    }

    public void initContext(Context context) {
        // The null check makes setup run once per instance. A later call with another context is
        // ignored.
        if (this.context == null) {
            this.context = context;

            String appName = context.getResources().getString(R.string.app_name);
            mStoreDir = context.getExternalFilesDir(null).getAbsolutePath() + "/" + appName + "/screenshots/";
            File storeDirectory = new File(mStoreDir);
            if (!storeDirectory.exists()) {
                boolean success = storeDirectory.mkdirs();
                if (!success) {
                    Log.e(TAG, "failed to create file storage directory.");
                }
            } else {
                // An existing folder is emptied, so screenshots left by an earlier instance are
                // deleted at setup.
                for (String file : storeDirectory.list()) {
                    File temp = new File(storeDirectory, file);
                    temp.delete();
                }
            }

            // start capture handling thread
            final CountDownLatch handlerReady = new CountDownLatch(1);
            // The thread prepares a Looper and creates mHandler on it. The latch holds initContext
            // until mHandler is non-null, since takeScreenshot passes it as the handler for every
            // callback.
            new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    mHandler = new Handler();
                    handlerReady.countDown();
                    Looper.loop();
                }
            }.start();
            try {
                handlerReady.await();
            } catch (InterruptedException e) {
                // If interrupted while waiting, the interrupt flag is restored and setup returns,
                // possibly before mHandler is set.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Only stores the consent result. A projection is created from it on each takeScreenshot call.
     */
    public void startProjection(int resultCode, final Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public void takeScreenshot(int requestCode, ScreenShootListener listener) {
        // Without the consent Intent the call returns silently and the listener is never called.
        if (data != null) {

            projectionRunning = true;
            MediaProjectionManager mMediaProjectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            // A fresh MediaProjection is requested on every call from the same stored resultCode
            // and data.
            mMediaProjection = mMediaProjectionManager.getMediaProjection(resultCode, data);

            if (mMediaProjection != null) {
                mDensity = Resources.getSystem().getDisplayMetrics().densityDpi;
                WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                mDisplay = mWindowManager.getDefaultDisplay();

                // Listeners are stored by request code, so a second call with the same code
                // replaces the first listener.
                screenShootListenerMap.put(requestCode, listener);

                // create virtual display depending on device width / height
                createVirtualDisplay(requestCode);

                // register orientation change callback
                mOrientationChangeCallback = new OrientationChangeCallback(context, requestCode);
                // When the device cannot report orientation, no listener is enabled and the
                // display keeps its starting size.
                if (mOrientationChangeCallback.canDetectOrientation()) {
                    mOrientationChangeCallback.enable();
                }


                // register media projection stop callback
                mMediaProjection.registerCallback(new MediaProjectionStopCallback(), mHandler);
            }
        }
    }

    /**
     * Called on the mHandler thread, at most once per stored request code, with the written JPEG
     * file.
     */
    public interface ScreenShootListener {
        void onScreenShoot(int requestCode, File screenShootFile);
    }

    /**
     * projectionRunning is cleared at once, so images still queued on the handler are ignored. The
     * actual stop is posted to mHandler, and MediaProjectionStopCallback then releases the
     * display, the reader and the orientation listener.
     */
    private void stopProjection() {
        projectionRunning = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mHandler != null) {
                mHandler.post(() -> {
                    if (mMediaProjection != null) {
                        mMediaProjection.stop();
                    }
                });
            }
        }
    }

    /**
     * Width and height are read from the system display metrics on each call, so a rebuild after
     * rotation picks up the swapped dimensions. The reader buffers up to 2 RGBA_8888 images.
     */
    @SuppressLint("WrongConstant")
    private void createVirtualDisplay(int requestCode) {
        // get width and height
        mWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        mHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        // start capture reader
        mImageReader = ImageReader.newInstance(mWidth, mHeight, PixelFormat.RGBA_8888, 2);
        // The virtual display renders into the reader's surface. The reader's callback carries the
        // same requestCode and runs on mHandler.
        mVirtualDisplay = mMediaProjection.createVirtualDisplay(SCREENCAP_NAME, mWidth, mHeight, mDensity, getVirtualDisplayFlags(), mImageReader.getSurface(), null, mHandler);
        mImageReader.setOnImageAvailableListener(new ImageAvailableListener(requestCode), mHandler);
    }

    /**
     * Combines OWN_CONTENT_ONLY with PUBLIC into the flag set used when the virtual display is
     * created.
     */
    private static int getVirtualDisplayFlags() {
        return DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY | DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC;
    }

    private class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
        private int requestCode;

        ImageAvailableListener(int r) {
            requestCode = r;
        }

        @Override
        public void onImageAvailable(ImageReader reader) {

            // Images that arrive after stopProjection has run are dropped without writing a file.
            if (projectionRunning) {

                FileOutputStream fos = null;
                Bitmap bitmap = null;
                // acquireLatestImage skips older buffered frames, and try-with-resources closes
                // the Image even when writing fails.
                try (Image image = mImageReader.acquireLatestImage()) {
                    if (image != null) {
                        Image.Plane[] planes = image.getPlanes();
                        ByteBuffer buffer = planes[0].getBuffer();
                        int pixelStride = planes[0].getPixelStride();
                        int rowStride = planes[0].getRowStride();
                        // Rows may carry padding. With mWidth 1080, pixelStride 4 and rowStride
                        // 4352, rowPadding is 4352 − 4320 = 32 bytes. The bitmap below is then
                        // 1080 + 32/4 = 1088 pixels wide, so copyPixelsFromBuffer matches the
                        // buffer layout. The extra columns stay in the saved image.
                        int rowPadding = rowStride - pixelStride * mWidth;

                        // create bitmap
                        bitmap = Bitmap.createBitmap(mWidth + rowPadding / pixelStride, mHeight, Bitmap.Config.ARGB_8888);
                        bitmap.copyPixelsFromBuffer(buffer);

                        // write bitmap to a file
                        Date date = new Date();
                        // The name uses the current time in milliseconds. Two captures in the same
                        // millisecond would share one file.
                        File file = new File(mStoreDir + "/transaction-screenshot-" + date.getTime() + ".jpeg");
                        fos = new FileOutputStream(file);
                        // Quality 100 keeps the most detail the JPEG encoder offers.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        // The listener runs before the projection stops and is then removed, so a
                        // later image for the same code cannot call it again.
                        if (screenShootListenerMap.containsKey(requestCode)) {
                            ScreenShootListener screenShootListener = screenShootListenerMap.get(requestCode);
                            screenShootListener.onScreenShoot(requestCode, file);
                            screenShootListenerMap.remove(requestCode);
                        }
                        stopProjection();
                    }
                } catch (Exception e) {
                    // Failures are only printed and the listener is not called; the projection
                    // is still stopped.
                    e.printStackTrace();
                    stopProjection();
                } finally {
                    // The stream is closed and the bitmap recycled whether or not writing
                    // succeeded. The listener receives only the file, so recycling here does not
                    // affect it.
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ioe) {
                            ioe.printStackTrace();
                        }
                    }

                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the virtual display when the display rotation changes, keeping the capture size
     * matched to the current orientation.
     */
    private class OrientationChangeCallback extends OrientationEventListener {

        private int requestCode;

        OrientationChangeCallback(Context context, int requestCode) {
            super(context);
            this.requestCode = requestCode;
        }

        @Override
        public void onOrientationChanged(int orientation) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // mRotation starts at 0, so the first event with a non-zero rotation triggers a
                // rebuild. Repeated events at the same rotation do nothing.
                final int rotation = mDisplay.getRotation();
                if (rotation != mRotation) {
                    mRotation = rotation;
                    try {
                        // clean up
                        if (mVirtualDisplay != null) mVirtualDisplay.release();
                        if (mImageReader != null) {
                            // The listener is detached before the old reader closes, so no image
                            // callback reaches it. The close is posted to mHandler so it runs
                            // after any callback already executing there.
                            mImageReader.setOnImageAvailableListener(null, null);
                            final ImageReader oldReader = mImageReader;
                            mHandler.post(oldReader::close);
                        }

                        // re-create virtual display depending on device width / height
                        createVirtualDisplay(requestCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Handles projection stop by posting the teardown to mHandler, the same thread that runs image
     * callbacks.
     */
    private class MediaProjectionStopCallback extends MediaProjection.Callback {
        @Override
        public void onStop() {

            mHandler.post(() -> {
                if (mVirtualDisplay != null) mVirtualDisplay.release();
                if (mImageReader != null) {
                    mImageReader.setOnImageAvailableListener(null, null);
                    mImageReader.close();
                }
                if (mOrientationChangeCallback != null)
                    mOrientationChangeCallback.disable();
                // Unregistering itself prevents this callback from being called again by this
                // projection.
                mMediaProjection.unregisterCallback(MediaProjectionStopCallback.this);
            });
        }
    }

}
