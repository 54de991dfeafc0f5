/*
 * Turns a recognised provider message into a stored transaction. The base class does the parsing.
 * Here the result is checked against stored transactions, its missing wallets are filled from the
 * provider's registered wallets, and its phone numbers are formatted for the provider's country.
 * It is then merged into a matching pending transaction from today, saved with a balance update
 * and announced by notification. The two message entry points also record the message timestamp as
 * the last scan date. `saveNewBalance` picks the wallet whose balance changes, and `updateBalance`
 * persists it and refreshes the selected wallet held in settings.
 */
package org.welnetra.genesis.walletmanager.services;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.util.Calendar;
import java.util.List;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.domain.consts.Flux;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.consts.TransactionStatus;
import org.welnetra.genesis.common.domain.dao.BalanceDaoService;
import org.welnetra.genesis.common.domain.dao.CountryDaoService;
import org.welnetra.genesis.common.domain.dao.TransactionDaoService;
import org.welnetra.genesis.common.domain.dao.UssdDaoService;
import org.welnetra.genesis.common.domain.dao.WalletDaoService;
import org.welnetra.genesis.common.domain.entities.Balance;
import org.welnetra.genesis.common.domain.entities.ProviderMessage;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.services.MessageReaderService;

public class MessageReaderWM extends MessageReaderService {

    public MessageReaderWM() {
        super();
    }

    public MessageReaderWM(Handler.Callback handlerCallback) {
        super(handlerCallback);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Database setup runs first, so it is done before the base receiver handles the broadcast.
        Utils.initDatabase(context);
        super.onReceive(context, intent);
    }

    @Override
    protected void newMessageAsync(Context context, String sender, String body, long timestamp, boolean showNotif) {
        super.newMessageAsync(context, sender, body, timestamp, showNotif);
        // The timestamp is saved after the base call returns, whatever that call produced.
        SettingsService.saveLastScanTransactionDateValue(context, timestamp);
    }

    @Override
    protected Transaction newMessage(Context context, String sender, String body, long timestamp, boolean showNotif) {
        Transaction trx = super.newMessage(context, sender, body, timestamp, showNotif);
        // Saved even when the base returns no transaction, so the scan date still advances past an
        // unrecognised message.
        SettingsService.saveLastScanTransactionDateValue(context, timestamp);
        return trx;
    }

    /**
     * Scans run side by side (MainActivity's rescan and the scanning dialog's): messages are
     * analysed one at a time, so the duplicate lookup and the insert are one step and none is
     * stored twice.
     */
    @Override
    public Transaction analyse(Context context, ProviderMessage message, boolean isOnline) {
        // Locking the Class object rather than this covers every instance, so separate reader
        // objects also wait for one another.
        synchronized (MessageReaderWM.class) {
            return analyseAlone(context, message, isOnline);
        }
    }

