/*
 * Listens for incoming SMS and scans the device inbox, turning messages from listened senders into
 * Transaction objects by matching them against recognition and extraction rules loaded through DAO
 * services. Broadcasts and inbox scans both pass through newMessage, which filters by the
 * lowercase sender list kept in user preferences, and then through analyse, which tests
 * recognition regexes and pulls field values out with extraction regexes. Rule lists are cached in
 * two maps that a scan which found rows clears when it ends. Scan progress and extracted
 * transactions go to an optional Handler as messages coded TOTAL_MESSAGE_FOUND, MESSAGE_SCANNED
 * and TRANSACTION_EXTRACTED.
 */
package org.welnetra.genesis.common.services;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.welnetra.genesis.common.domain.dao.DataExtractionMethodDaoService;
import org.welnetra.genesis.common.domain.dao.DataToExtractDaoService;
import org.welnetra.genesis.common.domain.dao.MessageRecognitionMethodDaoService;
import org.welnetra.genesis.common.domain.entities.DataExtractionMethod;
import org.welnetra.genesis.common.domain.entities.DataToExtract;
import org.welnetra.genesis.common.domain.entities.MessageRecognitionMethod;
import org.welnetra.genesis.common.domain.entities.ProviderMessage;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.exceptions.PermissionRequiredException;
import org.welnetra.genesis.common.services.models.CommonAsyncTask;
import org.welnetra.genesis.common.services.models.MessageAnalysable;

public class MessageReaderService extends BroadcastReceiver implements MessageAnalysable {

    /**
     * Extras key under which an SMS broadcast carries its raw PDUs, as an Object[] of byte[].
     */
    protected final String SMS_BUNDLE = "pdus";
    protected final String TAG = MessageReaderService.class.getSimpleName();
    /**
     * Preference key under which the listened senders are stored, always in lowercase.
     */
    protected final String SENDER_LISTENED_PREFERENCE_KEY = "SENDER_KEY";
    /**
     * Row cap added to the sort order only when a start date is given, so an incremental scan
     * reads at most the 30 newest matching messages.
     */
    private static final int LIMIT_REFRESH_TRANSACTION_SCAN = 30;
    /**
     * Message codes sent to handlerMessageScanning: obj holds the row count, the running count of
     * scanned rows, or the extracted transaction as JSON.
     */
    public static final int TOTAL_MESSAGE_FOUND = 1;
    public static final int MESSAGE_SCANNED = 2;
    public static final int TRANSACTION_EXTRACTED = 3;

    /**
     * Stays null with the no-argument constructor, and then scans send no progress messages.
     */
    protected Handler handlerMessageScanning;

    public MessageReaderService() {
        messageRecognitionMethodsMap = new HashMap<>();
        dataExtractionMethodsMap = new HashMap<>();
    }

    /**
     * The Handler binds to the calling thread's Looper, so this must run on a thread that has one,
     * and the callback runs on that thread.
     */
    public MessageReaderService(Handler.Callback callback) {
        messageRecognitionMethodsMap = new HashMap<>();
        dataExtractionMethodsMap = new HashMap<>();
        handlerMessageScanning = new Handler(callback);
    }


    /**
     * A long SMS arrives as several PDUs, so their bodies are joined into one text; the sender and
     * timestamp come from the last part. Nothing is analysed unless at least one sender is
     * listened to, and then analysis runs asynchronously.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        List<String> sendersListened = getSendersListened(context);

        if (sendersListened != null && !sendersListened.isEmpty()) {

            Bundle intentExtras = intent.getExtras();
            if (intentExtras != null) {
                Object[] sms = (Object[]) intentExtras.get(SMS_BUNDLE);

                if (sms != null) {
                    String smsMessageStr = "";
                    SmsMessage objSmsMessage = null;
                    for (int i = 0; i < sms.length; ++i) {

                        objSmsMessage = SmsMessage.createFromPdu((byte[]) sms[i]);
                        smsMessageStr += objSmsMessage.getMessageBody();
                    }

                    Log.d(TAG, "Incoming message: " + smsMessageStr);

                    // objSmsMessage is still null only if the PDU array was empty.
                    if(objSmsMessage != null)
                        newMessageAsync(context, objSmsMessage.getOriginatingAddress(), smsMessageStr, objSmsMessage.getTimestampMillis(), true);
                }

            }
        }
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string; if parsing fails the stack trace is printed and the
     * message is dropped, and the resulting transaction is discarded in either case.
     */
    protected void newMessage(final Context context, String transmitter, String content, String dateReceived, boolean messageReaderIntercept) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            newMessage(context, transmitter, content, sdf.parse(dateReceived),messageReaderIntercept);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    protected Transaction newMessage(final Context context, String transmitter, String content, long dateReceived, boolean messageReaderIntercept) {
        return newMessage(context, transmitter, content, new Date(dateReceived), messageReaderIntercept);
    }

