package org.welnetra.genesis.common.services.models;

/**
 * The caller of a USSD run. UssdRunnerService stores it in UssdService.callerContext, and
 * UssdService reports each dialog of the run through these callbacks, on the UI thread, with the
 * dialog's text.
 */
public interface UssdRunnable {

    /**
     * A dialog awaiting an answer appeared.
     */
    void onUssdFormShown(String ussdText);

    /**
     * The final dialog matched the USSD's effective execution regex.
     */
    void onUssdTransactionDone(String ussdText);

    /**
     * The run ended on an error dialog or on a final dialog that did not confirm the operation.
     */
    void onUssdExecutionFail(String ussdText);

    /**
     * A dialog awaits an answer and no input is left: the user must answer it.
     */
    void onUssdExecutionWaitUserInteraction(String ussdText);

    /**
     * A dialog matched the ignore regex and was left alone.
     */
    void onUssdExecutionStepIgnored(String ussdText);

    /**
     * True when UssdService is enabled in the accessibility settings.
     */
    boolean isAccessibilitySettingsOn();

    void openAccessibilitySettings(int requestCode);
}
