/*
 * Runs USSD codes. It fills a code template with mark values, and in step-by-step mode it dials
 * only the first segment and keeps the remaining segments as inputs for later. The prepared
 * UssdExecution and its caller are published in static fields of UssdService before that service
 * starts and a call is placed with ACTION_CALL. The service reads them from there, so they must be
 * set before either intent is sent.
 */
package org.welnetra.genesis.common.services;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.activities.CommonFragment;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.domain.entities.UssdExecutionProcess;
import org.welnetra.genesis.common.domain.entities.UssdMark;
import org.welnetra.genesis.common.domain.models.UssdExecution;
import org.welnetra.genesis.common.exceptions.PermissionRequiredException;
import org.welnetra.genesis.common.services.models.UssdRunnable;

public class UssdRunnerService {

    protected static String TAG = "UssdRunnerService";

    protected UssdExecution ussdExecution;

    protected UssdRunnerService() {
    }

    public UssdRunnerService(Ussd ussd, UssdExecutionProcess process) {
        ussdExecution = new UssdExecution(ussd.clone(), process);
    }

    public UssdRunnerService(Ussd ussd, UssdExecutionProcess process, float waitMinimumAnswer) {
        ussdExecution = new UssdExecution(ussd, process, waitMinimumAnswer);
    }

    /**
     * On API 22 and later, returns the maximum number of active subscriptions, which is the number
     * of SIM slots; older devices are always counted as having one.
     */
    public static Integer simSlotCount(CommonActivity activity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {

            SubscriptionManager subscriptionManager = (SubscriptionManager) activity.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            return subscriptionManager.getActiveSubscriptionInfoCountMax();

        }

        return 1;

    }

    public static Boolean phoneHasDualSim(CommonActivity activity) {

        return simSlotCount(activity) == 2;

    }

    /**
     * simSlot is zero-based. It returns false on single-slot phones, even for slot 0, and also
     * without READ_PHONE_STATE. For example, a dual-SIM phone with one active subscription gives
     * false for slot 1, because 1 is not at least 2.
     */
    public static Boolean hasSimAt(CommonActivity activity, int simSlot) {

        Integer simSlotCount = simSlotCount(activity);

        if (simSlotCount != 1 && simSlotCount >= (simSlot + 1) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {

            SubscriptionManager subscriptionManager = (SubscriptionManager) activity.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);

            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
                return subscriptionManager.getActiveSubscriptionInfoCount() >= (simSlot + 1);

        }

        return false;

    }

    public static Integer findSimSlot(CommonActivity activity, String provider) {

        return -1;

    }

    /**
     * Every # becomes %23 because in a tel: URI a raw # would start a fragment. ACTION_DIAL only
     * opens the dialer with the number filled in and does not place the call.
     */
    public static void dialUssd(CommonActivity activity, String ussdCode) {

        ussdCode = ussdCode.replaceAll("#", Uri.encode("#"));
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ussdCode)));

    }

    public void execute(UssdRunnable caller, String ussd) throws PermissionRequiredException {

        execute(caller, ussd, true, null);

    }

    public void execute(UssdRunnable caller, String ussd, float waitMinimumAnswer) throws PermissionRequiredException {

        execute(caller, ussd, true, null);

    }

    public void executeStepByStep(UssdRunnable caller, String ussd) throws PermissionRequiredException {

        execute(caller, ussd, false, null);

    }

    public void execute(UssdRunnable caller, String... marks) throws PermissionRequiredException {
        execute(caller, null, marks);
    }

    /**
     * The number of marks must equal the number of UssdMarks on the Ussd. Each mark's placeholder
     * is replaced, every time it occurs, by the value at the same position. For example, a format
     * *100*A*B# with marks A and B and values 5 and 7 becomes *100*5*7#. The Ussd's step-by-step
     * flag decides the execution mode.
     */
    public void execute(UssdRunnable caller, String partialResult, String... marks) throws PermissionRequiredException {

        if (ussdExecution.getUssd().getUssdMarks().size() != marks.length)
            throw new IllegalArgumentException("Size markValues parameter and ussd marks are differents");

        String newUssd = ussdExecution.getUssd().getFormat();
        int i = 0;

        if (marks.length != 0)
            for (UssdMark mark : ussdExecution.getUssd().getUssdMarks()) {

                newUssd = newUssd.replace(mark.getValue(), marks[i]);
                i += 1;

            }

        execute(caller, newUssd, !ussdExecution.getUssd().getStepByStepExecution(), partialResult);

    }

    /**
     * Works only for a Ussd without marks; its format is run unchanged.
     */
    public void execute(UssdRunnable caller) throws PermissionRequiredException {
        execute(caller, new String[]{});
    }

    public void execute(UssdRunnable caller, String ussd, boolean makeAsIs, String partialResult) throws PermissionRequiredException {

        // Clears the previous execution first, so an early return leaves no stale process for
        // UssdService.
        UssdService.executionProcess = null;

        if (TextUtils.isEmpty(ussd))
            return;

        Log.d(TAG, "Request run ussd: " + ussd);

        CommonActivity callerActivity = null;

        // Only a CommonActivity or a CommonFragment can start the call; any other caller makes the
        // method return without doing anything.
        if (caller instanceof CommonActivity)
            callerActivity = (CommonActivity) caller;

        else if (caller instanceof CommonFragment)
            callerActivity = (CommonActivity) ((CommonFragment) caller).getActivity();

        else
            return;

        if (!PermissionRequiredException.permissionGranted(callerActivity, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE))
            throw new PermissionRequiredException(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);

        // Example: *100*5*7# splits into "", 100, 5 and 7. Dropping the empty head leaves 100,
        // which gives the dialed code *100#, and the inputs become 5 and 7, followed by
        // partialResult if it is not empty. This relies on the code starting with * or #.
        if (!makeAsIs) {

            // Only the first segment is dialed; the remaining segments are sent later as inputs
            ArrayList<String> inputs = new ArrayList<>(Arrays.asList(ussd.split("[*#]")));
            inputs.remove(0);
            ussd = ussd.charAt(0) + inputs.get(0) + ussd.charAt(ussd.length() - 1);
            inputs.remove(0);

            if (!TextUtils.isEmpty(partialResult))
                inputs.add(partialResult);

            ussdExecution.setInputs(inputs);
            Log.d(TAG, "Execution process, step by step inputs: " + ussdExecution.getInputs());

        } else if (!TextUtils.isEmpty(partialResult)) {

            // In as-is mode, a partial result sets step-by-step on the Ussd held by ussdExecution,
            // so UssdService sends it as the single follow-up input.
            ussdExecution.getUssd().setStepByStepExecution(true);
            ussdExecution.setInputs(new ArrayList<>(Collections.singletonList(partialResult)));

        }

        UssdService.executionProcess = ussdExecution;
        UssdService.callerContext = caller;

        Log.d(TAG, "Execution process: " + ussdExecution);

        Log.d(TAG, "Start execution ussd: " + ussd);
        // Encodes # as in dialUssd. ACTION_CALL places the call directly, which is why CALL_PHONE
        // is checked above.
        ussd = ussd.replaceAll("#", Uri.encode("#"));
        callerActivity.startService(new Intent(callerActivity, UssdService.class));
        callerActivity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + (ussd))));

    }

}
