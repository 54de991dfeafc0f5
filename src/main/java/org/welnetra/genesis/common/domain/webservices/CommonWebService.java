/*
 * Holds the process-wide base API URL and web platform URL as static fields and builds web links
 * from them. Both URLs stay empty until initSandboxEnvironment or initProductionEnvironment sets
 * them. The web-service classes read baseUrlEndPoint(), so one of these init methods must run
 * before any request. The link builders append the user token saved in SettingsService when one
 * exists.
 */
package org.welnetra.genesis.common.domain.webservices;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import org.welnetra.genesis.common.exceptions.PermissionRequiredException;
import org.welnetra.genesis.walletmanager.services.SettingsService;

public class CommonWebService {

    /**
     * Static, so one value is shared across the process; it stays empty until an init method runs.
     */
    protected static String baseUrl = "";
    protected static String webPlatformUrl = "";

    public static String baseUrlEndPoint() {
        return baseUrl;
    }
    public static String webPlatformUrl() {
        return webPlatformUrl;
    }

    public static void initSandboxEnvironment(Context context) throws PermissionRequiredException {
        // The permission check comes first, so when it fails the URLs keep their previous values.
        if(!PermissionRequiredException.permissionGranted(context, Manifest.permission.INTERNET))
            throw new PermissionRequiredException(Manifest.permission.INTERNET);
        baseUrl = "https://test-api.example";
        webPlatformUrl = "https://test-web.example";
    }

    public static void initProductionEnvironment(Context context) throws PermissionRequiredException {
        if(!PermissionRequiredException.permissionGranted(context, Manifest.permission.INTERNET))
            throw new PermissionRequiredException(Manifest.permission.INTERNET);
        // -Dbackend.url and -Dbackend.web.url, when set, point the app at another back end (the
        // stand-in in stubs/backend); unset, these URLs stay.
        baseUrl = System.getProperty("backend.url", "https://api.example");
        webPlatformUrl = System.getProperty("backend.web.url", "https://web.example");
    }

    /**
     * With a stored token t, returns webPlatformUrl + "/signin?token=" + t; with a null or empty
     * token, returns the bare web URL.
     */
    public static String getOnlinePlatformUrl(Context context) {
        String onlinePlatformUrl = webPlatformUrl;
        String userToken = SettingsService.getUserToken(context);
        if(!TextUtils.isEmpty(userToken))
            onlinePlatformUrl += "/signin?token="+userToken;

        return  onlinePlatformUrl;
    }
    /**
     * Same pattern with the transactions path; without a token the caller gets the platform root
     * rather than the transactions page.
     */
    public static String getOnlineTransactionUrl(Context context) {
        String onlinePlatformUrl = webPlatformUrl;
        String userToken = SettingsService.getUserToken(context);
        if(!TextUtils.isEmpty(userToken))
            onlinePlatformUrl += "/myaccount/transactions?token="+userToken;

        return  onlinePlatformUrl;
    }
}
