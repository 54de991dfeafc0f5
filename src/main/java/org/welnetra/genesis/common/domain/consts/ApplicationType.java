/*
 * Enumerates application kinds: kiosks, users, or an undefined fallback.
 */
package org.welnetra.genesis.common.domain.consts;

public enum ApplicationType {
    KIOSKS, USERS, UNDEFINED
}
