package org.welnetra.genesis.common.services.models;

import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.entities.Wallet;

/**
 * One transaction in a transaction QR code: amount, type, phone number, wallet provider id and
 * notes, in that order.
 */
public class TransactionQRCode {

    private final Float amount;
    private final OperationType type;
    private final String phoneNumber;
    private final String walletProviderId;
    private final String notes;

    public TransactionQRCode(Float amount, OperationType type, String phoneNumber, String walletProviderId, String notes) {
        this.amount = amount;
        this.type = type;
        this.phoneNumber = phoneNumber;
        this.walletProviderId = walletProviderId;
        this.notes = notes;
    }

    /**
     * The target wallet gives the phone number and the wallet provider id.
     */
    public TransactionQRCode(Float amount, OperationType type, Wallet targetWallet, String notes) {
        this(amount, type, targetWallet.getPhoneNumber(), targetWallet.getWalletProviderId(), notes);
    }

    /**
     * Number of properties written per transaction by QRCodeService.
     */
    public static int getPropertiesCount() {
        return 5;
    }

    public Float getAmount() {
        return amount;
    }

    public OperationType getType() {
        return type;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getWalletProviderId() {
        return walletProviderId;
    }

    public String getNotes() {
        return notes;
    }
}
