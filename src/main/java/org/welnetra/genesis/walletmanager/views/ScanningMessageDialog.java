/*
 * Shows a non-cancelable progress dialog while a device message scan rebuilds transactions from
 * phone messages. Calling show starts retraceTransactions, which goes on only when the app's
 * manifest requests READ_SMS or RECEIVE_SMS. It then starts the scan through MessageReaderWM and,
 * on the UI thread, shows the dialog and a notification; the scan's completion callback closes
 * both. The Handler callback built in the constructor receives scan messages and updates the bar,
 * the counter and the details text, using the total stored from a TOTAL_MESSAGE_FOUND message. A
 * missing permission is requested with a retry that runs the whole sequence again.
 */
package org.welnetra.genesis.walletmanager.views;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.domain.entities.MessageRecognitionMethod;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.exceptions.PermissionRequiredException;
import org.welnetra.genesis.common.services.MessageReaderService;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletmanager.services.MessageReaderWM;
import org.welnetra.genesis.walletmanager.services.NotificationManagerService;
import org.welnetra.genesis.walletmanager.services.SettingsService;
import org.welnetra.genesis.walletmanager.services.Utils;

public class ScanningMessageDialog extends AlertDialog {

    private static final int SMS_PERMISSION_REQUEST_CODE = 300;
    private ProgressBar progressBar;
    private TextView progressText;
    private TextView transactionDetails;
    private CommonActivity commonActivity;
    private MessageReaderWM messageReaderWM;
    private List<MessageRecognitionMethod> messageRecognitionMethods;
    /**
     * Id returned by showNotification when the dialog appears; the completion callback passes it
     * to closeNotification to remove that same notification.
     */
    private int notificationScanId;
    /**
     * Holds the count from the last TOTAL_MESSAGE_FOUND message; the MESSAGE_SCANNED branch
     * divides by it to get a percentage.
     */
    private int totalMessages = 0;

    /**
     * The methods list is passed unchanged to scanMessagesDevice; the one-argument constructor
     * supplies an empty list.
     */
    public ScanningMessageDialog(CommonActivity context, List<MessageRecognitionMethod> methods) {
        super(context);

        commonActivity = context;
        messageRecognitionMethods = methods;
        // Set scanning messages dialog view
        View view = LayoutInflater.from(context).inflate(R.layout.scanning_message_dialog, null);
        //Initialize progress bar
        progressBar = view.findViewById(R.id.progressBar);
        //Initialize progress text view
        progressText = view.findViewById(R.id.progressText);
        // Initialize transaction details text view
        transactionDetails = view.findViewById(R.id.transactionDetails);
        // Set the messages
        progressText.setText("- / -");
        // These placeholders stay until the first progress or transaction message; the details
        // text also goes back to "---" whenever an extracted transaction cannot be displayed.
        transactionDetails.setText("---");
        // Initialize message reader service
        messageReaderWM = new MessageReaderWM(scanningCallback());
        // Set no cancelable mode
        setCancelable(false);
        // Set dialog view
        this.setView(view);
    }

    public ScanningMessageDialog(CommonActivity context) {
        this(context, new ArrayList<>());
    }

