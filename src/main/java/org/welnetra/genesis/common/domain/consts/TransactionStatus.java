/*
 * Enumerates transaction outcomes: success, failure, waiting message, undefined.
 */
package org.welnetra.genesis.common.domain.consts;

public enum TransactionStatus {
    SUCCESS, FAILURE, WAIT_MESSAGE, UNDEFINED
}
