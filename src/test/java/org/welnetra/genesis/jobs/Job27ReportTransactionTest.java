/*
 * Drives one Robolectric job from a logged-in kiosk owner: an SMS broadcast from a listened sender
 * raises a notification. The notification's content intent opens TransactionDetailsActivity, where
 * the transaction is reported twice: first an empty note, refused with the fields-required toast,
 * then a filled note, which the back end accepts.
 */
package org.welnetra.genesis.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.welnetra.genesis.R;
import org.welnetra.genesis.TestApp;
import org.welnetra.genesis.walletkioskmanager.services.MessageReaderWKM;
import org.welnetra.genesis.walletmanager.activities.TransactionDetailsActivity;

/**
 * Job 27 (and job 13's report to support): the transaction a received SMS notified is opened from
 * its notification and reported; the back-end stand-in accepts the report. First the user sends
 * an empty note, which the dialog refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class Job27ReportTransactionTest {

    @Test
    public void job27_transactionReportedFromItsDetails() throws Exception {
        KioskOwner.loggedIn();
        Context app = RuntimeEnvironment.getApplication();
        // The sender is registered before the broadcast, so the SMS is read and notified.
        new MessageReaderWKM().addSendersToListen(app, "SahelMoney");
        // The reference ends with TestApp.unique(), so this SMS is a transaction of its own.
        app.sendBroadcast(Job12SmsCaptureTest.smsReceived("SahelMoney",
                "Retrait de 25,000 FCFA par 699112233 confirme. Frais: 250 FCFA. Nouveau solde: 265,500 FCFA. Ref: SM" + TestApp.unique()));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(TestApp.waitUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty()));
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // getSavedIntent is the intent wrapped in the notification's PendingIntent; launching with
        // it acts as the tap.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        TransactionDetailsActivity details = TestApp.launch(TransactionDetailsActivity.class, tapped);

        details.btnBugClicked(null);
        AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
        // The note is still empty, so this click only brings the refusal toast.
        note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(TestApp.waitUntil(() ->
                app.getString(R.string.error_fields_required).equals(ShadowToast.getTextOfLatestToast())));

        // A fresh dialog is opened for the second try, and the comment is typed into it.
        details.btnBugClicked(null);
        note = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) note.findViewById(R.id.editComment)).setText("The fees are wrong");
        note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(TestApp.waitUntil(() ->
                app.getString(R.string.txt_report_transaction_successful).equals(ShadowToast.getTextOfLatestToast())));
    }
}
