/*
 * Reads wallet providers from the public endpoint by country, by id, or as an incremental fetch
 * limited to a set of provider ids. Results reach the caller only through the callback passed to
 * each static method.
 */
package org.welnetra.genesis.common.domain.webservices;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonHttpClient;

public abstract class WalletProviderWebService {
    protected static final CommonHttpClient<WalletProvider> HTTP_CLIENT = new CommonHttpClient<>(WalletProvider.class);
    protected static final String END_POINT = CommonWebService.baseUrlEndPoint() + "/api/public/wallet-providers";


    public static void getAll(String countryCode, final CommonCallBack<WalletProvider> callBack) {
        HTTP_CLIENT.doGet(END_POINT + "?countryCode=" + countryCode, callBack);
    }


    /**
     * Joins the ids with commas and trims the last one, so [x, y] becomes providers=x,y. No
     * country code is sent by this method.
     */
    public static void fetchAll(Long lastDataVersion, List<String> ids, final CommonCallBack<WalletProvider> callBack) {
        String providerIds = "";
        for (String id : ids) {
            providerIds = providerIds + id + ",";
        }

        if (!providerIds.isEmpty()) {
            providerIds = providerIds.substring(0, providerIds.length() - 1);
        }
        HTTP_CLIENT.doGet(END_POINT + "?providers=" + providerIds + "&&lastVersion=" + lastDataVersion, callBack);
    }

    public static void getById(String id, final CommonCallBack<WalletProvider> callBack) {
        HTTP_CLIENT.doGet(END_POINT + "/" + id, callBack);
    }

}