    protected void newMessageAsync(final Context context, String transmitter, String content, long dateReceived, boolean messageReaderIntercept) {
        newMessageAsync(context, transmitter, content, new Date(dateReceived), messageReaderIntercept);
    }

    /**
     * Synchronous path used by the inbox scan: the sender is lowercased to match the stored list,
     * and null is returned when the sender is not listened to or no transaction is recognised.
     */
    protected Transaction newMessage(final Context context, String transmitter, String content, Date dateReceived, boolean messageReaderIntercept) {
        if (getSendersListened(context).contains(transmitter.toLowerCase())) {
            return analyse(context, transmitter, content, dateReceived,messageReaderIntercept);
        }

        return null;
    }

    /**
     * The listener only logs, so the transaction found here is neither kept nor returned.
     */
    protected void newMessageAsync(final Context context, String transmitter, String content, Date dateReceived, boolean messageReaderIntercept) {
        List<String> sendersListened = getSendersListened(context);

        if (sendersListened != null && !sendersListened.isEmpty()) {

            if (sendersListened.contains(transmitter.toLowerCase())) {
                analyse(context, transmitter, content, dateReceived,messageReaderIntercept, new OnAnalysisEndListener() {
                    @Override
                    public void onResult(Transaction transaction) {
                        Log.d(TAG, "Analysis of the received message completed");
                    }
                });
            }
        }

    }

    public void addSendersToListen(final Context context, Collection<String> senders) {
        addSendersToListen(context, senders.toArray(new String[0]));
    }

    /**
     * Senders are lowercased and duplicates skipped, so adding "Bank" while "bank" is listened
     * leaves the size unchanged and preferences are not rewritten.
     */
    public void addSendersToListen(final Context context, String... senders) {

        List<String> sendersListened = getSendersListened(context);
        int sizeListOld = sendersListened.size();
        for (int i = 0; i < senders.length; i++) {
            if (!sendersListened.contains(senders[i].toLowerCase())) {
                sendersListened.add(senders[i].toLowerCase());
            }
        }

        if (sizeListOld != sendersListened.size())
            updateSendersListened(context, sendersListened);
    }

    public void stopListenSenders(final Context context, Collection<String> senders) {
        stopListenSenders(context, senders.toArray(new String[0]));
    }

    /**
     * Mirrors addSendersToListen: removal is by lowercase name, and preferences are saved only
     * when at least one entry was actually removed.
     */
    public void stopListenSenders(final Context context, String... senders) {
        List<String> sendersListened = getSendersListened(context);
        int sizeListOld = sendersListened.size();
        for (int i = 0; i < senders.length; i++) {

            if (sendersListened.contains(senders[i].toLowerCase())) {
                sendersListened.remove(senders[i].toLowerCase());
            }
        }

        if (sizeListOld != sendersListened.size())
            updateSendersListened(context, sendersListened);
    }

    public boolean hasSendersToListen(final Context context) {
        return !getSendersListened(context).isEmpty();
    }


    /**
     * Resolves to the five-argument overload with no senders, bodies or start date, so the whole
     * inbox is read newest first with no row limit.
     */
    public void scanMessagesDevice(final Context context, Runnable onScanFinish) throws PermissionRequiredException {
        scanMessagesDevice(context, null, null, null, onScanFinish);
    }

