/*
 * Callback that receives the single value produced by a DAO query.
 */
package org.welnetra.genesis.common.domain.dao.models;

public interface DaoSingleQueryResult<T> {
    void onResult(T result);
}
