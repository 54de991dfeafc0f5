package org.welnetra.genesis.common.services;

import android.accessibilityservice.AccessibilityService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.welnetra.genesis.common.domain.models.UssdExecution;
import org.welnetra.genesis.common.services.models.UssdRunnable;

/**
 * Accessibility service that steps through the phone's USSD dialogs. UssdRunnerService sets
 * executionProcess and callerContext, then dials; with no executionProcess every event is ignored.
 * <p>
 * Each new dialog is read as its message, its input field and its buttons. The regex keys are
 * searched (ignoring case) in the message followed by the button labels, in this order:
 * <ul>
 * <li>ignore key: the dialog is left alone (onUssdExecutionStepIgnored);</li>
 * <li>error key: the dialog is closed and the run fails (onUssdExecutionFail);</li>
 * <li>final key: the dialog is closed and the run ends, as below;</li>
 * <li>continue key, or an input field: the dialog awaits an answer (onUssdFormShown). The next
 * input is entered after the input delay (seconds) and the button matching the continue key, or
 * else the last button, is clicked. With no input left the user must answer
 * (onUssdExecutionWaitUserInteraction);</li>
 * <li>otherwise the dialog is final: it is closed with the button matching the final key, or else
 * its last button, and the run ends with onUssdTransactionDone when the USSD's effective execution
 * regex is empty or found in the message, or else with onUssdExecutionFail.</li>
 * </ul>
 * An empty key never matches. The run's end clears executionProcess.
 */
public class UssdService extends AccessibilityService {

    protected static final String TAG = "UssdService";

    public static UssdExecution executionProcess;

    public static UssdRunnable callerContext;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The run the inputs below belong to; a new executionProcess starts from its first input.
     */
    private UssdExecution currentExecution;
    private List<String> pendingInputs;

    /**
     * Message of the last dialog handled, so the content changes of that same dialog (the text
     * entered, for example) are not handled again.
     */
    private String lastMessage;

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        final UssdExecution execution = executionProcess;
        final UssdRunnable caller = callerContext;
        if (execution == null || caller == null) {
            return;
        }
        if (event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
                && event.getEventType() != AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) {
            return;
        }

        if (execution != currentExecution) {
            currentExecution = execution;
            pendingInputs = new ArrayList<>(execution.getInputs());
            lastMessage = null;
        }

        AccessibilityNodeInfo root = event.getSource();
        if (root == null) {
            root = getRootInActiveWindow();
        }

        final List<String> texts = new ArrayList<>();
        final List<AccessibilityNodeInfo> buttons = new ArrayList<>();
        final AccessibilityNodeInfo[] input = new AccessibilityNodeInfo[1];
        readNode(root, texts, buttons, input);

        // Without a node tree, the event's own text stands for the message.
        if (texts.isEmpty()) {
            for (CharSequence text : event.getText()) {
                if (!TextUtils.isEmpty(text)) {
                    texts.add(text.toString());
                }
            }
        }
        final String message = TextUtils.join("\n", texts).trim();
        if (message.isEmpty() || message.equals(lastMessage)) {
            return;
        }
        lastMessage = message;

        String content = message;
        for (AccessibilityNodeInfo button : buttons) {
            content += "\n" + button.getText();
        }
        Log.d(TAG, "USSD dialog: " + content);

        if (found(execution.getIgnoreRegexKey(), content)) {
            caller.onUssdExecutionStepIgnored(message);

        } else if (found(execution.getErrorRegexKey(), content)) {
            close(buttons, execution.getFinalRegexKey());
            endRun();
            caller.onUssdExecutionFail(message);

        } else if (!found(execution.getFinalRegexKey(), content)
                && (input[0] != null || found(execution.getContinueRegexKey(), content))) {
            caller.onUssdFormShown(message);
            if (pendingInputs.isEmpty()) {
                caller.onUssdExecutionWaitUserInteraction(message);
            } else {
                answer(input[0], findButton(buttons, execution.getContinueRegexKey()), pendingInputs.remove(0), execution);
            }

        } else {
            close(buttons, execution.getFinalRegexKey());
            endRun();
            if (TextUtils.isEmpty(execution.getOperationDoneRegexKey())
                    || found(execution.getOperationDoneRegexKey(), message)) {
                caller.onUssdTransactionDone(message);
            } else {
                caller.onUssdExecutionFail(message);
            }
        }
    }

    /**
     * Enters the value after the input delay, then clicks the answer button.
     */
    private void answer(final AccessibilityNodeInfo input, final AccessibilityNodeInfo button, final String value, UssdExecution execution) {
        final Float delay = execution.getInputDelay();
        handler.postDelayed(() -> {
            if (input != null) {
                Bundle arguments = new Bundle();
                arguments.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, value);
                input.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, arguments);
            }
            if (button != null) {
                button.performAction(AccessibilityNodeInfo.ACTION_CLICK);
            }
        }, delay == null ? 0 : (long) (delay * 1000));
    }

    private void close(List<AccessibilityNodeInfo> buttons, String closeRegexKey) {
        AccessibilityNodeInfo button = findButton(buttons, closeRegexKey);
        if (button != null) {
            button.performAction(AccessibilityNodeInfo.ACTION_CLICK);
        } else {
            performGlobalAction(GLOBAL_ACTION_BACK);
        }
    }

    private void endRun() {
        executionProcess = null;
        currentExecution = null;
    }

    /**
     * The button whose label matches the key, or else the last one (the positive button of an
     * alert dialog); null without buttons.
     */
    private static AccessibilityNodeInfo findButton(List<AccessibilityNodeInfo> buttons, String regexKey) {
        for (AccessibilityNodeInfo button : buttons) {
            if (found(regexKey, String.valueOf(button.getText()))) {
                return button;
            }
        }
        return buttons.isEmpty() ? null : buttons.get(buttons.size() - 1);
    }

    /**
     * Walks the dialog's nodes: buttons and the first input field apart, every other text to texts.
     */
    private static void readNode(AccessibilityNodeInfo node, List<String> texts, List<AccessibilityNodeInfo> buttons, AccessibilityNodeInfo[] input) {
        if (node == null) {
            return;
        }
        final String className = String.valueOf(node.getClassName());
        if (className.endsWith("Button")) {
            buttons.add(node);
        } else if (className.endsWith("EditText")) {
            if (input[0] == null) {
                input[0] = node;
            }
        } else if (!TextUtils.isEmpty(node.getText())) {
            texts.add(node.getText().toString());
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            readNode(node.getChild(i), texts, buttons, input);
        }
    }

    private static boolean found(String regexKey, String text) {
        return !TextUtils.isEmpty(regexKey)
                && Pattern.compile(regexKey, Pattern.CASE_INSENSITIVE).matcher(text).find();
    }

    @Override
    public void onInterrupt() {
    }
}