    /**
     * Gathers the distinct recognition methods referenced by the extraction methods, using equals
     * to skip duplicates, and scans with those.
     */
    public void scanMessagesDevice(List<DataExtractionMethod> dataExtractionMethods, final Context context, final Runnable onScanFinish) throws PermissionRequiredException {
        List<MessageRecognitionMethod> messageRecognitionMethods = new ArrayList<>();
        for (DataExtractionMethod dm : dataExtractionMethods) {
            if (!messageRecognitionMethods.contains(dm.getMessageRecognitionMethod())) {
                messageRecognitionMethods.add(dm.getMessageRecognitionMethod());
            }

        }
        scanMessagesDevice(context, messageRecognitionMethods, onScanFinish);
    }

    public void scanMessagesDevice(final Context context, List<MessageRecognitionMethod> messageRecognitionMethods, final Runnable onScanFinish) throws PermissionRequiredException {
        scanMessagesDevice(context, messageRecognitionMethods, null, onScanFinish);
    }

    /**
     * Turns recognition methods into distinct provider sender ids plus body LIKE patterns; a
     * pattern holding "|" yields one alternative per piece, so "%paid%|%sent%" gives two body
     * patterns.
     */
    public void scanMessagesDevice(final Context context, List<MessageRecognitionMethod> messageRecognitionMethods, Long dateStart, final Runnable onScanFinish) throws PermissionRequiredException {
        final List<String> senders = new ArrayList<>();
        final List<String> bodys = new ArrayList<>();
        for (MessageRecognitionMethod m : messageRecognitionMethods) {
            if (m.getWalletProvider() != null) {
                if (!senders.contains(m.getWalletProvider().getIdMessage()))
                    senders.add(m.getWalletProvider().getIdMessage());
            }

            if (m.getLikePattern().contains("|")) {
                bodys.addAll(Arrays.asList(m.getLikePattern().replaceAll("\\|", "@").split("@")));
            } else {
                bodys.add(m.getLikePattern());
            }
        }
        scanMessagesDevice(context, senders, bodys, dateStart, onScanFinish);
    }


    /**
     * The permission check runs on the calling thread and throws before any work is queued; the
     * query is then built and run through CommonAsyncTask, and onScanFinish runs after the scan in
     * that same task.
     */
    public void scanMessagesDevice(final Context context, final List<String> senders, final List<String> bodies, final Long dateStart, final Runnable onScanFinish) throws PermissionRequiredException {

        if (!PermissionRequiredException.permissionGranted(context, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS))
            throw new PermissionRequiredException(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);

        CommonAsyncTask.execute(() -> {
            String selection = "";
            String selectionAddress = "";
            String selectionBody = "";

            // Single quotes are doubled so that the values stay inside the SQL string literals
            if (senders != null) {
                for (String sender : senders) {
                    selectionAddress += "lower(address) LIKE lower('" + sender.replace("'", "''") + "') OR ";
                }
            }

            if (bodies != null) {
                for (String body : bodies) {
                    selectionBody += "lower(body) LIKE lower('" + body.replace("'", "''") + "') OR ";
                }
            }

            // Each fragment ends with " OR " (4 characters), which is cut off. With senders
            // ["bank"] and bodies ["%paid%", "%sent%"] the result is (lower(address) LIKE
            // lower('bank')) AND (lower(body) LIKE lower('%paid%') OR lower(body) LIKE
            // lower('%sent%')).
            if (!selectionAddress.isEmpty()) {
                selection = selectionAddress.substring(0, selectionAddress.length() - 4);
                if (!selectionBody.isEmpty()) {
                    selection = "(" + selection + ")";
                    selection += " AND (" + selectionBody.substring(0, selectionBody.length() - 4) + ")";
                }
            } else if (!selectionBody.isEmpty()) {
                selection = selectionBody.substring(0, selectionBody.length() - 4);
            } else {
                // A null selection asks the provider for every inbox row.
                selection = null;
            }

            String sortOrder = "date DESC";

            if (TextUtils.isEmpty(selection)) {
                if (dateStart != null) {
                    selection = "date > " + dateStart;
                    // The limit rides inside the sort-order string and is added only for
                    // date-bounded scans.
                    sortOrder += " limit " + LIMIT_REFRESH_TRANSACTION_SCAN;
                }
            } else if (dateStart != null) {
                // dateStart is compared with the raw date column, which is in milliseconds since
                // rows are later turned into a Date from that value.
                selection = "(" + selection + ") AND (date > " + dateStart + ")";
                sortOrder += " limit " + LIMIT_REFRESH_TRANSACTION_SCAN;
            }

            Log.d(TAG, "Selection before scan: " + selection);

            scanMessagesDevice(context, selection, null, sortOrder);
            if (onScanFinish != null)
                onScanFinish.run();
        });
    }


