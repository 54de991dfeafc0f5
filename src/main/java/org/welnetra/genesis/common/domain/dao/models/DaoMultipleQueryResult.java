/*
 * Callback that receives the list produced by a DAO query.
 */
package org.welnetra.genesis.common.domain.dao.models;

import java.util.List;

public interface DaoMultipleQueryResult<T> {
    void onResult(List<T> result);
}
