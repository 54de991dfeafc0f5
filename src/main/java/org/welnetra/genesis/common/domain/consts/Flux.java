/*
 * Enumerates flow directions: input, output, or an undefined fallback.
 */
package org.welnetra.genesis.common.domain.consts;

public enum Flux {
    INPUT, OUTPUT, UNDEFINED
}