    /**
     * Queries the inbox for address, body and date, reports the row count, then analyses each row
     * and reports progress and every extracted transaction through the handler.
     */
    protected void scanMessagesDevice(final Context context, String selection, String[] selectionArgs, String sortOrder) {
        Uri uri = Uri.parse("content://sms/inbox");
        String[] reqCols = new String[]{"address", "body", "date"};

        // Get Content Resolver object from which to query the content provider
        ContentResolver cr = context.getContentResolver();

        // Fetch SMS Message from Built-in Content Provider
        Cursor cursor = cr.query(uri, reqCols, selection, selectionArgs, sortOrder);
        try {


        // If there are SMS messages in the cursor
        if (cursor != null && cursor.getCount() > 0) {

            if(handlerMessageScanning != null) {
                Message m = handlerMessageScanning.obtainMessage(TOTAL_MESSAGE_FOUND);
                m.obj = cursor.getCount();
                m.sendToTarget();
            }

            // The sort is date DESC, so walking back from the last row analyses messages oldest
            // first; with a limit this is the oldest of the newest 30.
            cursor.moveToLast();

            int count = 0;
            do {

                Transaction transaction = newMessage(context, cursor.getString(cursor.getColumnIndex("address")),
                        cursor.getString(cursor.getColumnIndex("body")),
                        Long.parseLong(cursor.getString(cursor.getColumnIndex("date"))), false);

                if(handlerMessageScanning != null) {
                    Message m = handlerMessageScanning.obtainMessage(MESSAGE_SCANNED);
                    // The count is incremented before it is sent, so the first scanned row reports
                    // 1 and the last equals the total.
                    m.obj = ++count;
                    m.sendToTarget();

                    if (transaction!=null){
                        Message extractedMessage = handlerMessageScanning.obtainMessage(TRANSACTION_EXTRACTED);
                        extractedMessage.obj = UtilService.objectToJson(transaction);
                        extractedMessage.sendToTarget();
                    }
                }

            } while (cursor.moveToPrevious());

            cursor.close();
            // The caches are cleared only after a scan that found rows, so the next scan reloads
            // rules through the DAO services; a scan that found nothing keeps them.
            messageRecognitionMethodsMap.clear();
            dataExtractionMethodsMap.clear();
        }
        } finally {
            if (cursor != null)
                cursor.close();
        }

    }

    /**
     * Never returns null: when nothing is stored, a new empty list comes back that callers can
     * modify and save.
     */
    protected List<String> getSendersListened(Context context) {
        List<String> sendersListened = UserPreferenceService.getAsList(context, SENDER_LISTENED_PREFERENCE_KEY, String.class);
        return (sendersListened == null) ? new ArrayList<String>() : sendersListened;
    }

    protected void updateSendersListened(Context context, List<String> sendersListened) {
        UserPreferenceService.save(context, SENDER_LISTENED_PREFERENCE_KEY, sendersListened);
    }

    /**
     * Lazy caches filled by analyse: sender id to recognition methods, and recognition method id
     * to extraction methods.
     */
    protected HashMap<String, List<MessageRecognitionMethod>> messageRecognitionMethodsMap;
    protected HashMap<String, List<DataExtractionMethod>> dataExtractionMethodsMap;

    @Override
    public Transaction analyse(Context context,String transmitter, String content, Date dateReceived, boolean messageReaderIntercept) {
        return analyse(context, new ProviderMessage(dateReceived, content, transmitter), messageReaderIntercept);
    }

    /**
     * The result is delivered to the listener from the CommonAsyncTask run rather than returned.
     */
    @Override
    public void analyse(final Context context,final String transmitter, final String content, final Date dateReceived, final boolean messageReaderIntercept, final OnAnalysisEndListener listener) {
        CommonAsyncTask.execute(() ->listener.onResult(analyse(context,transmitter, content, dateReceived, messageReaderIntercept)));
    }

