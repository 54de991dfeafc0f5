/*
 * Reaches the kiosk endpoints in two ways. Public listings use a static client and URL, while the
 * /api/kiosks calls create a client carrying a bearer token. The synchronize overloads read the
 * user token and the selected kiosk from SettingsService, so a user must be signed in with a kiosk
 * selected before they run. The list overload prepares each transaction before posting the batch,
 * and the balance overload sends the current balance with PUT.
 */
package org.welnetra.genesis.common.domain.webservices;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.welnetra.genesis.common.domain.entities.Balance;
import org.welnetra.genesis.common.domain.entities.Kiosk;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonHttpClient;
import org.welnetra.genesis.common.domain.webservices.models.UserKioskModel;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletmanager.services.SettingsService;

/**
 * Static helpers for the kiosk endpoints. Public listings share one client that carries no token,
 * while the calls under /api/kiosks build their own client with the user's bearer token.
 */
public abstract class KioskWebService {

    /**
     * Shared by the public listing methods only; the token-carrying calls below each build their
     * own client.
     */
    protected static final CommonHttpClient<Kiosk> HTTP_CLIENT = new CommonHttpClient<>(Kiosk.class);

    protected static final String END_POINT = CommonWebService.baseUrlEndPoint() + "/api/public/kiosks";

    public static void getAll(String countryCode,CommonCallBack<Kiosk> commonCallBack) {
        HTTP_CLIENT.doGet(END_POINT + "?countryCode=" + countryCode, commonCallBack);
    }

    /**
     * The caller supplies the token here, unlike synchronize, which reads it from SettingsService.
     */
    public static void getAllMyKiosks(String bearerToken,String countryCode,CommonCallBack<UserKioskModel> commonCallBack) {

        new CommonHttpClient<>(UserKioskModel.class, bearerToken).doGet(CommonWebService.baseUrlEndPoint() + "/api/kiosks/me?countryCode="+countryCode, commonCallBack);
    }



    public static void fetchAll(Long lastDataVersion,String countryCode, CommonCallBack<Kiosk> commonCallBack) {
        HTTP_CLIENT.doGet(END_POINT + "?countryCode=" + countryCode + "&&lastVersion=" + lastDataVersion, commonCallBack);
    }

    public static void getById(String id, CommonCallBack<Kiosk> commonCallBack) {
        HTTP_CLIENT.doGet(END_POINT + "/" + id, commonCallBack);
    }

    public static void getAllByWalletProvider(List<WalletProvider> walletProviders, CommonCallBack<Kiosk> commonCallBack) {
        String str = "";
        for (WalletProvider walletProvider : walletProviders) {
            str += walletProvider.getId() + ",";
        }
        if (!str.isEmpty())
            str = str.substring(0, str.length() - 1);
        HTTP_CLIENT.doGet(END_POINT + "?providers=" + str, commonCallBack);
    }

    public static void getAllByWalletProviderIds(List<String> walletProvidersIds, CommonCallBack<Kiosk> commonCallBack) {
        String str = "";
        for (String walletProviderId : walletProvidersIds) {
            str += walletProviderId + ",";
        }
        if (!str.isEmpty())
            str = str.substring(0, str.length() - 1);
        HTTP_CLIENT.doGet(END_POINT + "?providers=" + str, commonCallBack);
    }

    public static void fetchAllByWalletProviderId(List<WalletProvider> walletProviders, Long lastDataVersion, CommonCallBack<Kiosk> commonCallBack) {
        String str = "";
        for (WalletProvider walletProvider : walletProviders) {
            str += walletProvider.getId() + ",";
        }
        if (!str.isEmpty())
            str = str.substring(0, str.length() - 1);
        HTTP_CLIENT.doGet(END_POINT + "?providers=" + str + "&&lastVersion=" + lastDataVersion, commonCallBack);
    }