    // Scanning messages callback: 1 = total messages, 2 = progress, 3 = scanned transaction
    private Handler.Callback scanningCallback() {
        return message -> {
            switch (message.what) {
                case MessageReaderService.MESSAGE_SCANNED:
                    int currentMessageNumber = (Integer) message.obj;
                    // Integer percentage, truncated: with 7 of 12 messages, 700 / 12 gives 58.
                    // Multiplying before dividing keeps the fraction, since 7 / 12 * 100 would
                    // give 0.
                    progressBar.setProgress((currentMessageNumber * 100) / totalMessages);
                    progressText.setText(String.format("%s / %s", currentMessageNumber, totalMessages));
                    return true;
                case MessageReaderService.TOTAL_MESSAGE_FOUND:
                    // obj is read through toString, so either an Integer or a numeric string
                    // parses here.
                    totalMessages = Integer.parseInt(message.obj.toString());
                    return true;
                case MessageReaderService.TRANSACTION_EXTRACTED:
                    // obj is a JSON transaction. It is shown only if it parsed and has the party
                    // whose provider is displayed.
                    Transaction transaction = UtilService.jsonToObject(message.obj.toString(), Transaction.class);
                    if (transaction != null && (transaction.isInputFlux() ? transaction.getReceiver() != null : transaction.getTransmitter() != null)) {
                        // A transaction with no amount is displayed with an amount of 0.
                        Float transactionAmount = transaction.getAmount() != null ? transaction.getAmount().floatValue() : 0.0f;
                        // An incoming flux uses the receiver's provider, otherwise the
                        // transmitter's; this matches the null check above, so getWalletProvider
                        // is called on a non-null party.
                        WalletProvider provider = transaction.isInputFlux() ? transaction.getReceiver().getWalletProvider() : transaction.getTransmitter().getWalletProvider();
                        transactionDetails.setText(String.format("%s - %s - %s",
                                provider.getDesignation(),
                                transaction.getWalletOperation().getDesignation(getContext()),
                                Utils.formatNumber(getContext(), transactionAmount)));
                        return true;
                    } else {
                        transactionDetails.setText("---");
                        // Returning false tells the Handler that this message was not consumed.
                        return false;
                    }
            }
            return false;
        };
    }

    /**
     * The dialog is never shown directly here: super.show runs only inside retraceTransactions,
     * after the scan has started without a permission error, and nothing appears if the manifest
     * check finds neither permission.
     */
    @Override
    public void show() {
        // Start retracing the transactions
        retraceTransactions();
    }

    /**
     * Rescan the messages of the phone to retrace the transactions
     */

    public void retraceTransactions() {

        try {

            // Check whether the app requests an SMS permission
            PackageInfo info = commonActivity.getPackageManager().getPackageInfo(commonActivity.getPackageName(), PackageManager.GET_PERMISSIONS);
            // Only the permissions requested in the manifest are checked here, not whether they
            // were granted; a missing grant is handled by the PermissionRequiredException branch
            // below.
            boolean isAuthorized = false;
            for (String permission : info.requestedPermissions) {
                if (permission.equals(Manifest.permission.READ_SMS) || permission.equals(Manifest.permission.RECEIVE_SMS)) {
                    isAuthorized = true;
                    break;
                }
            }
            if (isAuthorized) {
                // If so, run the messages scan
                try {
                    // The completion callback moves to the UI thread because it closes the
                    // notification and dismisses the dialog; as the dialog is not cancelable, this
                    // dismiss is what closes it after a scan.
                    messageReaderWM.scanMessagesDevice(commonActivity, messageRecognitionMethods, () -> {
                        commonActivity.runOnUiThread(() -> {
                            NotificationManagerService.closeNotification(commonActivity, notificationScanId);
                            dismiss();
                        });
                    });

                    commonActivity.runOnUiThread(() -> {
                        // Display the progress scanning dialog
                        super.show();
                        // Display a notification for long time scanning
                        notificationScanId = NotificationManagerService.showNotification(
                                commonActivity,
                                commonActivity.getResources().getString(R.string.txt_retracing_transactions),
                                commonActivity.getResources().getString(R.string.txt_retracing_transactions_advise));
                        // Stores false through SettingsService once the scan has started and the
                        // dialog is shown.
                        SettingsService.saveVersionBeforeSmsPermissionValue(commonActivity, false);
                    });

                } catch (PermissionRequiredException pre) {
                    // The retry calls retraceTransactions again, so the manifest check and the
                    // scan start both repeat once the permission request completes; request code
                    // 300 identifies this request.
                    commonActivity.runOnUiThread(() -> {
                        // Ask sms permissions
                        pre.askRequiredPermissions(commonActivity, SMS_PERMISSION_REQUEST_CODE,
                                commonActivity.getResources().getString(R.string.sms_permission_request), () -> retraceTransactions());
                    });
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the trace is printed and neither the scan nor the
            // dialog starts.
            e.printStackTrace();
        }
    }
}
