package org.welnetra.genesis.common.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityRecord;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.domain.entities.UssdExecutionProcess;
import org.welnetra.genesis.common.domain.models.UssdExecution;
import org.welnetra.genesis.common.services.models.UssdRunnable;

@RunWith(RobolectricTestRunner.class)
public class UssdServiceTest {

    /** Records the callbacks UssdService makes to the caller of the run. */
    private final List<String> reports = new ArrayList<>();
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
        service = Robolectric.setupService(UssdService.class);
        Ussd ussd = new Ussd();
        ussd.setEffectiveExecutionRegex("successful");
        UssdExecution execution = new UssdExecution(ussd, new UssdExecutionProcess("CM",
                "USSD code running", "send", "\\bOK\\b", "connection problem|invalid MMI"));
        // What UssdRunnerService publishes for "*126*1*500#" run step by step.
        execution.setInputs(new ArrayList<>(Arrays.asList("1", "500")));
        UssdService.executionProcess = execution;
        UssdService.callerContext = caller;
    }

    @Test
    public void twoStepDialogGetsItsInputsAndTheFinalTextIsReported() {
        service.onAccessibilityEvent(dialog("USSD code running...", false));
        AccessibilityNodeInfo[] menu = show("1. Transfer\n2. Balance", true, "Cancel", "Send");
        AccessibilityNodeInfo[] amount = show("Enter amount", true, "Cancel", "Send");
        show("Transfer of 500 successful", false, "OK");

        assertEquals("1", entered(menu[1]));
        assertEquals("500", entered(amount[1]));
        assertEquals(Arrays.asList(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(menu[3]).getPerformedActions());
        assertEquals(Arrays.asList("ignored:USSD code running...", "form:1. Transfer\n2. Balance",
                "form:Enter amount", "done:Transfer of 500 successful"), reports);
        assertNull(UssdService.executionProcess);
    }

    @Test
    public void errorDialogFailsTheRunAndLaterDialogsAreIgnored() {
        show("Connection problem or invalid MMI code.", false, "OK");
        show("1. Transfer", true, "Cancel", "Send");

        assertEquals(Arrays.asList("fail:Connection problem or invalid MMI code."), reports);
    }

    /** Fires the dialog's event, lets the input delay pass; returns [message, input, buttons...]. */
    private AccessibilityNodeInfo[] show(String message, boolean withInput, String... buttons) {
        AccessibilityEvent event = dialog(message, withInput, buttons);
        service.onAccessibilityEvent(event);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return nodes;
    }

    private AccessibilityNodeInfo[] nodes;

    private AccessibilityEvent dialog(String message, boolean withInput, String... buttons) {
        AccessibilityNodeInfo root = node("android.widget.FrameLayout", null);
        nodes = new AccessibilityNodeInfo[2 + buttons.length];
        nodes[0] = node("android.widget.TextView", message);
        nodes[1] = withInput ? node("android.widget.EditText", "") : null;
        for (int i = 0; i < buttons.length; i++) {
            nodes[2 + i] = node("android.widget.Button", buttons[i]);
        }
        for (AccessibilityNodeInfo child : nodes) {
            if (child != null) shadowOf(root).addChild(child);
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setClassName("android.app.AlertDialog");
        event.getText().add(message);
        ((ShadowAccessibilityRecord) Shadow.extract(event)).setSourceNode(root);
        return event;
    }

    private static AccessibilityNodeInfo node(String className, String text) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setClassName(className);
        node.setText(text);
        return node;
    }

    private static String entered(AccessibilityNodeInfo input) {
        return String.valueOf(shadowOf(input).getPerformedActionsWithArgs().get(0).second
                .getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE));
    }
}
