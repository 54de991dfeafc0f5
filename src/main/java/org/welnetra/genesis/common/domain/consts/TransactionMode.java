/*
 * Enumerates transaction modes: normal, QR code, SOS transfer, undefined.
 */
package org.welnetra.genesis.common.domain.consts;

public enum TransactionMode {
    NORMAL, QR_CODE, SOS_TRANSFER, UNDEFINED
}
