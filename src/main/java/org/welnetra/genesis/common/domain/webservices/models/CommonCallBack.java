/*
 * Receives the outcome of one asynchronous request. Failure covers both transport errors and
 * non-2xx statuses.
 */
package org.welnetra.genesis.common.domain.webservices.models;

public interface CommonCallBack<T>  {
    void onSuccess(final CommonResponse<T> response);

    void onFailure(final CommonResponse<T> response);
}
