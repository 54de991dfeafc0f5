package org.welnetra.genesis.common.exceptions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Arrays;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.activities.CommonActivity;

/**
 * Checked exception that carries the permissions a call lacked, so the caller can ask for exactly
 * those from the UI.
 */
public class PermissionRequiredException extends Exception {

    private String[] requiredPermissions;

    public PermissionRequiredException(String... requiredPermissions) {
        this.requiredPermissions = requiredPermissions;
    }

    /**
     * Returns true only if every permission is granted. With no permissions it returns true.
     */
    public static boolean permissionGranted(Context context, String... permissions) {
        Boolean res = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                res = false;
            }
        }

        return res;
    }

    /**
     * Ask the required permission
     *
     * @param activity
     * @param permission
     * @param permissionRequestCode
     * @return true if the permission is already granted, false if we need to ask it
     */
    public static boolean askPermissionIfNotGranted(final Activity activity, final String permission, final int permissionRequestCode) {

        final boolean permissionGranted = permissionGranted(activity, permission);
        // The request only starts when the permission is missing. The user's answer arrives later
        // in onRequestPermissionsResult with permissionRequestCode, not in this return value.
        if (!permissionGranted) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{permission},
                    permissionRequestCode);
        }

        return permissionGranted;
    }

    /**
     * Ask the required permissions
     * @param activity
     * @param permissions
     * @param permissionRequestCode
     * @param preventMessage the message to prevent user to allow it
     */
    public static void askPermissions(final Activity activity, final String[] permissions, final int permissionRequestCode, String preventMessage) {
        // A null or empty array shows no dialog and requests nothing.
        if (permissions != null && permissions.length != 0) {

            new AlertDialog.Builder(activity)
                    .setTitle("Information")

                    .setMessage(preventMessage)

                    .setCancelable(true)

                    .setNeutralButton(R.string.open_settings, (dialog, which) -> {
                        // Opens this app's system settings page, where the user can grant the
                        // permissions by hand instead of through the runtime prompt.
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        // Reuses the permission request code, so the caller sees the return from
                        // settings under the same code in onActivityResult.
                        activity.startActivityForResult(intent, permissionRequestCode);
                    })

                    .setPositiveButton("Ok", (dialog, which) ->
                            ActivityCompat.requestPermissions(activity, permissions, permissionRequestCode))

                    .create()
                    .show();
        }
    }

    public String[] getRequiredPermissions() {
        return requiredPermissions;
    }

    @Override
    public String getMessage() {
        // Lists every permission, e.g. "The following permission not granted:
        // [android.permission.READ_CONTACTS]".
        return "The following permission not granted: " + Arrays.toString(requiredPermissions);
    }

    /**
     * Ask the required permissions
     * @param activity
     * @param permissionRequestCode
     * @param preventMessage the message to prevent user to allow it
     */
    public void askRequiredPermissions(final Activity activity, final int permissionRequestCode, String preventMessage) {
        askPermissions(activity, requiredPermissions, permissionRequestCode, preventMessage);
    }

    /**
     * Ask the required permissions
     * @param activity
     * @param preventMessage the message to prevent user to allow it
     */
    public void askRequiredPermissions(final Activity activity, String preventMessage) {
        // Uses request code 0 for both the prompt and the settings screen.
        askPermissions(activity, requiredPermissions, 0, preventMessage);
    }

    /**
     * Ask the required permissions
     * @param activity
     * @param permissionRequestCode
     * @param preventMessage the message to prevent user to allow it
     * @param onPermissionsGranted
     */
    public void askRequiredPermissions(final CommonActivity activity, int permissionRequestCode, String preventMessage, Runnable onPermissionsGranted) {
        // With no permissions nothing is requested and onPermissionsGranted is not run.
        if (requiredPermissions != null && requiredPermissions.length != 0) {
            activity.requestPermissions(permissionRequestCode, requiredPermissions, preventMessage, onPermissionsGranted);
        }
    }

    /**
     * Ask the required permissions
     * @param activity
     * @param preventMessage the message to prevent user to allow it
     * @param onPermissionsGranted
     */
    public void askRequiredPermissions(final CommonActivity activity, String preventMessage, Runnable onPermissionsGranted) {
        if (requiredPermissions != null && requiredPermissions.length != 0) {
            activity.requestPermissions(0, requiredPermissions, preventMessage, onPermissionsGranted);
        }
    }

}
