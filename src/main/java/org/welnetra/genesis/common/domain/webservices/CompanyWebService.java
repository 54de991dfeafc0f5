/*
 * Static queries for company records, filtered by country or by wallet providers, optionally since
 * a last data version. All calls share one CommonHttpClient typed to Company and one endpoint
 * string. The provider queries join ids into a single comma-separated providers parameter.
 */
package org.welnetra.genesis.common.domain.webservices;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.Company;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonHttpClient;

public abstract class CompanyWebService {

    protected static final CommonHttpClient<Company> HTTP_CLIENT = new CommonHttpClient<>(Company.class);
    /**
     * Built once, when the class is first loaded, from whatever baseUrl holds at that moment.
     * CommonWebService must be initialized before this class is first used, or every URL keeps the
     * empty base.
     */
    protected static final String END_POINT = CommonWebService.baseUrlEndPoint() +"/api/public/companies";

    public static void getAll(String countryCode, final CommonCallBack<Company> commonCallBack) {
        HTTP_CLIENT.doGet(END_POINT+"?countryCode="+countryCode, commonCallBack);
    }

    public static void fetchAll(Long lastDataVersion, String countryCode, final CommonCallBack<Company> commonCallBack) {
        // A null lastDataVersion is appended as the text "null".
        HTTP_CLIENT.doGet(END_POINT+"?countryCode="+countryCode+"&&lastVersion="+lastDataVersion, commonCallBack);
    }

    public static void getById(String id,final CommonCallBack<Company> commonCallBack) {
        HTTP_CLIENT.doGet(END_POINT+"/"+id, commonCallBack);
    }

    public static void getAllByWalletProvider(List<WalletProvider> walletProviders, final CommonCallBack<Company> commonCallBack) {
        // Joins provider ids with commas and drops the trailing comma, so ids a and b give "a,b";
        // an empty list sends an empty providers value.
        String param = "";
        for(WalletProvider walletProvider : walletProviders)
            param += walletProvider.getId() + ",";
        if(!param.isEmpty())
            param = param.substring(0, param.length()-1);
        HTTP_CLIENT.doGet(END_POINT+"?providers="+param, commonCallBack);
    }

    /**
     * Same joining as getAllByWalletProvider, but over plain id strings.
     */
    public static void getAllByWalletProviderIds(List<String> walletProvidersIds, final CommonCallBack<Company> commonCallBack) {
        String param = "";
        for(String walletProviderId : walletProvidersIds)
            param += walletProviderId + ",";
        if(!param.isEmpty())
            param = param.substring(0, param.length()-1);
        HTTP_CLIENT.doGet(END_POINT+"?providers="+param, commonCallBack);
    }

    /**
     * Same comma-joined providers list, with the last data version added.
     */
    public static void fetchAllByWalletProviderId(List<WalletProvider> walletProviders, Long lastDataVersion, final CommonCallBack<Company> commonCallBack) {
        String param = "";
        for(WalletProvider walletProvider : walletProviders)
            param += walletProvider.getId() + ",";
        if(!param.isEmpty())
            param = param.substring(0, param.length()-1);
        HTTP_CLIENT.doGet(END_POINT+"?providers="+param+"&&lastVersion="+lastDataVersion, commonCallBack);
    }

    public static void fetchAllByWalletProviderIds(List<String> walletProvidersIds, Long lastDataVersion, final CommonCallBack<Company> commonCallBack) {
        String param = "";
        for(String walletProviderId : walletProvidersIds)
            param += walletProviderId + ",";
        if(!param.isEmpty())
            param = param.substring(0, param.length()-1);
        HTTP_CLIENT.doGet(END_POINT+"?providers="+param+"&&lastVersion="+lastDataVersion, commonCallBack);
    }
}
