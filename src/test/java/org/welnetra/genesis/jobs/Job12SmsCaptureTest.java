/*
 * Drives the app's SMS capture through its Android entry points. smsReceived and pack build
 * SMS_RECEIVED broadcasts that carry a GSM PDU, and Inbox, filled through inbox(), serves a fake
 * SMS inbox under the sms authority. Each test logs an owner in, registers the listened sender
 * with MessageReaderWKM and sends messages. It then polls with TestApp.waitUntil, because analysis
 * and storage finish off the calling thread, and reads the database through onWorker. The checks
 * cover stored transactions and their numbers, the wallet balance, notifications and the screens
 * they open, pending USSD deposits being completed, and inbox rescans that store each message
 * once. References built from TestApp.unique let findByReference pick out the transaction of one
 * message.
 */
package org.welnetra.genesis.jobs;

import static org.welnetra.genesis.TestApp.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.welnetra.genesis.R;
import org.welnetra.genesis.TestApp;
import org.welnetra.genesis.common.domain.dao.BalanceDaoService;
import org.welnetra.genesis.common.domain.consts.Flux;
import org.welnetra.genesis.common.domain.consts.TransactionStatus;
import org.welnetra.genesis.common.domain.dao.TransactionDaoService;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.WalletOperation;
import org.welnetra.genesis.common.domain.webservices.CommonWebService;
import org.welnetra.genesis.walletkioskmanager.services.MessageReaderWKM;
import org.welnetra.genesis.walletmanager.activities.MainActivity;
import org.welnetra.genesis.walletmanager.activities.UssdFormActivity;
import org.welnetra.genesis.walletmanager.views.CustomEditText;
import org.welnetra.genesis.walletmanager.views.PhoneNumberPicker;
import org.welnetra.genesis.walletmanager.views.ScanningMessageDialog;
import org.welnetra.genesis.walletmanager.views.UssdView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Observer;
import java.util.Set;
import java.util.TimeZone;

/**
 * Job 12: transactions captured from the providers' SMS, by the SMS_RECEIVED receiver and by the
 * inbox scan, with the Sahel Money messages of the stand-in's data.json.
 */
@RunWith(RobolectricTestRunner.class)
public class Job12SmsCaptureTest {

    @Test
    public void job12_receivedSmsBecomesATransactionWithBalanceNotificationAndKioskObservers() throws Exception {
        // The owner's wallet supplies the balance id that is read after capture.
        KioskOwner owner = KioskOwner.loggedIn();
        Context app = RuntimeEnvironment.getApplication();
        // Only this sender is registered, so the Stranger broadcast below must store nothing, as
        // the count of 1 checks.
        new MessageReaderWKM().addSendersToListen(app, "SahelMoney");
        List<Transaction> observed = new ArrayList<>();
        // The observable passes each captured Transaction as its argument, so collecting them lets
        // the test wait for capture itself rather than poll the database.
        Observer observer = (o, trx) -> observed.add((Transaction) trx);
        MessageReaderWKM.getObservableIncomingTransaction().addObserver(observer);
        String ref = "SM" + TestApp.unique();
        // The amount 10000 and the new balance 240500 are the figures read back from the stored
        // transaction and from the balance.
        String body = "Depot effectue: 10000 FCFA vers 677001122. Frais: 0 FCFA. Nouveau solde: 240500 FCFA. Ref: " + ref;

        // A harmless mistake: the same text from a sender nobody listens to is ignored.
        app.sendBroadcast(smsReceived("Stranger", body));
        app.sendBroadcast(smsReceived("SahelMoney", body));

        // waitUntil returns whether the condition came true in time; asserting it turns a timeout
        // into a plain failure instead of an index error on observed.get(0).
        assertTrue(TestApp.waitUntil(() -> !observed.isEmpty()));
        // The observable is reached statically, so the observer is removed here to stop it
        // collecting from later broadcasts, in this test or others.
        MessageReaderWKM.getObservableIncomingTransaction().deleteObserver(observer);
        // findByReference takes the reference and the provider code; the unique reference makes
        // this the transaction of this SMS alone.
        Transaction stored = onWorker(() -> TransactionDaoService.findByReference(ref, "sahel-money-cm"));
        assertEquals(Float.valueOf(10000f), stored.getAmount());
        assertEquals(ref, observed.get(0).getReference());
        // A count of exactly 1 proves that the Stranger copy of the same text stored nothing.
        assertEquals(1, (long) onWorker(TransactionDaoService::count));
        // The balance becomes the new-balance figure quoted in the SMS, 240500.
        assertEquals(Float.valueOf(240500f), onWorker(() -> BalanceDaoService.findById(owner.wallet.getBalanceId())).getValue());
        // The shadow keeps the posted notifications in order, so get(0) is the one for the first
        // captured SMS.
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals("Successful transaction", notifications.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));