    /**
     * If the message names an extraction method id, only that method and its own recognition
     * method are tried; otherwise the cached per-sender recognition methods are used. Each
     * recognition regex is tested without regard to case, and for each match the extraction
     * methods are tried in order; the first one that fills every field becomes the result. No
     * match or any exception gives null.
     */
    @Override
    public Transaction analyse(Context context,ProviderMessage providerMessage, boolean messageReaderIntercept) {
        try {
            List<MessageRecognitionMethod> messageRecognitionMethods ;

            if(TextUtils.isEmpty(providerMessage.getDataExtractionMethodId())) {
                if (!messageRecognitionMethodsMap.containsKey(providerMessage.getTransmitter()))
                    messageRecognitionMethodsMap.put(providerMessage.getTransmitter(), MessageRecognitionMethodDaoService.findByIdMessageProvider(providerMessage.getTransmitter()));

                messageRecognitionMethods = messageRecognitionMethodsMap.get(providerMessage.getTransmitter());
            }else{
                messageRecognitionMethods = new ArrayList<>();
                providerMessage.setDataExtractionMethod(DataExtractionMethodDaoService.findById(providerMessage.getDataExtractionMethodId()));
                if(providerMessage.getDataExtractionMethod()!=null) {
                    MessageRecognitionMethod  recognitionMethod = MessageRecognitionMethodDaoService.findById(providerMessage.getDataExtractionMethod().getMessageRecognitionMethodId());
                    if(recognitionMethod!=null)
                        messageRecognitionMethods.add(recognitionMethod);
                }
            }

            Log.v(TAG,"Message to analyse: "+ providerMessage);
            // Reached when the sender has no rules or the named extraction method or its
            // recognition method was not found.
            if (messageRecognitionMethods.isEmpty()) {
                Log.v(TAG,"Message recognition methods not found.");
                System.gc();
                return null;
            }

            HashMap<String, String> transactionMap = new HashMap<>();

            for (MessageRecognitionMethod messageRecognitionMethod : messageRecognitionMethods) {

                if (UtilService.regexMatchesIgnoreCases(messageRecognitionMethod.getRegex(), providerMessage.getContent())) {
                    Log.v(TAG,"Message Recognized: " + messageRecognitionMethod);

                    List<DataExtractionMethod> dataExtractionMethods;
                    // A message bound to a specific extraction method keeps it as the only
                    // candidate, skipping the per-recognition cache.
                    if(providerMessage.getDataExtractionMethod()!=null){
                        dataExtractionMethods = Collections.singletonList(providerMessage.getDataExtractionMethod());
                    }else {
                        if (!dataExtractionMethodsMap.containsKey(messageRecognitionMethod.getId()))
                            dataExtractionMethodsMap.put(messageRecognitionMethod.getId(), DataExtractionMethodDaoService.findByIdMessageRecognitionMethod(messageRecognitionMethod.getId()));

                        dataExtractionMethods = dataExtractionMethodsMap.get(messageRecognitionMethod.getId());
                    }

                    Log.v(TAG,"Data extraction method: " + dataExtractionMethods);

                    for (DataExtractionMethod dataExtractionMethod : dataExtractionMethods) {

                        // Unlike the recognition check, this pattern is compiled without a
                        // case-insensitive flag, so its own regex decides case handling.
                        Pattern p = Pattern.compile(dataExtractionMethod.getRegex());
                        Matcher m = p.matcher(providerMessage.getContent());

                        if (m.find()) {

                            List<DataToExtract> dataToExtracts;
                            // Extraction methods that arrive without their fields have them loaded
                            // through the DAO on every call.
                            if (dataExtractionMethod.getDataToExtracts() == null) {
                                dataToExtracts = DataToExtractDaoService.findByIdDataExtractionMethod(dataExtractionMethod.getId());
                            } else {
                                dataToExtracts = dataExtractionMethod.getDataToExtracts();
                            }

                            Log.v(TAG,"Match founded. Data to extract: " + dataToExtracts);

                            if (!dataToExtracts.isEmpty()) {

                                // Cleared so that fields from an earlier extraction method cannot
                                // help complete this one.
                                transactionMap.clear();
                                int index = 0;
                                // Successive regex matches get indexes from 0, and the
                                // DataToExtract whose occurrence equals the index takes the whole
                                // match. For "Sent 1,500 fee 25" with a number regex, matches
                                // "1,500" (0) and "25" (1) map to amount=1500 and fees=25 when
                                // those are their occurrences; matches without a field are
                                // skipped, and the first value for a name wins.
                                do {
                                    DataToExtract dataToExtract = findDataExtract(dataToExtracts, index);
                                    if (dataToExtract != null && !transactionMap.containsKey(dataToExtract.getName())) {
                                        String value = m.group().trim();
                                        // Commas are stripped only from these four numeric fields,
                                        // so a thousands separator such as "1,500" becomes "1500".
                                        if(dataToExtract.getName().equals("amount") || dataToExtract.getName().equals("fees")||dataToExtract.getName().equals("commission")||dataToExtract.getName().equals("newBalance")){
                                            value = value.replaceAll(",","");
                                        }
                                        transactionMap.put(dataToExtract.getName(), value);
                                    }
                                    index++;
                                } while (m.find());
                                Log.v(TAG,"Transaction Map: " + transactionMap);

                                // Only a map holding a value for every field, which needs distinct
                                // field names, is converted; the JSON round trip means map keys
                                // must match Transaction's property names.
                                if (transactionMap.size() == dataToExtracts.size()) {
                                    try {
                                        Transaction transaction = UtilService.jsonToObject(UtilService.objectToJson(transactionMap), Transaction.class);
                                        transaction.setStatus(messageRecognitionMethod.getTransactionStatus());
                                        transaction.setWalletOperation(messageRecognitionMethod.getWalletOperation());
                                        transaction.setFlux(messageRecognitionMethod.getFlux());

                                        // Both methods get their last-used date set and saved
                                        // before returning, and the message records which
                                        // extraction method produced it so that reanalyse can
                                        // reuse it.
                                        messageRecognitionMethod.setLastTimeUsed(providerMessage.getDateReceived());
                                        MessageRecognitionMethodDaoService.update(messageRecognitionMethod);

                                        dataExtractionMethod.setLastTimeUsed(providerMessage.getDateReceived());
                                        DataExtractionMethodDaoService.update(dataExtractionMethod);
                                        transaction.setProviderMessage(providerMessage);
                                        transaction.setDate(providerMessage.getDateReceived());
                                        providerMessage.setDataExtractionMethod(dataExtractionMethod);

                                        Log.v(TAG,"Result analyse: "+transaction);
                                        System.gc();
                                        return transaction;

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                        }

                    }


                }
            }

            Log.v(TAG,"Skip message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        return null;
    }



    @Override
    public void analyse(final Context context,final ProviderMessage providerMessage, final boolean messageReaderIntercept, final OnAnalysisEndListener listener) {
        CommonAsyncTask.execute(() -> listener.onResult(analyse(context,providerMessage, messageReaderIntercept)));
    }

    /**
     * Returns the first field whose occurrence equals the match index, or null when no field uses
     * that index.
     */
    protected DataToExtract findDataExtract(List<DataToExtract> dataToExtracts, final int index) {

        for (DataToExtract dataToExtract : dataToExtracts) {
            if (dataToExtract.getOccurrence() == index) {
                return dataToExtract;
            }
        }

        return null;
    }

    @Override
    public Transaction reanalyse(Context context,Transaction transaction){
        Transaction transactionVerify = analyse(context,transaction.getProviderMessage(),false);
        if(transaction.businessDataMatched(transactionVerify)){
            return transaction;
        }else{
            transaction.getProviderMessage().setDataExtractionMethod(null);
            transaction.getProviderMessage().setDataExtractionMethodId(null);

            transaction = analyse(context,transaction.getProviderMessage(),false);
            return transaction;
        }
    }

    @Override
    public void reanalyse(final Context context,final Transaction transaction, final OnAnalysisEndListener listener) {
        CommonAsyncTask.execute(() -> listener.onResult(reanalyse(context,transaction)));
    }
}
