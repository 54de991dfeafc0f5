/*
 * Enumerates operation kinds, with UNDEFINED as the fallback value.
 */
package org.welnetra.genesis.common.domain.consts;

public enum OperationType {
    DEPOSIT, WITHDRAWAL, FLOAT_TRANSFER, MERCHANT_PAYMENT_CODE, TRANSFER,
    WITHDRAWAL_CONFIRMATION, BALANCE_CHECKING, CREDIT_PURCHASE, PACKAGE_PURCHASE, BILL_PAYMENT, CREDIT_SEND,
    PACKAGE_SEND, RESET_PASSWORD, DONATION, DEPOSIT_DEMAND, WITHDRAWAL_DEMAND ,CREDIT_TRANSFER,LICENSE_PAYMENT,
    MSISDN,
    UNDEFINED;

    /**
     * Builds a new array on each call, so a caller changing it affects no one else. The order is
     * DEPOSIT, WITHDRAWAL, FLOAT_TRANSFER, CREDIT_TRANSFER.
     */
    public static OperationType[] operations() {
        return new OperationType[]{
                DEPOSIT, WITHDRAWAL, FLOAT_TRANSFER, CREDIT_TRANSFER
        };
    }
}
