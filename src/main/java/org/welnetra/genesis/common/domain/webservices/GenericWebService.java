/*
 * Sends three kinds of request. Two GETs ask for app configuration for a set of wallet providers,
 * and a POST reports a transaction to the support endpoint. No client is shared here: each call
 * creates a new CommonHttpClient for its response type and reads the base URL at call time.
 */
package org.welnetra.genesis.common.domain.webservices;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.domain.webservices.models.AppConfigurationModel;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonHttpClient;
import org.welnetra.genesis.walletkioskmanager.models.dto.ReportedTransaction;

public abstract class GenericWebService {


    /**
     * Provider ids are comma-joined with the last comma trimmed, so providers p1 and p2 give
     * "providers=p1,p2", and an empty list sends an empty value.
     */
    public static void getAppConfiguration(List<WalletProvider> walletProviders, CommonCallBack<AppConfigurationModel> commonCallBack)  {
        String str = "";
        for (WalletProvider walletProvider : walletProviders) {
            str += walletProvider.getId() + ",";
        }
        if (!str.isEmpty())
            str = str.substring(0, str.length() - 1);
        new CommonHttpClient<>(AppConfigurationModel.class).doGet(
                CommonWebService.baseUrlEndPoint() + "/api/public/reducer/app-config?providers=" + str,
                commonCallBack
        );
    }
    public static void getAppConfigurationByWalletProviderIds(List<String> walletProvidersIds, CommonCallBack<AppConfigurationModel> commonCallBack)  {
        String str = "";
        for (String walletProviderId : walletProvidersIds) {
            str += walletProviderId + ",";
        }
        if (!str.isEmpty())
            str = str.substring(0, str.length() - 1);
        new CommonHttpClient<>(AppConfigurationModel.class).doGet(
                CommonWebService.baseUrlEndPoint() + "/api/public/reducer/app-config?providers=" + str,
                commonCallBack
        );
    }

    /**
     * Posts the given object as the request body, and the callback is typed to receive
     * ReportedTransaction.
     */
    public static void reportTransaction(ReportedTransaction reportedTransaction,CommonCallBack<ReportedTransaction> commonCallBack){
        new CommonHttpClient<>(ReportedTransaction.class).doPost(
                CommonWebService.baseUrlEndPoint() + "/api/public/support/reported-transactions",reportedTransaction, commonCallBack
        );
    }

}
