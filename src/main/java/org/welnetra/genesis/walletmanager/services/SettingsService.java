/*
 * Stores app settings and session data through UserPreferenceService, one string key per value. It
 * covers the selected wallet and kiosk, the signed-in user, display flags, timestamps, bearer
 * tokens, user profiles, USSD code lists, wallet operation lists and the theme. Tokens, profiles
 * and USSD lists are kept in string-to-string maps. Each write reads the whole map, changes one
 * entry and saves the whole map back. Licence checks follow a chain: the stored wallet user gives
 * a username, the username picks a profile JSON from the profile map, and the parsed profile
 * supplies the licence.
 */
package org.welnetra.genesis.walletmanager.services;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.domain.consts.OperationGroup;
import org.welnetra.genesis.common.domain.entities.Kiosk;
import org.welnetra.genesis.common.domain.entities.User;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.domain.entities.Wallet;
import org.welnetra.genesis.common.domain.entities.WalletOperation;
import org.welnetra.genesis.common.domain.webservices.models.GlobalUserInfoModel;
import org.welnetra.genesis.common.services.UserPreferenceService;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletkioskmanager.models.dto.Licence;
import org.welnetra.genesis.walletmanager.activities.config.theme.Theme;

public class SettingsService {

    /**
     * These strings are the preference names under which values are stored, so renaming one makes
     * earlier saved data unreachable under the new name. Wallet operation lists are stored under
     * keys built at run time in the form group name, dash, provider id, so they are not listed
     * here.
     */
    private static final String THEME_SAVED_KEY = "THEME_SAVED";

    private static final String SELECTED_WALLET_PREFERENCE_KEY = "WALLET";

    private static final String SELECTED_KIOSK_PREFERENCE_KEY = "KIOSK";

    private static final String USER_PREFERENCE_KEY = "WALLET_USER";

    private static final String INITIALIZATION_STATE_PREFERENCE_KEY = "INITIALIZATION_STATE_PREFERENCE_KEY";

    private static final String USSD_PROVIDER_PREFERENCE_KEY = "USSD_PROVIDER_V2_PREFERENCE_KEY";

    private static final String DISPLAY_USSD_CODE_KEY = "USSD_CODE";

    private static final String OTP_ACTIVITY_HAS_OPENED_MAP_KEY = "OTP_ACTIVITY_HAS_OPENED_MAP";

    private static final String DISPLAY_STEP_BY_STEP_ADVISE_KEY = "STEP_BY_STEP_ADVISE";

    private static final String DISPLAY_USSD_PAYMENT_FRAUD_WARNING_KEY = "USSD_PAYMENT_FRAUD_WARNING";

    private static final String VERSION_BEFORE_SMS_PERMISSION_KEY = "VERSION_BEFORE_SMS_PERMISSION";

    private static final String LAST_SCAN_TRANSACTION_KEY = "LAST_SCAN_TRANSACTION";

    private static final String UNCENSORED_OPERATION_RUN_KEY = "UNCENSORED_OPERATION_RUN";

    private static final String LAST_SUCCESS_CONNECTION_KEY = "LAST_SUCCESS_CONNECTION_KEY";

    private static final String BEARER_TOKEN_MAP_KEY = "BEARER_TOKEN_MAP_KEY";

    private static final String APP_VERSION_KEY = "APP_VERSION";

    private static final String PROFILE_MAP_KEY = "PROFILE_MAP_KEY";

    public static void setSelectedWallet(final Context context, Wallet wallet) {
        UserPreferenceService.save(context, SELECTED_WALLET_PREFERENCE_KEY, wallet);
    }

    public static Wallet getSelectedWallet(final Context context) {
        return UserPreferenceService.get(context, SELECTED_WALLET_PREFERENCE_KEY, Wallet.class);
    }

    public static void setSelectedKiosk(final Context context, Kiosk kiosk) {
        UserPreferenceService.save(context, SELECTED_KIOSK_PREFERENCE_KEY, kiosk);
    }

    public static Kiosk getSelectedKiosk(final Context context) {
        return UserPreferenceService.get(context, SELECTED_KIOSK_PREFERENCE_KEY, Kiosk.class);
    }

