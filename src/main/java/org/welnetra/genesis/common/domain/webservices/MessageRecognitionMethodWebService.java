/*
 * Builds URLs for message recognition methods and passes them, with the caller's callback, to one
 * static client typed for MessageRecognitionMethod. Lookups go by country code, by an id in the
 * path, or by comma-joined wallet provider ids. The fetch variants attach lastVersion so the
 * server can be given the caller's last known data version.
 */
package org.welnetra.genesis.common.domain.webservices;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.MessageRecognitionMethod;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonHttpClient;

public abstract class MessageRecognitionMethodWebService {

    /**
     * Single instance reused by all methods, constructed without a bearer token argument.
     */
    protected static final CommonHttpClient<MessageRecognitionMethod> HTTP_CLIENT = new CommonHttpClient<>(MessageRecognitionMethod.class);

    /**
     * Initialized with the class, so the base URL is read once and then kept.
     */
    protected static final String END_POINT = CommonWebService.baseUrlEndPoint() + "/api/public/message-recognition-methods";

    public static void getAll(String countryCode,CommonCallBack<MessageRecognitionMethod> commonCallBack) {
        HTTP_CLIENT.doGet(END_POINT + "?countryCode=" + countryCode, commonCallBack);
    }


    public static void fetchAll(Long lastDataVersion,String countryCode,CommonCallBack<MessageRecognitionMethod> commonCallBack) {
        // Country code and version are appended as they are, so a null value becomes the text null
        // in the URL.
        HTTP_CLIENT.doGet(END_POINT + "?countryCode=" + countryCode + "&&lastVersion=" + lastDataVersion, commonCallBack);
    }

    public static void getById(String id, CommonCallBack<MessageRecognitionMethod> commonCallBack) {
        HTTP_CLIENT.doGet(END_POINT + "/" + id, commonCallBack);
    }

    /**
     * Builds "id1,id2," in the loop and then drops the final comma. With no providers the string
     * stays empty and the query ends in "providers=". A null list fails with NullPointerException.
     */
    public static void getAllByWalletProvider(List<WalletProvider> walletProviders, CommonCallBack<MessageRecognitionMethod> commonCallBack) {
        String str = "";
        for (WalletProvider walletProvider : walletProviders) {
            str += walletProvider.getId() + ",";
        }
        if (!str.isEmpty())
            str = str.substring(0, str.length() - 1);
        HTTP_CLIENT.doGet(END_POINT + "?providers=" + str, commonCallBack);
    }
    /**
     * Identical join over id strings, and a null id is written as null.
     */
    public static void getAllByWalletProviderIds(List<String> walletProvidersIds, CommonCallBack<MessageRecognitionMethod> commonCallBack) {
        String str = "";
        for (String walletProviderId : walletProvidersIds) {
            str += walletProviderId + ",";
        }
        if (!str.isEmpty())
            str = str.substring(0, str.length() - 1);
        HTTP_CLIENT.doGet(END_POINT + "?providers=" + str, commonCallBack);
    }
    public static void fetchAllByWalletProviderId(List<WalletProvider> walletProviders, Long lastDataVersion, CommonCallBack<MessageRecognitionMethod> commonCallBack) {
        String str = "";
        for (WalletProvider walletProvider : walletProviders) {
            str += walletProvider.getId() + ",";
        }
        if (!str.isEmpty())
            str = str.substring(0, str.length() - 1);
        HTTP_CLIENT.doGet(END_POINT + "?providers=" + str + "&&lastVersion=" + lastDataVersion, commonCallBack);
    }
    /**
     * Combines the joined ids with lastVersion: ids m and n with version 3 give
     * "?providers=m,n&&lastVersion=3".
     */
    public static void fetchAllByWalletProviderIds(List<String> walletProvidersIds, Long lastDataVersion, CommonCallBack<MessageRecognitionMethod> commonCallBack) {
        String str = "";
        for (String walletProviderId : walletProvidersIds) {
            str += walletProviderId + ",";
        }
        if (!str.isEmpty())
            str = str.substring(0, str.length() - 1);
        HTTP_CLIENT.doGet(END_POINT + "?providers=" + str + "&&lastVersion=" + lastDataVersion, commonCallBack);
    }
}
