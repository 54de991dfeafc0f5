/*
 * Builds URLs for the fee endpoints and hands them, with the caller's callback, to one shared Fee
 * client. Queries select fees by country code, by an id in the path, or by a comma-joined list of
 * wallet provider ids. The fetch variants add the caller's lastVersion to the query.
 */
package org.welnetra.genesis.common.domain.webservices;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.Fee;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonHttpClient;

public abstract class FeeWebService {

    protected static final CommonHttpClient<Fee> HTTP_CLIENT = new CommonHttpClient<>(Fee.class);

    /**
     * Computed once when the class is initialized, so it captures the base URL from that moment.
     */
    protected static final String END_POINT = CommonWebService.baseUrlEndPoint() + "/api/public/fees";

    public static void getAll(String countryCode,CommonCallBack<Fee> commonCallBack) {
        HTTP_CLIENT.doGet(END_POINT + "?countryCode=" + countryCode, commonCallBack);
    }


    /**
     * The Long is concatenated as text, so a null lastDataVersion appears in the query as the word
     * null.
     */
    public static void fetchAll(Long lastDataVersion,String countryCode, CommonCallBack<Fee> commonCallBack) {
        HTTP_CLIENT.doGet(END_POINT + "?countryCode=" + countryCode + "&&lastVersion=" + lastDataVersion, commonCallBack);
    }

    public static void getById(String id, CommonCallBack<Fee> commonCallBack) {
        HTTP_CLIENT.doGet(END_POINT + "/" + id, commonCallBack);
    }

    /**
     * Trailing-comma join: ids x, y and z become "x,y,z,", and the last character is then removed.
     * The isEmpty check stops substring from getting end index -1 when the list has no entries.
     */
    public static void getAllByWalletProvider(List<WalletProvider> walletProviders, CommonCallBack<Fee> commonCallBack) {
        String str = "";
        for (WalletProvider walletProvider : walletProviders) {
            str += walletProvider.getId() + ",";
        }
        if (!str.isEmpty())
            str = str.substring(0, str.length() - 1);
        HTTP_CLIENT.doGet(END_POINT + "?providers=" + str, commonCallBack);
    }

    /**
     * Works on plain id strings, so any null element is appended as the text null instead of
     * failing.
     */
    public static void getAllByWalletProviderIds(List<String> walletProvidersIds, CommonCallBack<Fee> commonCallBack) {
        String str = "";
        for (String walletProviderId : walletProvidersIds) {
            str += walletProviderId + ",";
        }
        if (!str.isEmpty())
            str = str.substring(0, str.length() - 1);
        HTTP_CLIENT.doGet(END_POINT + "?providers=" + str, commonCallBack);
    }

    public static void fetchAllByWalletProviderId(List<WalletProvider> walletProviders, Long lastDataVersion, CommonCallBack<Fee> commonCallBack) {
        String str = "";
        for (WalletProvider walletProvider : walletProviders) {
            str += walletProvider.getId() + ",";
        }
        if (!str.isEmpty())
            str = str.substring(0, str.length() - 1);
        HTTP_CLIENT.doGet(END_POINT + "?providers=" + str + "&&lastVersion=" + lastDataVersion, commonCallBack);
    }

    /**
     * Same URL as fetchAllByWalletProviderId, built from id strings rather than provider objects.
     */
    public static void fetchAllByWalletProviderIds(List<String> walletProvidersIds, Long lastDataVersion, CommonCallBack<Fee> commonCallBack) {
        String str = "";
        for (String walletProviderId : walletProvidersIds) {
            str += walletProviderId + ",";
        }
        if (!str.isEmpty())
            str = str.substring(0, str.length() - 1);
        HTTP_CLIENT.doGet(END_POINT + "?providers=" + str + "&&lastVersion=" + lastDataVersion, commonCallBack);
    }

}
