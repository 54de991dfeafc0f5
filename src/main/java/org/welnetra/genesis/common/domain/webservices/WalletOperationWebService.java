/*
 * Queries the wallet-operations endpoint through a shared client that delivers WalletOperation
 * results by callback. Besides plain list and id lookups, searchUpdate sends the codes and current
 * versions of known operations so the server can compare them.
 */
package org.welnetra.genesis.common.domain.webservices;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.WalletOperation;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonHttpClient;

public abstract class WalletOperationWebService {
    protected static final CommonHttpClient<WalletOperation> HTTP_CLIENT = new CommonHttpClient<>(WalletOperation.class);
    protected static final String END_POINT = CommonWebService.baseUrlEndPoint() + "/api/public/wallet-operations";


    public static void getAll(String countryCode, final CommonCallBack<WalletOperation> callBack) {
        // Fixes lastVersion at 0 alongside the country code, whereas fetchAll takes the version as
        // an argument.
        HTTP_CLIENT.doGet(END_POINT + "?lastVersion=0&&countryCode=" + countryCode, callBack);
    }



    public static void fetchAll(Long lastDataVersion, String countryCode, final CommonCallBack<WalletOperation> callBack) {
        HTTP_CLIENT.doGet(END_POINT + "?countryCode=" + countryCode + "&&lastVersion=" + lastDataVersion, callBack);
    }

    public static void getById(String code, final CommonCallBack<WalletOperation> callBack) {
        HTTP_CLIENT.doGet(END_POINT + "/" + code, callBack);
    }

    /**
     * Builds two parallel comma lists in the same order, so codes A,B with versions 3,5 pair each
     * code with the version at the same position. Every operation needs a non-null datation, or
     * the loop throws.
     */
    public static void searchUpdate(List<WalletOperation> walletOperations, final CommonCallBack<WalletOperation> callBack) {
        String codes = "";
        String versions = "";
        for (WalletOperation walletOperation : walletOperations) {
            codes = codes + walletOperation.getCode() + ",";
            versions = versions + walletOperation.getDatation().getVersion() + ",";
        }
        if (!codes.isEmpty()) {
            codes = codes.substring(0, codes.length() - 1);
        }
        if (!versions.isEmpty()) {
            versions = versions.substring(0, versions.length() - 1);}
        // Posts with no request object, so the body is the JSON text null and all the data travels
        // in the query string.
        HTTP_CLIENT.doPost(END_POINT + "/search-update?codes=" + codes + "&&versions=" + versions, callBack);
    }

}
