/*
 * Enumerates the four categories under which operations are grouped.
 */
package org.welnetra.genesis.common.domain.consts;

public enum OperationGroup {
    SERVICES, KIOSK_INTERACTION, ACCOUNT_MANAGEMENT, UNCENSORED_OPERATION;
}