    /**
     * Filters the stored kiosk's wallets by provider id and returns a new list. The list is empty
     * when no kiosk is stored or none match. Each wallet's provider id must be non-null, because
     * equals is called on it rather than on the argument.
     */
    public static List<Wallet> getSelectedKioskWallets(final Context context, final String providerId) {
        final List<Wallet> wallets = new ArrayList<>();
        final Kiosk kiosk = getSelectedKiosk(context);
        if (kiosk != null) {
            for (final Wallet wallet : kiosk.getWallets()) {
                if (wallet.getWalletProviderId().equals(providerId)) {
                    wallets.add(wallet);
                }
            }
        }
        return wallets;
    }

    public static void saveWalletUser(final Context context, User user) {
        UserPreferenceService.save(context, USER_PREFERENCE_KEY, user);
    }

    public static User getWalletUser(final Context context) {
        return UserPreferenceService.get(context, USER_PREFERENCE_KEY, User.class);
    }

    public static void saveInitializationState(final Context context, Boolean state) {
        UserPreferenceService.save(context, INITIALIZATION_STATE_PREFERENCE_KEY, state);
    }

    /**
     * A missing stored value counts as not initialized, so a fresh install reports false until
     * saveInitializationState(true) is called.
     */
    public static boolean isAppInitialized(final Context context) {
        final Boolean state = UserPreferenceService.get(context, INITIALIZATION_STATE_PREFERENCE_KEY, Boolean.class);
        return state == null ? false : state;
    }

    public static void saveDisplayUssdCodeValue(final Context context, Boolean state) {
        UserPreferenceService.save(context, DISPLAY_USSD_CODE_KEY, state);
    }

    /**
     * Returns the boxed value as stored, so callers get null when the flag was never saved and
     * must choose their own default.
     */
    public static Boolean getDisplayUssdCodeValue(final Context context) {
       return UserPreferenceService.get(context, DISPLAY_USSD_CODE_KEY, Boolean.class);
    }

    public static void saveDisplayStepByStepAdviseValue(final Context context, Boolean state) {
        UserPreferenceService.save(context, DISPLAY_STEP_BY_STEP_ADVISE_KEY, state);
    }

    public static Boolean getDisplayUssdPaymentFraudWarningValue(final Context context) {
        return UserPreferenceService.get(context, DISPLAY_USSD_PAYMENT_FRAUD_WARNING_KEY, Boolean.class);
    }

    public static void saveDisplayUssdPaymentFraudWarningValue(final Context context, Boolean state) {
         UserPreferenceService.save(context, DISPLAY_USSD_PAYMENT_FRAUD_WARNING_KEY, state);
    }

    /**
     * Copies every entry of the stored map into a new Bundle as string extras. It returns null
     * when no map is stored, while a stored empty map gives an empty Bundle, so callers can tell
     * "never saved" from "saved with no entries".
     */
    public static Bundle getExtrasOtpActivityOpenedValue(final Context context) {
        final Bundle extras = new Bundle();
        HashMap<String, String> map = UserPreferenceService.get(context, OTP_ACTIVITY_HAS_OPENED_MAP_KEY, HashMap.class);
        if (map != null) {
            for (String key : map.keySet()) {
                final String value = map.get(key);
                extras.putString(key, value);
            }
            return extras;
        }
        return null;
    }

    public static void saveOtpActivityHasOpenedValue(final CommonActivity activity, HashMap<String, String> value) {
        UserPreferenceService.save(activity, OTP_ACTIVITY_HAS_OPENED_MAP_KEY, value);
    }

    /**
     * Writes null under the same key that saveOtpActivityHasOpenedValue uses.
     */
    public static void removeOtpActivityHasOpenedValue(final CommonActivity activity) {
        UserPreferenceService.save(activity, OTP_ACTIVITY_HAS_OPENED_MAP_KEY, null);
    }

    public static Boolean getDisplayStepByStepAdviseValue(final Context context) {
        return UserPreferenceService.get(context, DISPLAY_STEP_BY_STEP_ADVISE_KEY, Boolean.class);
    }

    public static void saveVersionBeforeSmsPermissionValue(final Context context, Boolean state) {
        UserPreferenceService.save(context, VERSION_BEFORE_SMS_PERMISSION_KEY, state);
    }

    public static Boolean getVersionBeforeSmsPermission(final Context context) {
        return UserPreferenceService.get(context, VERSION_BEFORE_SMS_PERMISSION_KEY, Boolean.class);
    }

    /**
     * The Long is stored as given; this class does not set its unit or clock source.
     */
    public static void saveLastScanTransactionDateValue(final Context context, Long state) {
        UserPreferenceService.save(context, LAST_SCAN_TRANSACTION_KEY, state);
    }

