/*
 * Record states; BalanceDaoService removes any balance marked DELETED.
 */
package org.welnetra.genesis.common.domain.consts;

public enum DataState {
    CREATED, DELETED, UPDATED
}
