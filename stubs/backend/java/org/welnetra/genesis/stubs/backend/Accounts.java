// Stand-in for the app's back end (stubs/backend), not part of the app: the in-memory accounts,
// tokens, OTP codes, kiosks (with their wallets and balances), uploads and reports.
package org.welnetra.genesis.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static org.welnetra.genesis.stubs.backend.ReferenceData.str;

/**
 * Everything here lives as long as the process. Callers hold the stand-in's lock.
 */
class Accounts {

    static final long OTP_VALIDITY_MILLIS = 10 * 60 * 1000L;
    static final int OTP_MAX_SENDS_PER_HOUR = 5;
    static final int OTP_MAX_FAILURES = 5;
    static final int LOGIN_MAX_FAILURES = 5;
    static final int REPORTS_MAX_PER_HOUR = 5;
    private static final long HOUR = 60 * 60 * 1000L;

    static class Account {
        JsonObject user;
        String password;
        int failedLogins;
        boolean locked;
        /** Licences bought; none can be, since the licence payment always refuses. */
        final List<JsonObject> licences = new ArrayList<>();
        final List<String> kioskIds = new ArrayList<>();
    }

    static class Otp {
        String code;
        String purpose;
        long createdAt;
        boolean verified;
        boolean used;
        int failures;
    }

    private final SecureRandom random = new SecureRandom();
    private final ReferenceData referenceData;

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();
    final Map<String, Otp> otps = new LinkedHashMap<>();
    final Map<String, List<Long>> otpSends = new LinkedHashMap<>();
    final Map<String, JsonObject> kiosks = new LinkedHashMap<>();
    /** Transactions refused at upload for want of a licence, kept per kiosk. */
    final Map<String, List<JsonObject>> heldTransactions = new LinkedHashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    final Map<String, List<Long>> reportTimes = new LinkedHashMap<>();

    Accounts(ReferenceData referenceData) {
        this.referenceData = referenceData;
    }

    // ---------------------------------------------------------------- lookups

    /** By username, or by e-mail as the reset screen allows; case ignored. */
    Account find(String usernameOrEmail) {
        if (usernameOrEmail == null)
            return null;
        String key = usernameOrEmail.trim().toLowerCase();
        Account account = accounts.get(key);
        if (account != null)
            return account;
        for (Account a : accounts.values()) {
            if (key.equalsIgnoreCase(email(a)))
                return a;
        }
        return null;
    }

    Account findBySponsorCode(String code) {
        for (Account a : accounts.values()) {
            if (code != null && code.equalsIgnoreCase(str(a.user.getAsJsonObject("userInfos"), "sponsorshipCode")))
                return a;
        }
        return null;
    }

    static String email(Account account) {
        return str(account.user.getAsJsonObject("userInfos"), "email");
    }

    /** The account of an "Authorization" header, with or without its "Bearer " prefix. */
    Account byToken(String header) {
        if (header == null)
            return null;
        String token = header.startsWith("Bearer ") ? header.substring(7).trim() : header.trim();
        String username = tokens.get(token);
        return username == null ? null : accounts.get(username);
    }

