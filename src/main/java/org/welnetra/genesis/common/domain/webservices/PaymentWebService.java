/*
 * Handles licence payments. It lists flat rates publicly, asks a token-protected endpoint for the
 * USSD payment for chosen wallet providers, a flat rate and a number of months, and posts the
 * resulting payment transaction. The two authenticated calls read the user token from
 * SettingsService and build a new client each time.
 */
package org.welnetra.genesis.common.domain.webservices;

import android.content.Context;

import java.util.List;

import org.welnetra.genesis.common.domain.entities.Kiosk;
import org.welnetra.genesis.common.domain.entities.WalletProvider;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonHttpClient;
import org.welnetra.genesis.walletkioskmanager.models.dto.FlatRate;
import org.welnetra.genesis.walletkioskmanager.models.dto.UssdPayment;
import org.welnetra.genesis.walletkioskmanager.models.dto.UssdPaymentLicenceTransaction;
import org.welnetra.genesis.walletmanager.services.SettingsService;

public abstract class PaymentWebService {

    protected static final CommonHttpClient<Kiosk> HTTP_CLIENT = new CommonHttpClient<>(Kiosk.class);

    protected static final String END_POINT = CommonWebService.baseUrlEndPoint() + "/api/public/kiosks";


    public static void getAllFlatRates(String countryCode,CommonCallBack<FlatRate> callBack) {
        new CommonHttpClient<>(FlatRate.class).doGet(
                CommonWebService.baseUrlEndPoint() + "/api/public/flat-rates?countryCode="+countryCode,
                callBack);
    }

    /**
     * flatRate must be non-null, because its id goes into the query. Provider ids are
     * comma-joined, so providers a and b with rate r and 6 months give
     * "providers=a,b&flateRateId=r&numberMonths=6".
     */
    public static void fetchUssdPayment(Context context,List<WalletProvider> walletProviders, FlatRate flatRate, int numberMonths, CommonCallBack<UssdPayment> callback)  {
        final String userToken = SettingsService.getUserToken(context);
        final CommonHttpClient<UssdPayment> httpClient = new CommonHttpClient<>(UssdPayment.class,userToken);
        String walletProvidersParam="";
        for (WalletProvider walletProvider : walletProviders) {
            walletProvidersParam += walletProvider.getId() + ",";
        }
        // The isEmpty guard keeps substring from receiving end index -1 when no providers are
        // given.
        if (!walletProvidersParam.isEmpty()) walletProvidersParam = walletProvidersParam.substring(0, walletProvidersParam.length() - 1);

        httpClient.doGet(
                CommonWebService.baseUrlEndPoint() + "/api/ussd-payments/license?providers="+walletProvidersParam+"&flateRateId=" + flatRate.getId() + "&numberMonths=" + numberMonths,
                callback
        );

    }

    /**
     * Sends the transaction with flat rate and month count in the query rather than in the body.
     */
    public static void saveUssdPaymentTransaction(Context context, UssdPaymentLicenceTransaction ussdPaymentTransaction,
                                FlatRate flatRate, int numberMonths, CommonCallBack<UssdPaymentLicenceTransaction> callback)  {
        final String userToken = SettingsService.getUserToken(context);
        final CommonHttpClient<UssdPaymentLicenceTransaction> httpClient = new CommonHttpClient<>(UssdPaymentLicenceTransaction.class,userToken);

        String queryParams="";
        // A flat rate with id r and 12 months gives "?flateRateId=r&numberMonths=12".
        queryParams += "?flateRateId=" + flatRate.getId() + "&numberMonths=" + numberMonths;

        // Overwrites the kiosk on the caller's own nested transaction with the selected kiosk
        // before posting. getTransaction must return a non-null object here.
        ussdPaymentTransaction.getTransaction().setKiosk(SettingsService.getSelectedKiosk(context));

        httpClient.doPost(
                CommonWebService.baseUrlEndPoint() + "/api/ussd-payment-transactions"+queryParams,
                ussdPaymentTransaction,
                callback
        );
    }



}
