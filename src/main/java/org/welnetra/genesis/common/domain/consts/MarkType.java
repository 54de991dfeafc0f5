/*
 * Enumerates value kinds: amount, phone number, number, text, PIN, undefined.
 */
package org.welnetra.genesis.common.domain.consts;

public enum MarkType {
    AMOUNT, PHONE_NUMBER, NUMBER, TEXT, PIN, UNDEFINED
}