    public static Long getLastScanTransactionDate(final Context context) {
        return UserPreferenceService.get(context, LAST_SCAN_TRANSACTION_KEY, Long.class);
    }

    public static HashMap<String, String> getUncensoredOperationRequestMap(final Context context) {
        return UserPreferenceService.get(context, UNCENSORED_OPERATION_RUN_KEY, HashMap.class);
    }

    /**
     * Private setter with no caller in this class; the public getter above reads the same key.
     */
    private static void setUncensoredOperationRequests(final Context context, HashMap<String, String> values) {
        UserPreferenceService.save(context, UNCENSORED_OPERATION_RUN_KEY, values);
    }

    public static String getAppVersionSaved(final Context context) {
        return UserPreferenceService.get(context, APP_VERSION_KEY, String.class);
    }

    /**
     * The version string written here is the same literal that isNewAppVersion compares against,
     * so both must change together.
     */
    public static void setAppVersionSaved(final Context context) {
        UserPreferenceService.save(context, APP_VERSION_KEY, "1.3.4");
    }

    /**
     * Decides whether the stored version differs from the current one. With no stored version, a
     * saved SMS-permission flag of any value means an older install, so it returns true. Otherwise
     * it records the current version and returns false. With a stored version it returns true only
     * if the strings differ, for example "1.3.3" gives true and "1.3.4" gives false. It never
     * updates a stored version that differs; setAppVersionSaved must be called for that.
     */
    public static boolean isNewAppVersion(final Context context) {
        final String savedVersion = getAppVersionSaved(context);
        if (TextUtils.isEmpty(savedVersion)) {
            final Boolean versionBeforeSmsPermission = getVersionBeforeSmsPermission(context);
            if (versionBeforeSmsPermission != null) {
                return true;
            } else {
                setAppVersionSaved(context);
            }
            return false;
        } else {
            return !"1.3.4".equals(savedVersion);
        }
    }

    /**
     * Replaces the whole list for one provider and group. For example, group PAYMENT and provider
     * "42" give the key "PAYMENT-42", the same key getWalletOperations builds.
     */
    public static void saveWalletOperations(final Context context, String walletProviderId, OperationGroup operationGroup, List<WalletOperation> values) {
        final String key = operationGroup.name() + "-" + walletProviderId;
        UserPreferenceService.save(context, key, values);
    }

    /**
     * Merges new operations into the stored list for this provider and group, using equals to skip
     * ones already present. For example, stored [A, B] and values (B, C) give [A, B, C], which is
     * then saved. If nothing new was added the size is unchanged and no write happens. With no
     * stored list or an empty one, the given values are saved as they are.
     */
    public static void addWalletOperation(final Context context, String walletProviderId, OperationGroup operationGroup, WalletOperation... values) {
        final List<WalletOperation> savedWalletOperations = getWalletOperations(context, walletProviderId, operationGroup);
        if (savedWalletOperations != null && !savedWalletOperations.isEmpty()) {
            int currentSize = savedWalletOperations.size();
            for (final WalletOperation newWalletOperationValue : values) {
                if (!savedWalletOperations.contains(newWalletOperationValue)) {
                    savedWalletOperations.add(newWalletOperationValue);
                }
            }
            if (savedWalletOperations.size() != currentSize) {
                saveWalletOperations(context, walletProviderId, operationGroup, savedWalletOperations);
            }
        } else {
            saveWalletOperations(context, walletProviderId,operationGroup, Arrays.asList(values));
        }
    }

    /**
     * Takes the group from the operation itself, so the operation's getOperationGroup must be
     * non-null for the key to be built.
     */
    public static void addWalletOperation(final Context context, String walletProviderId, WalletOperation walletOperation) {
        addWalletOperation(context, walletProviderId, walletOperation.getOperationGroup(), walletOperation);
    }

    public static List<WalletOperation> getWalletOperations(final Context context, String walletProviderId, OperationGroup operationGroup) {
        final String key = operationGroup.name() + "-" + walletProviderId;
        return UserPreferenceService.getAsList(context, key, WalletOperation.class);
    }

    public static void lastSuccessConnectionNow(final Context context) {
        saveLastSuccessConnection(context, new Date());
    }

    public static void lastSuccessConnectionClear(final Context context) {
        saveLastSuccessConnection(context, null);
    }

    /**
     * Dates are stored as epoch milliseconds in a Long, and getLastSuccessConnection rebuilds the
     * Date from that number. A null date is passed to the store as null.
     */
    public static void saveLastSuccessConnection(final Context context, Date value) {
        UserPreferenceService.save(context, LAST_SUCCESS_CONNECTION_KEY, value == null ? null : value.getTime());
    }

