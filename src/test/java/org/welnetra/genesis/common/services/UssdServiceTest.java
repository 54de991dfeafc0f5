/*
 * Drives UssdService, the accessibility service that steps through USSD dialogs, with dialogs
 * built by TestApp.ussdDialog, and records every callback it makes to a UssdRunnable caller. setUp
 * installs the shared execution and caller in the static fields executionProcess and
 * callerContext, where the service reads its inputs and patterns. Each test then feeds dialogs in
 * order and checks the text typed into each input, the node clicked, the sequence of reports and
 * whether the shared execution ends cleared.
 */
package org.welnetra.genesis.common.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.welnetra.genesis.TestApp;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.domain.entities.UssdExecutionProcess;
import org.welnetra.genesis.common.domain.models.UssdExecution;
import org.welnetra.genesis.common.services.models.UssdRunnable;

@RunWith(RobolectricTestRunner.class)
public class UssdServiceTest {

    /** Records the callbacks UssdService makes to the caller of the run. */
    private final List<String> reports = new ArrayList<>();
    /**
     * Each callback only appends a prefixed text, so a single list shows both the order and the
     * kind of every report; isAccessibilitySettingsOn always answers true and
     * openAccessibilitySettings does nothing.
     */
    private final UssdRunnable caller = new UssdRunnable() {
        public void onUssdFormShown(String t) { reports.add("form:" + t); }
        public void onUssdTransactionDone(String t) { reports.add("done:" + t); }
        public void onUssdExecutionFail(String t) { reports.add("fail:" + t); }
        public void onUssdExecutionWaitUserInteraction(String t) { reports.add("wait:" + t); }
        public void onUssdExecutionStepIgnored(String t) { reports.add("ignored:" + t); }
        public boolean isAccessibilitySettingsOn() { return true; }
        public void openAccessibilitySettings(int requestCode) { }
    };

    private UssdService service;

    @Before
    public void setUp() {
        // The service is created first; the static fields below are then set for it and
        // overwritten again before each test.
        service = Robolectric.setupService(UssdService.class);
        Ussd ussd = new Ussd();
        ussd.setEffectiveExecutionRegex("successful");
        // The progress dialog "USSD code running..." contains the second text and is reported as
        // ignored, the error dialog of the second test contains "invalid MMI", one alternative of
        // the last pattern, and the final text contains the effective regex "successful".
        UssdExecution execution = new UssdExecution(ussd, new UssdExecutionProcess("CM",
                "USSD code running", "send", "\\bOK\\b", "connection problem|invalid MMI"));
        // What UssdRunnerService publishes for "*126*1*500#" run step by step.
        execution.setInputs(new ArrayList<>(Arrays.asList("1", "500")));
        // These statics are shared by every service instance, so a run left over from one test
        // would leak into the next without this reset.
        UssdService.executionProcess = execution;
        UssdService.callerContext = caller;
    }

    @Test
    public void twoStepDialogGetsItsInputsAndTheFinalTextIsReported() {
        // Each call presents one dialog: its text, whether it has an input field, then its button
        // labels; the nodes it returns are checked below at index 1 for the typed text and index 3
        // for the click.
        TestApp.ussdDialog(service, "USSD code running...", false);
        AccessibilityNodeInfo[] menu = TestApp.ussdDialog(service, "1. Transfer\n2. Balance", true, "Cancel", "Send");
        AccessibilityNodeInfo[] amount = TestApp.ussdDialog(service, "Enter amount", true, "Cancel", "Send");
        TestApp.ussdDialog(service, "Transfer of 500 successful", false, "OK");

        // The inputs are used in order: "1" goes to the first dialog with an input field and "500"
        // to the second; the progress dialog, which has none, takes nothing.
        assertEquals("1", TestApp.entered(menu[1]));
        assertEquals("500", TestApp.entered(amount[1]));
        // getPerformedActions lists every action on that node, so an extra or repeated action
        // would fail this equality.
        assertEquals(Arrays.asList(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(menu[3]).getPerformedActions());
        assertEquals(Arrays.asList("ignored:USSD code running...", "form:1. Transfer\n2. Balance",
                "form:Enter amount", "done:Transfer of 500 successful"), reports);
        // Once the final dialog is reported done, the shared execution must be cleared, so a later
        // dialog cannot continue the finished run.
        assertNull(UssdService.executionProcess);
    }

    @Test
    public void errorDialogFailsTheRunAndLaterDialogsAreIgnored() {
        TestApp.ussdDialog(service, "Connection problem or invalid MMI code.", false, "OK");
        TestApp.ussdDialog(service, "1. Transfer", true, "Cancel", "Send");

        // Only the fail report appears: after the error ends the run, the menu dialog that follows
        // produces no form report.
        assertEquals(Arrays.asList("fail:Connection problem or invalid MMI code."), reports);
    }
}