        // A second SMS, a second notification: each one, tapped, opens its own transaction.
        String ref2 = "SM" + TestApp.unique();
        // This text writes its amounts with thousands commas (5,000 and 235,450), so the parser
        // has to accept both number styles.
        app.sendBroadcast(smsReceived("SahelMoney", "Retrait de 5,000 FCFA par 699112233 confirme. Frais: 50 FCFA. Nouveau solde: 235,450 FCFA. Ref: " + ref2));
        // Waiting on the notification count covers both the storage step and the notify step of
        // the second SMS.
        assertTrue(TestApp.waitUntil(() -> notifications.size() == 2));
        Set<String> opened = new HashSet<>();
        // Each tap starts a details screen; reading the reference from the next started activity
        // pairs every notification with the transaction it opened.
        for (Notification notification : notifications.getAllNotifications()) {
            notification.contentIntent.send();
            opened.add(((TextView) TestApp.next().findViewById(R.id.txtReference)).getText().toString());
        }
        // A set makes the notification order irrelevant; both references must appear, so two
        // notifications that opened the same transaction would fail.
        assertEquals(new HashSet<>(Arrays.asList(ref, ref2)), opened);
    }

    @Test
    public void job12_notificationTappedInTheProcessTheSmsStartedShowsTheTransaction() throws Exception {
        KioskOwner.loggedIn();
        Context app = RuntimeEnvironment.getApplication();
        new MessageReaderWKM().addSendersToListen(app, "SahelMoney");
        // The SMS starts the process: no screen has run yet, so the server address is not set.
        Field baseUrl = CommonWebService.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        baseUrl.set(null, "");
        String ref = "SM" + TestApp.unique();
        app.sendBroadcast(smsReceived("SahelMoney", "Depot effectue: 10000 FCFA vers 677001122. Frais: 0 FCFA. Nouveau solde: 240500 FCFA. Ref: " + ref));

        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        assertTrue(TestApp.waitUntil(() -> notifications.size() == 1));
        // The tap happens with baseUrl still as set above, so the details screen has to open
        // without it.
        notifications.getAllNotifications().get(0).contentIntent.send();
        Activity details = TestApp.next();
        assertEquals(ref, ((TextView) details.findViewById(R.id.txtReference)).getText().toString());
        // isFinishing being false shows that the details screen stayed open rather than closing
        // itself right after opening.
        assertFalse(details.isFinishing());
    }

    @Test
    public void job12_withdrawalConfirmationSmsOpensTheConfirmationForm() throws Exception {
        KioskOwner.loggedIn();
        Context app = RuntimeEnvironment.getApplication();
        new MessageReaderWKM().addSendersToListen(app, "SahelMoney");
        // This is a withdrawal request that awaits the kiosk's confirmation, not a completed
        // operation.
        app.sendBroadcast(smsReceived("SahelMoney", "Demande de retrait de 15000 FCFA par 699112233 en attente de votre confirmation. Ref: SM" + TestApp.unique()));

        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        assertTrue(TestApp.waitUntil(() -> notifications.size() == 1));
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Tap to confirm the withdrawal", notification.extras.getString(Notification.EXTRA_TEXT));
        // Zero stored transactions: until the form below is submitted, the request only yields a
        // notification.
        assertEquals(0, (long) onWorker(TransactionDaoService::count));

        // Tapped, it opens the provider's confirmation form: customer and secret code, then the code is dialled.
        notification.contentIntent.send();
        ViewGroup frame = ((UssdFormActivity) TestApp.next()).findViewById(R.id.ussdFormView);
        // The UssdView is taken as the last child of the form frame.
        UssdView form = (UssdView) frame.getChildAt(frame.getChildCount() - 1);
        // Both inputs are found by type: the phone picker takes the customer and the edit text
        // takes the secret code.
        form.getInput(PhoneNumberPicker.class).setNumber("699112233");
        form.getInput(CustomEditText.class).setText("1234");
        // The form's last child is clicked as its submit control.
        form.getForm().getChildAt(form.getForm().getChildCount() - 1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // show the code: yes
        // The dial intent appears asynchronously; peek leaves it in place for the get below.
        assertTrue(TestApp.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        // The dialled code carries the entered customer number and secret code, with the closing #
        // percent-encoded as %23 in the tel URI.
        assertEquals("tel:*126*1*3*699112233*1234%23", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
        // Submitting the form stores one transaction, and it is the only one because the request
        // SMS stored none.
        assertTrue(TestApp.waitUntil(() -> onWorker(TransactionDaoService::count) == 1));
    }

    @Test
    public void job12_smsArrivingTogetherAreEachStoredUnderTheirOwnNumber() throws Exception {
        KioskOwner owner = KioskOwner.loggedIn();
        Context app = RuntimeEnvironment.getApplication();
        new MessageReaderWKM().addSendersToListen(app, "SahelMoney");
        // Six deposits at once: each analysis runs on its own worker and formats both numbers.
        String[] refs = new String[6];
        String[] numbers = new String[refs.length];
        for (int i = 0; i < refs.length; i++) {
            refs[i] = "SM" + TestApp.unique();
            // unique() % 1_000_000, zero-padded to six digits, keeps each number nine digits long:
            // 1234567 gives 234567, and so 677234567.
            numbers[i] = "677" + String.format("%06d", TestApp.unique() % 1_000_000);
            app.sendBroadcast(smsReceived("SahelMoney", "Depot effectue: 1000 FCFA vers " + numbers[i]
                    + ". Frais: 0 FCFA. Nouveau solde: 240500 FCFA. Ref: " + refs[i]));
        }

        // The wait is not asserted; if a store is missing, the loop below reports which reference
        // lacks it.
        TestApp.waitUntil(() -> onWorker(TransactionDaoService::count) >= refs.length);
        for (int i = 0; i < refs.length; i++) {
            String ref = refs[i];
            Transaction stored = onWorker(() -> TransactionDaoService.findByReference(ref, "sahel-money-cm"));
            // Comparing one joined string reports a missing transaction as null instead of
            // throwing a NullPointerException, and it shows both numbers on a mismatch: the
            // receiver must be that message's customer and the transmitter the owner's phone.
            assertEquals(numbers[i] + " " + owner.phone, stored == null ? null : stored.getReceiverNumber() + " " + stored.getTransmitterNumber());
        }
    }

    @Test
    public void job12_smsCompletesTheMatchingOneOfTwoPendingUssdDeposits() throws Exception {
        KioskOwner owner = KioskOwner.loggedIn();
        Context app = RuntimeEnvironment.getApplication();
        new MessageReaderWKM().addSendersToListen(app, "SahelMoney");
        // Two deposits dialled today still wait for their SMS; the second one's amount is unknown.
        pending(owner, 3000f, "699000001");
        // The awaited deposit matches the SMS's customer but has no amount, so the match cannot
        // rest on the amount.
        Transaction awaited = pending(owner, null, "677001122");
        String ref = "SM" + TestApp.unique();
        app.sendBroadcast(smsReceived("SahelMoney", "Depot effectue: 10000 FCFA vers 677001122. Frais: 0 FCFA. Nouveau solde: 240500 FCFA. Ref: " + ref));

        assertTrue(TestApp.waitUntil(() -> onWorker(() -> TransactionDaoService.findByReference(ref, "sahel-money-cm")) != null));
        // The id equals the pending transaction's id, so the SMS completed that transaction in
        // place.
        assertEquals(awaited.getId(), onWorker(() -> TransactionDaoService.findByReference(ref, "sahel-money-cm")).getId());
        // Two in all: neither pending deposit was duplicated by a new insert.
        assertEquals(2, (long) onWorker(TransactionDaoService::count));
    }

    /**
     * Saves a transaction the way a dialled USSD deposit waits for its SMS: dated now, with OUTPUT
     * flux, status WAIT_MESSAGE, the owner as transmitter and a unique LWM- reference. The value
     * save returns is handed back so callers can compare its id.
     */
    private static Transaction pending(KioskOwner owner, Float amount, String customer) throws Exception {
        Transaction transaction = new Transaction();
        transaction.setDate(new Date());
        transaction.setAmount(amount);
        transaction.setWalletOperation(new WalletOperation("DEPOSIT", "Dépôt", "Deposit"));
        transaction.setFlux(Flux.OUTPUT);
        transaction.setStatus(TransactionStatus.WAIT_MESSAGE);
        transaction.setReference("LWM-" + TestApp.unique());
        transaction.setTransmitter(owner.wallet);
        transaction.setTransmitterNumber(owner.phone);
        transaction.setReceiverNumber(customer);
        return onWorker(() -> TransactionDaoService.save(transaction));
    }

    @Test
    public void job12_inboxScanOnTheMainScreenRetracesTheProvidersTransactions() throws Exception {
        KioskOwner owner = KioskOwner.loggedIn();
        Robolectric.setupContentProvider(Inbox.class, "sms");
        // An SMS received earlier leaves the scan date from which MainActivity rescans the inbox.
        new MessageReaderWKM().addSendersToListen(RuntimeEnvironment.getApplication(), "SahelMoney");
        RuntimeEnvironment.getApplication().sendBroadcast(smsReceived("SahelMoney",
                "Depot effectue: 2000 FCFA vers 677998877. Frais: 0 FCFA. Nouveau solde: 290500 FCFA. Ref: SM" + TestApp.unique()));
        // This transaction is stored before the inbox is filled, so the 17 expected below split as
        // 1 received and 16 scanned.
        assertTrue(TestApp.waitUntil(() -> onWorker(TransactionDaoService::count) == 1));
        // Fifteen deposits of the last minutes, then the newest SMS, a withdrawal.
        long now = System.currentTimeMillis();
        // The dates run from 15 minutes before now up to 1 minute before, oldest first, all older
        // than the withdrawal.
        for (int i = 15; i > 0; i--)
            inbox("SahelMoney", "Depot effectue: 1000 FCFA vers 677001122. Frais: 0 FCFA. Nouveau solde: 275500 FCFA. Ref: SM" + TestApp.unique(), now - i * 60_000);
        String ref = "SM" + TestApp.unique();
        // Dated now + 1, this withdrawal is the newest message, so its 265,500 is the balance
        // expected after the scan.
        inbox("SahelMoney", "Retrait de 25,000 FCFA par 699112233 confirme. Frais: 250 FCFA. Nouveau solde: 265,500 FCFA. Ref: " + ref, now + 1);
        // This sender is not registered, and its reference SM1 must not be stored.
        inbox("Maman", "Retrait de 5,000 FCFA par 699112233 confirme. Ref: SM1", now);

        TestApp.launch(MainActivity.class, null);

        // MainActivity's own rescan runs beside the dialog's: each SMS is still stored once.
        assertTrue(TestApp.waitUntil(() -> scansDone() && onWorker(TransactionDaoService::count) >= 17));
        // Exactly 17 once both scans have ended: two scans over the same inbox stored no SMS
        // twice.
        assertEquals(17, (long) onWorker(TransactionDaoService::count));
        assertNotNull(onWorker(() -> TransactionDaoService.findByReference(ref, "sahel-money-cm")));
        // The balance ends at the withdrawal's 265,500 rather than a deposit's 275,500, which is
        // the value of the newest SMS by date.
        assertEquals(Float.valueOf(265500f), onWorker(() -> BalanceDaoService.findById(owner.wallet.getBalanceId())).getValue());
        assertNull(onWorker(() -> TransactionDaoService.findByReference("SM1", "sahel-money-cm")));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ScanningMessageDialog);
    }

    /** Whether no inbox scan is running any more, the two scans of the main screen included. */
    private static boolean scansDone() {
        // Looks through a snapshot of every live thread's stack for a frame named
        // scanMessagesDevice, whatever its class; one such frame means a scan is still running.
        // The answer can change right after the snapshot, which is why the caller also waits on
        // the count.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
            for (StackTraceElement frame : stack)
                if (frame.getMethodName().equals("scanMessagesDevice"))
                    return false;
        return true;
    }

    /** The SMS content provider as the scan queries it: address, body and date of the inbox. */
    public static class Inbox extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // An in-memory database, so each provider instance starts with an empty sms table.
            db = SQLiteDatabase.create(null);
            // The columns are the ones the scan reads; date holds epoch milliseconds, as inbox()
            // writes it.
            db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, address TEXT, body TEXT, date INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query("sms", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id, which is -1 if the insert failed, is appended to the given URI.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("sms", null, values)));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Deletes and updates change nothing and report zero rows.
         */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void inbox(String address, String body, long date) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("body", body);
        values.put("date", date);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
    }

    /** An SMS_RECEIVED broadcast as the modem gives it: one GSM SMS-DELIVER PDU, 7-bit text. */
    static Intent smsReceived(String sender, String text) {
        // Both parts are packed as 7-bit text: the sender as an alphanumeric address and the text
        // as the user data.
        byte[] address = pack(sender);
        byte[] body = pack(text);
        // The size adds 4 header bytes up to the address type, the address, the protocol and
        // coding bytes, 7 timestamp bytes, 1 user-data length byte, then the packed body.
        byte[] pdu = new byte[4 + address.length + 2 + 7 + 1 + body.length];
        int i = 0;
        pdu[i++] = 0x00;                                     // no SMSC
        pdu[i++] = 0x04;                                     // SMS-DELIVER
        // Seven bits per character, counted in 4-bit semi-octets and rounded up: an 8-character
        // sender gives (56+3)/4 = 14, which matches the 7 bytes pack returns.
        pdu[i++] = (byte) ((sender.length() * 7 + 3) / 4);  // address length in semi-octets
        pdu[i++] = (byte) 0xD0;                              // alphanumeric address
        System.arraycopy(address, 0, pdu, i, address.length);
        i += address.length;
        pdu[i++] = 0x00;                                     // protocol
        pdu[i++] = 0x00;                                     // GSM 7-bit
        // UTC lets the zone octet, the last value of the stamp, be 0.
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The year is kept as two digits, and the month gets plus one because Calendar months
        // start at 0.
        int[] stamp = {now.get(Calendar.YEAR) % 100, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND), 0};
        for (int v : stamp)
            pdu[i++] = (byte) ((v % 10) << 4 | v / 10);      // swapped semi-octets
        // The user-data length counts characters (septets), not packed bytes: a 10-character text
        // gives 10 while its body takes 9 bytes.
        pdu[i++] = (byte) text.length();
        System.arraycopy(body, 0, pdu, i, body.length);
        // The platform reads SMS_RECEIVED messages from the pdus array together with the format
        // extra, where 3gpp selects GSM PDU parsing.
        return new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu}).putExtra("format", "3gpp");
    }

    /** GSM 7-bit packing; the texts use only characters the GSM alphabet codes as ASCII does. */
    private static byte[] pack(String text) {
        // ceil(7n/8) bytes: 8 characters fill exactly 7 bytes, and 9 need 8.
        byte[] out = new byte[(text.length() * 7 + 7) / 8];
        for (int n = 0; n < text.length(); n++) {
            // Character n starts at bit 7n of the stream: at is its byte and bit is its offset
            // inside that byte; the mask keeps 7 bits.
            int c = text.charAt(n) & 0x7F, bit = n * 7 % 8, at = n * 7 / 8;
            // The low bits of the shifted character land in this byte; the cast drops whatever
            // spills past bit 7.
            out[at] |= (byte) (c << bit);
            // Seven bits starting at offset bit reach past bit 7 when bit > 1, and those high bits
            // go into the next byte. For n = 1, bit is 7, so one bit stays in byte 0 and c >> 1
            // fills byte 1.
            if (bit > 1)
                out[at + 1] |= (byte) (c >> (8 - bit));
        }
        return out;
    }

}
