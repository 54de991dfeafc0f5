/*
 * Describes a mobile-money wallet: a phone number, an optional SIM index and codes, and links to a
 * kiosk, a balance and a wallet provider, plus a Datation record. The balance and provider are
 * held both as ids and as loaded objects. Identity follows the same scheme as the other entities:
 * the id stays empty until buildId assigns a random UUID, and equals compares only id.
 */
package org.welnetra.genesis.common.domain.entities;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.UUID;

import org.welnetra.genesis.common.domain.models.Datation;

public class Wallet implements Serializable {
    private String id;
    private String phoneNumber;
    private String balanceId;
    private String walletProviderId;
    private String kioskId;
    private String secretCode;
    private String code;
    private String merchantCode;

    private Integer simIndex;
    private Balance balance;
    private WalletProvider walletProvider;

    private Datation datation;

    /**
     * Only id, phoneNumber and walletProviderId get "" defaults; balanceId, kioskId, secretCode,
     * code, merchantCode, simIndex, balance and walletProvider stay null until set.
     */
    public Wallet() {
        this.id = "";
        this.phoneNumber = "";
        this.walletProviderId = "";
        this.datation = new Datation();
    }

    /**
     * Stores the provider object but leaves walletProviderId at its "" default; set the id
     * separately when it is needed.
     */
    public Wallet(String phoneNumber, WalletProvider walletProvider) {
        this();
        this.phoneNumber = phoneNumber;
        this.walletProvider = walletProvider;
    }

    /**
     * Generates a UUID only when id is null or empty, then keeps returning that same id on later
     * calls.
     */
    public String buildId() {
        if (TextUtils.isEmpty(id))
            this.id = UUID.randomUUID().toString();

        return id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Boxed Integer that stays null until set; unboxing it to int before then throws
     * NullPointerException.
     */
    public Integer getSimIndex() {
        return simIndex;
    }

    public void setSimIndex(Integer simIndex) {
        this.simIndex = simIndex;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getBalanceId() {
        return balanceId;
    }

    public void setBalanceId(String balanceId) {
        this.balanceId = balanceId;
    }

    public String getWalletProviderId() {
        return walletProviderId;
    }

    public void setWalletProviderId(String walletProviderId) {
        this.walletProviderId = walletProviderId;
    }

    public String getKioskId() {
        return kioskId;
    }

    public void setKioskId(String kioskId) {
        this.kioskId = kioskId;
    }

    public Balance getBalance() {
        return balance;
    }

    public void setBalance(Balance balance) {
        this.balance = balance;
    }

    public WalletProvider getWalletProvider() {
        return walletProvider;
    }

    public void setWalletProvider(WalletProvider walletProvider) {
        this.walletProvider = walletProvider;
    }

    public String getSecretCode() {
        return secretCode;
    }

    public void setSecretCode(String secretCode) {
        this.secretCode = secretCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public Datation getDatation() {
        return datation;
    }

    public void setDatation(Datation datation) {
        this.datation = datation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Wallet wallet = (Wallet) o;
        // Compares ids only, so a wallet with a different phone number but the same id counts as
        // equal; id must not be null here.
        return id.equals(wallet.id);
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashing consistent with the id-based equals even when buildId or
        // setId changes the id later.
        return 122;
    }

    @Override
    public String toString() {
        // Leaves out kioskId, simIndex, secretCode, code and merchantCode, so none of those values
        // appear in this string.
        return "Wallet{" +
                "id='" + id + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", balanceId='" + balanceId + '\'' +
                ", walletProviderId='" + walletProviderId + '\'' +
                ", balance=" + balance +
                ", walletProvider=" + walletProvider +
                ", datation=" + datation +
                '}';
    }

}
