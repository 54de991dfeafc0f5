/*
 * Static helpers that show short or long toasts and build alert dialogs from text or string
 * resource ids. alert only creates and returns the dialog for the caller to show, while alertInfo
 * and alertError show it at once, titled "Information" or with the error string resource.
 */
package org.welnetra.genesis.common.services;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import org.welnetra.genesis.R;

public abstract class NotificationService {

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Resource-id overloads resolve the text through the context's resources and then delegate to
     * the String version.
     */
    public static void toast(Context context, int message) {
        NotificationService.toast(context, context.getResources().getString(message));
    }

    public static void toastLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void toastLong(Context context, int message) {
        NotificationService.toastLong(context, context.getResources().getString(message));
    }

    public static AlertDialog alert(Context context, String title) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);
        return alert.create();
    }
    /**
     * The message is set on the dialog after it has been created from the builder.
     */
    public static AlertDialog alert(Context context, String title, String message) {
        AlertDialog dlg = alert(context, title);
        dlg.setMessage(message);
        return dlg;
    }

    public static void alertInfo(Context context, int message) {
        NotificationService.alertInfo(context, context.getResources().getString(message));
    }

    public static void alertInfo(Context context, String message) {
        NotificationService.alert(context, "Information",message).show();
    }


    /**
     * The title comes from the R.string.error resource, so it follows the app's localisation,
     * unlike the fixed "Information" title.
     */
    public static void alertError(Context context, String message) {
        NotificationService.alert(context, context.getString(R.string.error), message).show();
    }

    public static void alertError(Context context, int message) {
        NotificationService.alertError(context, context.getResources().getString(message));
    }
}
