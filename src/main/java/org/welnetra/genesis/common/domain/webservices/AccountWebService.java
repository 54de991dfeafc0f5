/*
 * Static wrappers for the account back end: login, registration, profile lookups, availability
 * checks, OTP sending and checking, activation and password reset. Each method builds a URL from
 * CommonWebService.baseUrlEndPoint() and creates a fresh CommonHttpClient typed to the expected
 * response. It passes the caller's CommonCallBack through, so results reach the caller only
 * through that callback. The base URL is read on every call, so one of CommonWebService's init
 * methods must have run first. Calls about the signed-in user pass a token to the client
 * constructor, and the others do not.
 */
package org.welnetra.genesis.common.domain.webservices;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.welnetra.genesis.common.domain.dao.DatabaseManager;
import org.welnetra.genesis.common.domain.entities.User;
import org.welnetra.genesis.common.domain.entities.UserInfos;
import org.welnetra.genesis.common.domain.webservices.models.CommonCallBack;
import org.welnetra.genesis.common.domain.webservices.models.CommonHttpClient;
import org.welnetra.genesis.common.domain.webservices.models.GlobalUserInfoModel;

public abstract class AccountWebService {

    /**
     * The username is trimmed before sending and the password is sent exactly as given; both
     * travel in the POST body map, not in the URL.
     */
    public static void login(final String username, final String password,
                             final CommonCallBack<String> commonCallBack) {

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("username", username.trim());
        paramMap.put("password", password);
        CommonHttpClient<String> commonHttpClient = new CommonHttpClient<>(String.class);
        commonHttpClient.doPost(CommonWebService.baseUrlEndPoint() + "/login", paramMap, commonCallBack);
    }

    public static void createAccount(final User user,
                                     final CommonCallBack<GlobalUserInfoModel> commonCallBack) {

        CommonHttpClient<GlobalUserInfoModel> commonHttpClient = new CommonHttpClient<>(GlobalUserInfoModel.class);
        // Adds this app's application type to the user's applications before sending, which
        // changes the caller's User object.
        user.getUserInfos().getApplications().add(DatabaseManager.getApplicationType());
        // Query parameters are appended only when non-empty; for example, sponsor code S1 with no
        // OTP gives /api/register?return=global&sponsorshipCode=S1.
        String url = "/api/register?return=global";
        if(!TextUtils.isEmpty(user.getSponsorCode()))
            url += "&sponsorshipCode="+user.getSponsorCode();
        if(!TextUtils.isEmpty(user.getOtpCode()))
            url += "&otp="+user.getOtpCode();
        commonHttpClient.doPost(CommonWebService.baseUrlEndPoint() + url, user, commonCallBack);
    }

    /**
     * Token-authenticated GET whose response is parsed as a full User.
     */
    public static void fetchUserInfo(final String token,
                                     final CommonCallBack<User> commonCallBack) {

        CommonHttpClient<User> commonHttpClient = new CommonHttpClient<>(User.class, token);
        commonHttpClient.doGet(CommonWebService.baseUrlEndPoint() + "/api/users/me/infos?return=full", commonCallBack);
    }

    /**
     * Uses the same token-based client, but parses the response as GlobalUserInfoModel, the type
     * createAccount also expects.
     */
    public static void fetchUserGlobalInfo(final String token,
                                     final CommonCallBack<GlobalUserInfoModel> commonCallBack) {

        CommonHttpClient<GlobalUserInfoModel> commonHttpClient = new CommonHttpClient<>(GlobalUserInfoModel.class, token);
        commonHttpClient.doGet(CommonWebService.baseUrlEndPoint() + "/api/reducer/user-info", commonCallBack);
    }

    /**
     * The email is trimmed and appended to the path; the answer arrives as a plain string for the
     * caller to interpret.
     */
    public static void checkEmailExist(final String email, final CommonCallBack<String> commonCallBack) {

        CommonHttpClient<String> commonHttpClient = new CommonHttpClient<>(String.class);
        commonHttpClient.doGet(CommonWebService.baseUrlEndPoint() + "/api/public/users/email-used/" + email.trim(), commonCallBack);
    }