    public static void fetchAllByWalletProviderIds(List<String> walletProvidersIds, Long lastDataVersion, CommonCallBack<Kiosk> commonCallBack) {
        String str = "";
        for (String walletProviderId : walletProvidersIds) {
            str += walletProviderId + ",";
        }
        if (!str.isEmpty())
            str = str.substring(0, str.length() - 1);
        HTTP_CLIENT.doGet(END_POINT + "?providers=" + str + "&&lastVersion=" + lastDataVersion, commonCallBack);
    }

    /**
     * Same path as getAllMyKiosks but with no countryCode query parameter.
     */
    public static void fetchKioskManaged(String bearerToken,CommonCallBack<UserKioskModel> callBack) {
        new CommonHttpClient<>(UserKioskModel.class, bearerToken).doGet(
                CommonWebService.baseUrlEndPoint() + "/api/kiosks/me",
                callBack
        );
    }


    /**
     * Wraps the single transaction in a one-element list so it takes the same preparation and POST
     * path as a batch.
     */
    public static void synchronize(Context context, Transaction transaction, CommonCallBack<Transaction> commonCallBack)  {
        synchronize(context, Arrays.asList(transaction), commonCallBack);
    }

    /**
     * Every transaction is adjusted before the batch is posted in a single request to the selected
     * kiosk's transactions path. The callback receives results typed as Transaction.
     */
    public static void synchronize(Context context, List<Transaction> transactions, CommonCallBack<Transaction> commonCallBack)  {
        String bearerToken = SettingsService.getUserToken(context);
        // A null selected kiosk makes kiosk.getId() throw NullPointerException when the URL is
        // built below.
        Kiosk kiosk = SettingsService.getSelectedKiosk(context);
        CommonHttpClient<Transaction> httpClient = new CommonHttpClient<>(Transaction.class,bearerToken);
        List<Transaction> list = new ArrayList<>();
        for (Transaction transaction : transactions) {
            // Reassigns the loop variable, so the edits below apply to the object returned by
            // UtilService.clone rather than to the caller's list element.
            transaction = UtilService.clone(transaction,Transaction.class);
            // Only missing kiosks are filled, so a transaction that already names a kiosk keeps it
            // even though the URL uses the selected kiosk's id.
            if( transaction.getKiosk()==null ) {
                transaction.setKiosk(kiosk);
            }

            // TextUtils.isEmpty is true for both null and "", so a party without a phone number is
            // removed rather than sent.
            if( transaction.getTransmitter()!=null && TextUtils.isEmpty(transaction.getTransmitter().getPhoneNumber())  ) transaction.setTransmitter(null);
            if( transaction.getReceiver()!=null && TextUtils.isEmpty(transaction.getReceiver().getPhoneNumber())  ) transaction.setReceiver(null);

            // A transaction still waiting for its message has its provider message cleared. If it
            // has no reference, it gets one from its date: a date whose getTime is 1700 yields
            // "LWM-1700". getDate must be non-null on that path.
            if( transaction.isWaitingMessage() ){
                transaction.setProviderMessage(null);
                // transactions still waiting for their message get a local reference
                if( TextUtils.isEmpty(transaction.getReference())  )
                    transaction.setReference("LWM-"+transaction.getDate().getTime());
            }
            list.add(transaction);
        }
        httpClient.doPost(CommonWebService.baseUrlEndPoint() + "/api/kiosks/" + kiosk.getId() + "/transactions", list, commonCallBack);
    }

    /**
     * Reads only the kiosk id, then sends the balance with PUT. The response is typed as
     * Transaction, the same as the other synchronize calls.
     */
    public static void synchronize(Context context, Balance currentBalance, CommonCallBack<Transaction> commonCallBack)  {
        String bearerToken = SettingsService.getUserToken(context);
        String kioskId = SettingsService.getSelectedKiosk(context).getId();
        new CommonHttpClient<>(Transaction.class,bearerToken).doPut(CommonWebService.baseUrlEndPoint() + "/api/kiosks/" + kioskId + "/balance", currentBalance, commonCallBack);
    }



}
