/*
 * Builds query URLs for the USSD endpoint and passes each one to a single shared generic HTTP
 * client, which calls back asynchronously with Ussd results. Every method is static and returns
 * nothing, so results arrive only through the supplied callback. Provider lists are flattened into
 * a comma-separated id string before being appended to the query.
 */
package org.welnetra.genesis.common.domain.webservices;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonHttpClient;

public abstract class UssdWebService {
    /**
     * Shared by all calls of this class and set up to turn responses into Ussd objects.
     */
    protected static final CommonHttpClient<Ussd> HTTP_CLIENT = new CommonHttpClient<>(Ussd.class);
    /**
     * The base URL comes from CommonWebService and is resolved once, when the class loads.
     */
    protected static final String END_POINT = CommonWebService.baseUrlEndPoint() + "/api/public/ussds";


    public static void getAll(String countryCode, final CommonCallBack<Ussd> callBack) {
        HTTP_CLIENT.doGet(END_POINT + "?countryCode=" +countryCode, callBack);
    }


    /**
     * Adds lastVersion to the country filter by plain string concatenation, so a null version is
     * sent as the text null.
     */
    public static void fetchAll(Long lastDataVersion, String countryCode, final CommonCallBack<Ussd> callBack) {
        HTTP_CLIENT.doGet(END_POINT + "?countryCode=" + countryCode + "&&lastVersion=" + lastDataVersion, callBack);
    }


    public static void getById(String id, final CommonCallBack<Ussd> callBack) {
        HTTP_CLIENT.doGet(END_POINT + "/" + id, callBack);
    }

    /**
     * Joins provider ids with commas, so ids a and b give providers=a,b. An empty list leaves
     * providers= with no value.
     */
    public static void getAllByWalletProvider(List<WalletProvider> wallets, final CommonCallBack<Ussd> callBack) {
        String walletIds = "";
        for (WalletProvider wallet : wallets) {
            walletIds = walletIds + wallet.getId() + ",";
        }

        if (!walletIds.isEmpty()) {
            // Drops the trailing comma left by the loop.
            walletIds = walletIds.substring(0, walletIds.length() - 1);
        }
        HTTP_CLIENT.doGet(END_POINT + "?providers=" + walletIds, callBack);
    }

    public static void getAllByWalletProviderIds(List<String> ids, final CommonCallBack<Ussd> callBack) {
        String walletIds = "";
        for (String id : ids) {
            walletIds = walletIds + id + ",";
        }

        if (!walletIds.isEmpty()) {
            walletIds = walletIds.substring(0, walletIds.length() - 1);
        }
        HTTP_CLIENT.doGet(END_POINT + "?providers=" + walletIds, callBack);
    }

    /**
     * Joins ids the same way as getAllByWalletProvider and adds the lastVersion parameter.
     */
    public static void fetchAllByWalletProviderId(List<WalletProvider> wallets, Long lastDataVersion, final CommonCallBack<Ussd> callBack) {
        String walletIds = "";
        for (WalletProvider wallet : wallets) {
            walletIds = walletIds + wallet.getId() + ",";
        }

        if (!walletIds.isEmpty()) {
            walletIds = walletIds.substring(0, walletIds.length() - 1);
        }
        HTTP_CLIENT.doGet(END_POINT + "?providers=" + walletIds + "&&lastVersion=" + lastDataVersion, callBack);
    }

    /**
     * Takes raw id strings instead of WalletProvider objects and otherwise builds the same query
     * as fetchAllByWalletProviderId.
     */
    public static void fetchAllByWalletProviderIds(List<String> ids, Long lastDataVersion, final CommonCallBack<Ussd> callBack) {
        String walletIds = "";
        for (String id : ids) {
            walletIds = walletIds + id + ",";
        }

        if (!walletIds.isEmpty()) {
            walletIds = walletIds.substring(0, walletIds.length() - 1);
        }
        HTTP_CLIENT.doGet(END_POINT + "?providers=" + walletIds + "&&lastVersion=" + lastDataVersion, callBack);
    }

}
