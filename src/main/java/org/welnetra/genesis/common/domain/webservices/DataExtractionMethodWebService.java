/*
 * Builds request URLs for data extraction methods and passes each one, with the caller's callback,
 * to one shared client typed for DataExtractionMethod. A request can filter by country code, by a
 * single id placed in the path, or by a comma-joined list of wallet provider ids. The fetch
 * variants also append a lastVersion parameter. No method returns anything, so results reach the
 * caller only through the callback.
 */
package org.welnetra.genesis.common.domain.webservices;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.DataExtractionMethod;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonHttpClient;

public abstract class DataExtractionMethodWebService {

    /**
     * Built with the one-argument constructor, so no bearer token is passed, and every method
     * below reuses this single instance.
     */
    protected static final CommonHttpClient<DataExtractionMethod> HTTP_CLIENT = new CommonHttpClient<>(DataExtractionMethod.class);

    /**
     * Set once during class initialization, so the base URL read here stays fixed for every later
     * call.
     */
    protected static final String END_POINT = CommonWebService.baseUrlEndPoint() + "/api/public/data-extraction-methods";

    public static void getAll(String countryCode,CommonCallBack<DataExtractionMethod> commonCallBack) {
        HTTP_CLIENT.doGet(END_POINT + "?countryCode=" + countryCode, commonCallBack);
    }


    public static void fetchAll(Long lastDataVersion,String countryCode,CommonCallBack<DataExtractionMethod> commonCallBack) {
        HTTP_CLIENT.doGet(END_POINT + "?countryCode=" + countryCode + "&&lastVersion=" + lastDataVersion, commonCallBack);
    }

    public static void getById(String id, CommonCallBack<DataExtractionMethod> commonCallBack) {
        HTTP_CLIENT.doGet(END_POINT + "/" + id, commonCallBack);
    }

    /**
     * Joins provider ids with commas: ids a and b give "a,b,", and the trailing comma is then cut
     * to "a,b". An empty list keeps the string empty and sends an empty providers value, while a
     * null list throws NullPointerException in the loop.
     */
    public static void getAllByWalletProvider(List<WalletProvider> walletProviders, CommonCallBack<DataExtractionMethod> commonCallBack) {
        String str = "";
        for (WalletProvider walletProvider : walletProviders) {
            str += walletProvider.getId() + ",";
        }
        if (!str.isEmpty())
            str = str.substring(0, str.length() - 1);
        HTTP_CLIENT.doGet(END_POINT + "?providers=" + str, commonCallBack);
    }
    public static void getAllByWalletProviderIds(List<String> walletProvidersIds, CommonCallBack<DataExtractionMethod> commonCallBack) {
        String str = "";
        for (String walletProviderId : walletProvidersIds) {
            str += walletProviderId + ",";
        }
        if (!str.isEmpty())
            str = str.substring(0, str.length() - 1);
        HTTP_CLIENT.doGet(END_POINT + "?providers=" + str, commonCallBack);
    }
    /**
     * Adds lastVersion to the joined ids: ids a and b with version 7 produce
     * "?providers=a,b&&lastVersion=7".
     */
    public static void fetchAllByWalletProviderId(List<WalletProvider> walletProviders, Long lastDataVersion, CommonCallBack<DataExtractionMethod> commonCallBack) {
        String str = "";
        for (WalletProvider walletProvider : walletProviders) {
            str += walletProvider.getId() + ",";
        }
        if (!str.isEmpty())
            str = str.substring(0, str.length() - 1);
        HTTP_CLIENT.doGet(END_POINT + "?providers=" + str + "&&lastVersion=" + lastDataVersion, commonCallBack);
    }
    public static void fetchAllByWalletProviderIds(List<String> walletProvidersIds, Long lastDataVersion, CommonCallBack<DataExtractionMethod> commonCallBack) {
        String str = "";
        for (String walletProviderId : walletProvidersIds) {
            str += walletProviderId + ",";
        }
        if (!str.isEmpty())
            str = str.substring(0, str.length() - 1);
        HTTP_CLIENT.doGet(END_POINT + "?providers=" + str + "&&lastVersion=" + lastDataVersion, commonCallBack);
    }

}