    private Transaction analyseAlone(Context context, ProviderMessage message, boolean isOnline) {
        // Holds the phone number used to find today's pending transactions; it stays empty when
        // the transaction is neither input nor output flux.
        String numberFormatter = "";
        try {
            Transaction trx = super.analyse(context, message, isOnline);

            if (trx == null) return null;

            WalletProvider provider = message.getDataExtractionMethod().getMessageRecognitionMethod().getWalletProvider();
            // Without a provider, the base result is returned as is, with no duplicate check,
            // enrichment or saving.
            if (provider == null) return trx;

            Transaction existsTrx;
            // The duplicate lookup uses the reference when there is one, otherwise the exact
            // transaction date, always scoped to this provider.
            if (TextUtils.isEmpty(trx.getReference())) {
                existsTrx = TransactionDaoService.findByDate(trx.getDate(), provider.getId());
            } else {
                existsTrx = TransactionDaoService.findByReference(trx.getReference(), provider.getId());
            }
            // Only messages without an id stop here. A message with an id is processed further,
            // but the save step near the end also needs an empty id, so it is never inserted.
            if (TextUtils.isEmpty(message.getId()) && existsTrx != null) {
                Log.d(TAG, "Transaction saved: " + existsTrx);
                Log.d(TAG, "Skip treatment: Transaction already exist");
                return existsTrx;
            }

            // An outgoing transaction with no transmitter takes the first wallet registered for
            // the provider; the receiver block below does the same for incoming ones.
            if (TextUtils.isEmpty(trx.getTransmitterNumber())) {
                List<Wallet> wallets = WalletDaoService.findByIdWalletProvider(provider.getId());
                if (!wallets.isEmpty() && trx.isOutputFlux()) {
                    trx.setTransmitter(wallets.get(0));
                    trx.setTransmitterNumber(wallets.get(0).getPhoneNumber());
                }
            }

            if (TextUtils.isEmpty(trx.getReceiverNumber())) {
                List<Wallet> wallets = WalletDaoService.findByIdWalletProvider(provider.getId());
                if (!wallets.isEmpty() && trx.isInputFlux()) {
                    trx.setReceiver(wallets.get(0));
                    trx.setReceiverNumber(wallets.get(0).getPhoneNumber());
                }
            }

            if (provider.getCountry() == null) {
                provider.setCountry(CountryDaoService.findById(provider.getCountryCode()));
            }

            // A null amount counts as 0 only for the notification text; the transaction's own
            // amount stays null.
            Float amount = ((trx.getAmount() == null) ? 0.0f : trx.getAmount());
            String transmitter = Utils.formatPhoneNumberByCountry(context, provider.getCountryCode(), trx.getTransmitterNumber());
            String receiver = Utils.formatPhoneNumberByCountry(context, provider.getCountryCode(), trx.getReceiverNumber());
            String title = "";
            // Only SUCCESS and FAILURE go further; any other status returns the transaction
            // unsaved and without a notification. A null status throws, and the catch below turns
            // that into a null result.
            switch (trx.getStatus()) {
                case SUCCESS:
                    title = context.getString(R.string.txt_successful_transaction);
                    break;
                case FAILURE:
                    title = context.getString(R.string.txt_failed_transaction);
                    break;
                default:
                    return trx;
            }

            String content;
            // Balance checks and withdrawal confirmations return from inside this switch, so they
            // never reach the insert below; the other types only build notification text.
            switch (trx.getType()) {
                case BALANCE_CHECKING:
                    // For this type `saveNewBalance` takes the selected kiosk's wallets rather
                    // than matching a phone number.
                    saveNewBalance(context,
                            provider.getId(),
                            trx);
                    return trx;
                case WITHDRAWAL_CONFIRMATION:
                    // The confirmation prompt opens the provider's USSD for this operation, and it
                    // is shown only online and only when such a USSD is stored.
                    if (isOnline) {
                        Ussd ussd = UssdDaoService.findOneByProviderOperation(
                                OperationType.WITHDRAWAL_CONFIRMATION,
                                provider.getId()
                        );
                        if (ussd != null) {
                            NotificationManagerService.showNotification(context, context.getString(R.string.txt_waiting_transaction),
                                    context.getResources().getString(R.string.txt_tap_to_confirm_withdrawal), ussd);
                        }
                    }
                    return trx;
                case BILL_PAYMENT:
                    content = context.getResources().getString(R.string.txt_state_bill_payment, trx.getSubscriptionDesignation());
                    break;
                case WITHDRAWAL:
                    content = context.getResources().getString(R.string.txt_state_withdrawal,
                            Utils.formatNumber(context, amount), transmitter);
                    break;
                case DEPOSIT:
                    content = context.getResources().getString(R.string.txt_state_deposit,
                            Utils.formatNumber(context, amount), receiver);
                    break;
                default:
                    // Fallback text, for example "Transfer - 5,000" when the designation is
                    // "Transfer" and the formatted amount is "5,000".
                    content = String.format("%s - %s",
                            trx.getWalletOperation().getDesignation(context),
                            Utils.formatNumber(context, amount));
            }

            // Formatted numbers are stored without spaces, so "12 34 56" becomes "123456" and
            // matches the later number lookups.
            trx.setReceiverNumber(receiver.replaceAll(" ", ""));
            trx.setTransmitterNumber(transmitter.replaceAll(" ", ""));
            // New wallet objects built from the cleaned numbers replace any wallets set earlier
            // from the provider's list.
            trx.setTransmitter(new Wallet(trx.getTransmitterNumber(), provider));
            trx.setReceiver(new Wallet(trx.getReceiverNumber(), provider));
            trx.setDoneProperly(true);


            // Same-day means the same year, month and day in the default calendar; only then is a
            // pending transaction looked for.
            Calendar now = Calendar.getInstance();
            Calendar ofDay = Calendar.getInstance();
            ofDay.setTime(trx.getDate());
            if (now.get(Calendar.YEAR) == ofDay.get(Calendar.YEAR)
                    && now.get(Calendar.MONTH) == ofDay.get(Calendar.MONTH)
                    && now.get(Calendar.DAY_OF_MONTH) == ofDay.get(Calendar.DAY_OF_MONTH)) {
                // The lookup uses our side of the transfer: the receiver number for incoming, the
                // transmitter number for outgoing, or the whole provider when neither applies.
                if (trx.isInputFlux()) {
                    numberFormatter = trx.getReceiverNumber();
                } else if (trx.isOutputFlux()) {
                    numberFormatter = trx.getTransmitterNumber();
                }
                List<Transaction> transactionsExist;
                if (!TextUtils.isEmpty(numberFormatter)) {
                    transactionsExist = TransactionDaoService.transactionOfDayByPhoneNumber(numberFormatter,
                            trx.getType(),
                            TransactionStatus.WAIT_MESSAGE
                    );
                } else {
                    transactionsExist = TransactionDaoService.transactionOfDayByWalletProviderId(provider.getId(),
                            trx.getType(),
                            TransactionStatus.WAIT_MESSAGE
                    );
                }
                if (!transactionsExist.isEmpty()) {
                    Transaction foundCorruptTrx = null;
                    // A single pending candidate is taken without comparison. With several, the
                    // first one that shares the amount, the new balance or the counterpart number
                    // wins.
                    if (transactionsExist.size() == 1) {
                        foundCorruptTrx = transactionsExist.get(0);
                    } else {
                        for (int i = 0; i < transactionsExist.size(); i++) {
                            if ((trx.getAmount() != null && trx.getAmount().equals(transactionsExist.get(i).getAmount()))
                                    || (trx.getNewBalance() != null && trx.getNewBalance().equals(transactionsExist.get(i).getNewBalance()))
                                    || (trx.isOutputFlux() && trx.getReceiverNumber().equals(transactionsExist.get(i).getReceiverNumber()))
                                    || (trx.isInputFlux() && trx.getTransmitterNumber().equals(transactionsExist.get(i).getTransmitterNumber()))) {
                                foundCorruptTrx = transactionsExist.get(i);
                                break;
                            }
                        }
                    }
                    if (foundCorruptTrx != null) {
                        // Taking the pending record's id, date, executor and kiosk points the
                        // later save at that record, so no second row is created.
                        trx.setId(foundCorruptTrx.getId());
                        trx.setDate(foundCorruptTrx.getDate());
                        trx.setExecutor(foundCorruptTrx.getExecutor());
                        trx.setExecutorId(foundCorruptTrx.getExecutorId());
                        trx.setKiosk(foundCorruptTrx.getKiosk());

                        if (trx.getAmount() == null) {
                            trx.setAmount(foundCorruptTrx.getAmount());
                        }
                        if (trx.getNewBalance() == null) {
                            trx.setNewBalance(foundCorruptTrx.getNewBalance());
                        }
                        // When the numbers differ or ours is empty, the pending record's party
                        // overrides the one parsed from the message.
                        if (TextUtils.isEmpty(trx.getTransmitterNumber())
                                || !TextUtils.equals(trx.getTransmitterNumber(), foundCorruptTrx.getTransmitterNumber())) {
                            trx.setTransmitter(foundCorruptTrx.getTransmitter());
                            trx.setTransmitterNumber(foundCorruptTrx.getTransmitterNumber());
                        }
                        if (TextUtils.isEmpty(trx.getReceiverNumber())
                                || !TextUtils.equals(trx.getReceiverNumber(), foundCorruptTrx.getReceiverNumber())) {
                            trx.setReceiver(foundCorruptTrx.getReceiver());
                            trx.setReceiverNumber(foundCorruptTrx.getReceiverNumber());
                        }
                    }
                }
            }

            // The amount comes from the change in balance. If the new balance is 1500 and the
            // previous transaction left 2000, the amount is 500. Because of abs, the sign is lost.
            if (trx.getAmount() == null && trx.getNewBalance() != null) {
                Transaction prevTrx =  TransactionDaoService.findPreviousTransaction(provider.getId(), trx.getDate());
                if (prevTrx != null && prevTrx.getNewBalance() != null) {
                    trx.setAmount(Math.abs(trx.getNewBalance() - prevTrx.getNewBalance()));
                }
            }

            if (trx.getExecutor() == null) trx.setExecutor(SettingsService.getWalletUser(context).getUserInfos());
            if (trx.getKiosk() == null) trx.setKiosk(SettingsService.getSelectedKiosk(context));

            // Only messages without an id are stored, credited to a balance and notified. A
            // missing reference becomes "LWM-" followed by the date in epoch milliseconds.
            if (TextUtils.isEmpty(message.getId())) {
                if (TextUtils.isEmpty(trx.getReference())) {
                    trx.setReference("LWM-" + trx.getDate().getTime());
                }
                TransactionDaoService.insertOrUpdateAll(trx);
                saveNewBalance(context, provider.getId(), trx);
                if (isOnline) NotificationManagerService.showNotification(context, title, content, trx);
            }
            return trx;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void saveNewBalance(Context context, String providerId, Transaction trx) {
        // Only transactions carrying a new balance update anything.
        if (trx.getNewBalance() == null) return;
        Wallet w = null;
        List<Wallet> wallets = null;
        // A balance check uses the first of the selected kiosk's wallets. Other types use the
        // user's wallet that matches the receiver number, or failing that the transmitter number.
        if (trx.getType().equals(OperationType.BALANCE_CHECKING)) {
            wallets = SettingsService.getSelectedKioskWallets(context, providerId);
        } else {
            wallets = WalletDaoService.findWalletUser(trx.getReceiverNumber(), providerId);
            if (!wallets.isEmpty()) {
                w = wallets.get(0);
            } else {
                wallets = WalletDaoService.findWalletUser(trx.getTransmitterNumber(), providerId);
            }
            if (!wallets.isEmpty()) {
                w = wallets.get(0);
            }
        }
        if (wallets != null && !wallets.isEmpty()) {
            w = wallets.get(0);
        }
        if (w == null) return;
        Balance balance = BalanceDaoService.findById(w.getBalanceId());
        if (balance == null) return;

        balance.setProviderMessage(trx.getProviderMessage());
        if (trx.getNewBalance() != null) {
            // A negative stored value, or one checked before this transaction's date, is
            // overwritten. If the balance was checked at 10:00 and the message is dated 09:00, the
            // stored value is kept.
            if (balance.getValue() < 0
                    || balance.getLastTimeChecked().getTime() < trx.getDate().getTime()) {
                balance.setValue(trx.getNewBalance());
                balance.setLastTimeChecked(trx.getDate());
                updateBalance(context, w, balance);
            }
        } else if (trx.getFlux() != null) {
            if (Flux.INPUT.equals(trx.getFlux())) {
                balance.setValue(balance.getValue() + trx.getAmount());
            } else {
                balance.setValue(balance.getValue() - trx.getAmount());
            }
            balance.setLastTimeChecked(trx.getDate());
            updateBalance(context, w, balance);
        }
    }

    /**
     * Persists the balance. If the wallet selected in settings has the same phone number and
     * provider id, its copy of the balance is replaced and written back, so settings stay current.
     */
    public void updateBalance(Context context, Wallet wallet, Balance balance) {
        BalanceDaoService.update(balance);
        Wallet selectedWallet = SettingsService.getSelectedWallet(context);
        if (selectedWallet != null
                && (selectedWallet.getPhoneNumber().equals(wallet.getPhoneNumber())
                && selectedWallet.getWalletProviderId().equals(wallet.getWalletProviderId()))) {
            selectedWallet.setBalance(balance);
            SettingsService.setSelectedWallet(context, selectedWallet);
        }
        Log.d(TAG, "New balance: " + balance);
    }
}
