/*
 * A foreground service that, on each start, creates a new ScreenCaptureService with resultCode 0
 * and no Intent and keeps it in a static field. Other code reaches it through
 * getScreenCaptureService without binding. A static flag records that onStartCommand ran, and
 * setStarted lets callers change it.
 */
package org.welnetra.genesis.walletkioskmanager.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import org.welnetra.genesis.R;
import org.welnetra.genesis.walletmanager.services.NotificationManagerService;

public class ScreenRecorderService extends Service {
    private static final String TAG = "";

    private static ScreenCaptureService screenCaptureService;
    private static boolean started;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered. Callers use the static accessors instead.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Replaces any earlier instance. With null data, takeScreenshot does nothing until
        // startProjection supplies the consent Intent.
        screenCaptureService = new ScreenCaptureService(getApplicationContext(), 0, null);
        // Runs in the foreground with notification id 1 on the channel named by
        // NotificationManagerService.
        startForeground(1, new NotificationCompat.Builder(this, NotificationManagerService.NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.logo).setContentTitle(getString(R.string.app_name)).build());
        started = true;
        return super.onStartCommand(intent, flags, startId);
    }

    public static boolean isStarted() {
        return started;
    }

    public static void setStarted(boolean started) {
        ScreenRecorderService.started = started;
    }

    /**
     * Returns null until onStartCommand has run at least once.
     */
    public static ScreenCaptureService getScreenCaptureService() {
        return screenCaptureService;
    }
}