    public static Date getLastSuccessConnection(final Context context) {
        Long value = UserPreferenceService.get(context, LAST_SUCCESS_CONNECTION_KEY, Long.class);
        return value == null ? null : new Date(value);
    }

    private static HashMap<String, String> getBearerTokenMap(final Context context) {
        return UserPreferenceService.get(context, BEARER_TOKEN_MAP_KEY, HashMap.class);
    }

    private static void saveBearerTokenMap(final Context context, HashMap<String, String> map) {
        UserPreferenceService.save(context, BEARER_TOKEN_MAP_KEY, map);
    }

    /**
     * Keeps one token per username in a shared map. A second call for the same username overwrites
     * its token, and other users' tokens are kept. The whole map is rewritten on each call.
     */
    public static void saveBearerToken(final Context context, final String username, final String token) {
        HashMap<String, String> map = getBearerTokenMap(context);
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(username, token);
        saveBearerTokenMap(context, map);
    }

    /**
     * Looks up the token of the currently stored wallet user. It returns null if no user is stored
     * or that username has no token.
     */
    public static String getUserToken(final Context context) {
        User walletUser = getWalletUser(context);
        if (walletUser == null) {
            return null;
        }
        return getBearerToken(context, walletUser.getUsername());
    }

    public static String getBearerToken(final Context context, final String username) {
        HashMap<String, String> map = getBearerTokenMap(context);
        if (map != null && !map.isEmpty() && map.containsKey(username)) {
            return map.get(username);
        } else {
            return null;
        }
    }

    /**
     * Only the last-successful-connection time is cleared here; the stored user, tokens and
     * profiles are left in place.
     */
    public static void logOut(final Context context) {
        saveLastSuccessConnection(context, null);
    }

    private static HashMap<String, String> getProfileMap(final Context context) {
        return UserPreferenceService.get(context, PROFILE_MAP_KEY, HashMap.class);
    }

    private static void saveProfileMap(final Context context, HashMap<String, String> map) {
        UserPreferenceService.save(context, PROFILE_MAP_KEY, map);
    }

    /**
     * Serializes the whole profile to JSON and files it under the username from its user info,
     * replacing any earlier profile for that user. getUserInfo must be non-null.
     */
    public static void saveProfile(final Context context, GlobalUserInfoModel profile) {
        HashMap<String, String> map = getProfileMap(context);
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(profile.getUserInfo().getUsername(), UtilService.objectToJson(profile));
        saveProfileMap(context, map);
    }

    public static boolean licenceValid(Context context) {
        User selectedWallet = getWalletUser(context);
        return selectedWallet != null && licenceValid(context, selectedWallet.getUsername());
    }

    /**
     * A licence counts as valid up to and including its end instant: the current time in
     * milliseconds is compared with getEndDate in milliseconds using <=. The end date must be
     * non-null once a licence is found.
     */
    public static boolean licenceValid(final Context context, final String username) {
        final Licence licence = getLicenceValid(context, username);
        return licence != null && Calendar.getInstance().getTime().getTime() <= licence.getEndDate().getTime();
    }

    /**
     * A paid licence takes priority, and the offered licence is used only when the profile has no
     * paid one. The result is null when no profile is stored for the username or it has neither
     * licence.
     */
    public static Licence getLicenceValid(final Context context, final String username) {
        final GlobalUserInfoModel profile = getProfile(context, username);
        Licence licence = null;
        if (profile != null) {
            licence = profile.getPaidLicenceValid();
            if (licence == null) {
               licence = profile.getOfferedLicenceValid();
            }
        }
        return licence;
    }

    public static GlobalUserInfoModel getProfile(Context context) {
        User selectedWallet = getWalletUser(context);
        if (selectedWallet == null) {
            return null;
        }
        return getProfile(context, selectedWallet.getUsername());
    }

    /**
     * Parses the stored JSON again on every call, so each call returns a new object. Changes to it
     * are kept only if passed back to saveProfile.
     */
    public static GlobalUserInfoModel getProfile(final Context context, final String username) {

        HashMap<String, String> map = getProfileMap(context);

        if (map != null && !map.isEmpty() && map.containsKey(username)) {
            final String profile = map.get(username);
            return UtilService.jsonToObject(profile, GlobalUserInfoModel.class);
        } else {
            return null;
        }
    }

