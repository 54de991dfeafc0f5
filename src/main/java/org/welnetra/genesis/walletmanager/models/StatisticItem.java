/*
 * Holds one row of transaction statistics: a wallet operation, the number of its occurrences and
 * their summed amount, as displayed by StatisticItemAdapter.
 */
package org.welnetra.genesis.walletmanager.models;

import org.welnetra.genesis.common.domain.entities.WalletOperation;

public class StatisticItem {

    public static final String ALL_TRANSACTION_STATISTIC_CODE = "ALL";

    private WalletOperation walletOperation;
    /**
     * Boxed, so it is null when the no-argument constructor is used. StatisticItemAdapter passes
     * it to Utils.formatNumber unchanged.
     */
    private Long total;
    /**
     * The summed amount, without a currency. The adapter adds the currency when it displays the
     * value.
     */
    private Float totalAmount;


    public StatisticItem() {
    }

    /**
     * The arguments are stored as given, with no null checks.
     */
    public StatisticItem(WalletOperation walletOperation, Long total, Float totalAmount) {
        this.total = total;
        this.totalAmount = totalAmount;
        this.walletOperation = walletOperation;
    }


    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public Float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public WalletOperation getWalletOperation() {
        return walletOperation;
    }

    public void setWalletOperation(WalletOperation walletOperation) {
        this.walletOperation = walletOperation;
    }

    @Override
    public String toString() {
        return "StatisticItem{" +
                ", walletOperation=" + walletOperation +
                ", total=" + total +
                ", totalAmount=" + totalAmount +
                '}';
    }
}