    String newToken(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(account.user, "username").toLowerCase());
        return "Bearer " + token;
    }

    // ---------------------------------------------------------------- registration

    /**
     * Stores the posted user with ids, a sponsorship code, the countries of its wallets'
     * providers and its kiosks. The account is active only when the OTP sent to its e-mail was
     * verified; without one it stays disabled until activated.
     */
    Account register(JsonObject user, boolean emailVerified) {
        Account account = new Account();
        account.password = str(user, "password");
        account.user = user.deepCopy();
        account.user.remove("password");
        account.user.remove("otpCode");
        account.user.remove("sponsorCode");
        account.user.addProperty("id", UUID.randomUUID().toString());
        account.user.addProperty("accountActivate", emailVerified);
        account.user.add("datation", datation());

        JsonObject userInfos = account.user.getAsJsonObject("userInfos");
        userInfos.addProperty("id", UUID.randomUUID().toString());
        userInfos.addProperty("sponsorshipCode", newSponsorCode());
        userInfos.add("datation", datation());
        account.user.addProperty("userInfosId", str(userInfos, "id"));

        JsonArray posted = userInfos.has("kiosks") ? userInfos.getAsJsonArray("kiosks") : new JsonArray();
        userInfos.remove("kiosks");
        JsonArray countries = userInfos.has("countries") ? userInfos.getAsJsonArray("countries") : new JsonArray();
        for (JsonElement k : posted) {
            JsonObject kiosk = storeKiosk(k.getAsJsonObject(), str(userInfos, "id"));
            account.kioskIds.add(str(kiosk, "id"));
            for (JsonElement w : kiosk.getAsJsonArray("wallets")) {
                JsonObject provider = w.getAsJsonObject().getAsJsonObject("walletProvider");
                String code = provider == null ? null : str(provider, "countryCode");
                if (code != null && !containsCountry(countries, code) && referenceData.country(code) != null)
                    countries.add(referenceData.country(code));
            }
        }
        userInfos.add("countries", countries);
        accounts.put(str(account.user, "username").toLowerCase(), account);
        return account;
    }

    private JsonObject storeKiosk(JsonObject posted, String ownerId) {
        JsonObject kiosk = posted.deepCopy();
        if (str(kiosk, "id") == null || str(kiosk, "id").isEmpty())
            kiosk.addProperty("id", UUID.randomUUID().toString());
        kiosk.remove("owner");
        kiosk.addProperty("ownerId", ownerId);
        kiosk.add("datation", datation());
        JsonArray wallets = kiosk.has("wallets") ? kiosk.getAsJsonArray("wallets") : new JsonArray();
        for (JsonElement w : wallets) {
            JsonObject wallet = w.getAsJsonObject();
            if (str(wallet, "id") == null || str(wallet, "id").isEmpty())
                wallet.addProperty("id", UUID.randomUUID().toString());
            wallet.addProperty("kioskId", str(kiosk, "id"));
            JsonObject provider = wallet.getAsJsonObject("walletProvider");
            String providerId = provider != null ? str(provider, "id") : str(wallet, "walletProviderId");
            JsonObject known = referenceData.byId("walletProviders", providerId);
            if (known != null) {
                wallet.add("walletProvider", known);
                wallet.addProperty("walletProviderId", providerId);
            }
            JsonObject balance = wallet.has("balance") && wallet.get("balance").isJsonObject() ? wallet.getAsJsonObject("balance") : null;
            if (balance != null) {
                if (str(balance, "id") == null || str(balance, "id").isEmpty())
                    balance.addProperty("id", UUID.randomUUID().toString());
                wallet.addProperty("balanceId", str(balance, "id"));
            }
            wallet.add("datation", datation());
        }
        kiosk.add("wallets", wallets);
        kiosks.put(str(kiosk, "id"), kiosk);
        return kiosk;
    }

    private static boolean containsCountry(JsonArray countries, String code) {
        for (JsonElement c : countries) {
            if (c.isJsonObject() && code.equalsIgnoreCase(str(c.getAsJsonObject(), "code")))
                return true;
        }
        return false;
    }

    private String newSponsorCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++)
                sb.append(letters.charAt(random.nextInt(letters.length())));
            code = sb.toString();
        } while (findBySponsorCode(code) != null);
        return code;
    }

    static JsonObject datation() {
        JsonObject datation = new JsonObject();
        datation.addProperty("state", "CREATED");
        datation.addProperty("version", 1);
        return datation;
    }

    // ---------------------------------------------------------------- what is sent back

    JsonArray ownedKiosks(Account account) {
        JsonArray result = new JsonArray();
        for (String id : account.kioskIds)
            result.add(kiosks.get(id).deepCopy());
        return result;
    }

    /** The user as the app reads it: no password, its kiosks in userInfos.kiosks. */
    JsonObject publicUser(Account account) {
        JsonObject user = account.user.deepCopy();
        user.getAsJsonObject("userInfos").add("kiosks", ownedKiosks(account));
        return user;
    }

    /** GlobalUserInfoModel: the user, its kiosks, and a licence only if one is valid (never here). */
    JsonObject globalUserInfo(Account account) {
        JsonObject info = new JsonObject();
        info.add("userInfo", publicUser(account));
        info.add("kiosks", ownedKiosks(account));
        // Always an empty list here, since no account can be given kiosks to manage.
        info.add("managedKiosks", new JsonArray());
        JsonObject licence = validLicence(account);
        if (licence != null)
            info.add("paidLicenceValid", licence);
        return info;
    }

    JsonObject validLicence(Account account) {
        for (JsonObject licence : account.licences) {
            if (licence.has("endDate") && licence.get("endDate").getAsLong() > System.currentTimeMillis())
                return licence;
        }
        return null;
    }

    // ---------------------------------------------------------------- OTP codes

    /**
     * Makes a new 6-digit code for the recipient and writes it to the log, or answers 429 after
     * OTP_MAX_SENDS_PER_HOUR sends within the hour.
     */
    int sendOtp(String recipient, String purpose) {
        String key = recipient.trim().toLowerCase();
        long now = System.currentTimeMillis();
        List<Long> sends = otpSends.computeIfAbsent(key, k -> new ArrayList<>());
        sends.removeIf(t -> now - t > HOUR);
        if (sends.size() >= OTP_MAX_SENDS_PER_HOUR)
            return 429;
        sends.add(now);
        Otp otp = new Otp();
        otp.code = String.valueOf(100000 + random.nextInt(900000));
        otp.purpose = purpose;
        otp.createdAt = now;
        otps.put(key, otp);
        // The code is only printed to standard output, not e-mailed to the recipient;
        // BackendStandIn.lastOtp reads it back from otps.
        BackendStandIn.log("OTP for " + key + " (" + purpose + "): " + otp.code);
        return 200;
    }

    /**
     * The statuses the OTP screen handles: 470 no code for that recipient, 409 already used, 429
     * too many wrong tries, 403 expired, 400 wrong code; 200 when it matches.
     */
    int checkOtp(String recipient, String code) {
        Otp otp = recipient == null ? null : otps.get(recipient.trim().toLowerCase());
        if (otp == null)
            return 470;
        if (otp.used)
            return 409;
        if (otp.failures >= OTP_MAX_FAILURES)
            return 429;
        if (System.currentTimeMillis() - otp.createdAt > OTP_VALIDITY_MILLIS)
            return 403;
        if (!otp.code.equals(code == null ? null : code.trim())) {
            otp.failures++;
            return 400;
        }
        return 200;
    }

    Otp otp(String recipient) {
        return otps.get(recipient.trim().toLowerCase());
    }

    // ---------------------------------------------------------------- reports

    /** Keeps the report, or answers 429 after REPORTS_MAX_PER_HOUR reports of one e-mail. */
    int report(JsonObject report) {
        String key = str(report, "reporterEmail").toLowerCase();
        long now = System.currentTimeMillis();
        List<Long> times = reportTimes.computeIfAbsent(key, k -> new ArrayList<>());
        times.removeIf(t -> now - t > HOUR);
        if (times.size() >= REPORTS_MAX_PER_HOUR)
            return 429;
        times.add(now);
        reports.add(report);
        BackendStandIn.log("Transaction reported by " + key + ": " + str(report, "reporterNotes"));
        return 201;
    }
}