    private static HashMap<String, String> getUssdProviderMap(final Context context) {
        return UserPreferenceService.get(context, USSD_PROVIDER_PREFERENCE_KEY, HashMap.class);
    }

    private static void saveUssdProviderMap(final Context context, HashMap<String, String> map) {
        UserPreferenceService.save(context, USSD_PROVIDER_PREFERENCE_KEY, map);
    }

    /**
     * The map key is the operation code joined directly to the provider id with no separator,
     * matching the type plus provider id key used when saving. It returns an empty list when
     * nothing is stored for that key.
     */
    public static List<Ussd> getUssds(final Context context, String walletOperationCode, String walletProviderId) {
        String key = walletOperationCode + walletProviderId;
        HashMap<String, String> map = getUssdProviderMap(context);
        if (map != null && !map.isEmpty() && map.containsKey(key)) {
            final String json = map.get(key);
            return UtilService.jsonToList(json, Ussd.class);
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * The key is taken from the first element only, so every element is filed under that element's
     * type and provider id. The list must be non-null; an empty list writes nothing.
     */
    public static void saveUssdsAsPreference(final Context context, List<Ussd> ussds) {
        if (!ussds.isEmpty()) {
            String key = ussds.get(0).getType() + ussds.get(0).getWalletProviderId();
            HashMap<String, String> map = getUssdProviderMap(context);
            if (map == null) {
                map = new HashMap<>();
            }
            map.put(key, UtilService.objectToJson(ussds));
            saveUssdProviderMap(context, map);
        }
    }

    /**
     * Merges USSD entries into an existing, non-empty stored map. With no map stored it writes
     * nothing and returns false. For a key already present, a saved entry equal to the new one is
     * replaced in place, otherwise the new one is appended. A key not yet present gets a
     * one-element list and also registers the USSD's wallet operation. The method returns true
     * only when at least one new key was added, not for replacements or appends. The map is saved
     * once after the loop.
     */
    public static boolean updateUssdPreferences(final Context context, List<Ussd> ussds) {
        boolean ussdUpdated = false;
        if (ussds != null && !ussds.isEmpty()) {
            HashMap<String, String> map = getUssdProviderMap(context);
            if (map != null && !map.isEmpty()) {
                for (final Ussd newUssd : ussds) {
                    final String key = newUssd.getType() + newUssd.getWalletProviderId();
                    if (map.containsKey(key)) {
                        List<Ussd> savedUssds = UtilService.jsonToList(map.get(key), Ussd.class);
                        if (savedUssds != null) {
                            // indexOf relies on Ussd equality, so what counts as the same USSD
                            // depends on its equals method.
                            int index = savedUssds.indexOf(newUssd);
                            if (index != -1 ) {
                                savedUssds.set(index, newUssd);
                            } else {
                                savedUssds.add(newUssd);
                            }
                        } else {
                            savedUssds = new ArrayList<>();
                            savedUssds.add(newUssd);
                        }
                        map.put(key, UtilService.objectToJson(savedUssds));
                    } else {
                        map.put(key, UtilService.objectToJson(Collections.singleton(newUssd)));
                        addWalletOperation(context, newUssd.getWalletProviderId(), newUssd.getWalletOperation());
                        ussdUpdated = true;
                    }
                }
                saveUssdProviderMap(context, map);
            }
        }
        return ussdUpdated;
    }

    /**
     * Attaches the paid licence to the stored profile of the licence's user and saves that profile
     * again. Nothing is written if the licence has no user or no profile is stored for that
     * username.
     */
    public static void saveLicencePaidOwner(Context context, Licence licence) {
        if (licence.getUser() != null) {
            final GlobalUserInfoModel profile = getProfile(context, licence.getUser().getUsername());
            if (profile != null) {
                profile.setPaidLicenceValid(licence);
                saveProfile(context, profile);
            }
        }
    }

    /**
     * Only the enum constant's name is stored, so renaming a Theme constant makes a previously
     * saved theme unreadable.
     */
    public static void saveTheme(final Context context, Theme theme) {
        UserPreferenceService.save(context, THEME_SAVED_KEY, theme.name());
    }

    public static Theme getTheme(final Context context) {
        final String theme =  UserPreferenceService.getAsString(context, THEME_SAVED_KEY);
        // valueOf throws for a missing or unknown name, and the catch turns both cases into a null
        // return, so callers must handle a null theme.
        try {
            return Theme.valueOf(theme);
        } catch (Exception ex) {
            return null;
        }
    }

}