    public static void checkUsernameExist(final String username, final CommonCallBack<String> commonCallBack) {

        CommonHttpClient<String> commonHttpClient = new CommonHttpClient<>(String.class);
        commonHttpClient.doGet(CommonWebService.baseUrlEndPoint() + "/api/public/users/username-used/" + username.trim(), commonCallBack);
    }

    public static void checkSponsorCode(final String sponsorCode, final CommonCallBack<String> commonCallBack) {

        CommonHttpClient<String> commonHttpClient = new CommonHttpClient<>(String.class);
        commonHttpClient.doGet(CommonWebService.baseUrlEndPoint() + "/api/public/users/sponsor-exist/" + sponsorCode.trim(), commonCallBack);
    }

    /**
     * Only the recipient is trimmed; lang is appended unchanged as a query value, and this POST
     * carries no body map.
     */
    public static void sendOtp(final String recepient, final String lang, final CommonCallBack<String> commonCallBack) {

        CommonHttpClient<String> commonHttpClient = new CommonHttpClient<>(String.class);
        commonHttpClient.doPost(CommonWebService.baseUrlEndPoint() + "/api/public/otp/send/" + recepient.trim()+"?lang="+lang, commonCallBack);
    }

    /**
     * The recipient and the otp become two path segments, the recipient trimmed and the otp as
     * given.
     */
    public static void verifyOtp(final String recepient, final String otp, final CommonCallBack<String> commonCallBack) {

        CommonHttpClient<String> commonHttpClient = new CommonHttpClient<>(String.class);
        commonHttpClient.doPost(CommonWebService.baseUrlEndPoint() + "/api/public/otp/verify/" + recepient.trim()+"/"+otp, commonCallBack);
    }

    /**
     * Unlike sendOtp, this method and activateAccount do not trim the username, so callers should
     * pass it already trimmed.
     */
    public static void sendActivationOtp(final String username, final String lang, final CommonCallBack<String> commonCallBack) {

        CommonHttpClient<String> commonHttpClient = new CommonHttpClient<>(String.class);
        commonHttpClient.doPost(CommonWebService.baseUrlEndPoint() + "/api/register/send-code-activation/" + username+"?lang="+lang, commonCallBack);
    }

    /**
     * Both the username and the otp travel as query parameters rather than path segments.
     */
    public static void activateAccount(final String username, final String otp, final CommonCallBack<String> commonCallBack) {

        CommonHttpClient<String> commonHttpClient = new CommonHttpClient<>(String.class);
        commonHttpClient.doPost(CommonWebService.baseUrlEndPoint() + "/api/register/activate?username=" + username+"&otp="+otp, commonCallBack);
    }


    //reset Password
    public static void sendOtpResetPassword(final String username, final String lang, final CommonCallBack<UserInfos> commonCallBack) {

        // The response is parsed as UserInfos rather than as a string.
        CommonHttpClient<UserInfos> commonHttpClient = new CommonHttpClient<>(UserInfos.class);
        commonHttpClient.doPost(CommonWebService.baseUrlEndPoint() + "/api/public/users/" + username+"/reset-password-request?lang="+lang, commonCallBack);
    }

    /**
     * Unlike the reset request above, these three values go in the POST body map, not in the URL.
     */
    public static void resetPassword(final String username, final String otp, final String newPassword, final CommonCallBack<String> commonCallBack) {

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("username", username);
        paramMap.put("otp", otp);
        paramMap.put("newPassword", newPassword);
        CommonHttpClient<String> commonHttpClient = new CommonHttpClient<>(String.class);
        commonHttpClient.doPost(CommonWebService.baseUrlEndPoint() + "/api/public/users/reset-password", paramMap, commonCallBack);
    }

}
