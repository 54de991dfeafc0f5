// Stand-in for the app's back end (stubs/backend), not part of the app: a small HTTP server on
// 127.0.0.1 that answers the endpoints the *WebService classes call, in place of
// https://api.example. Start it with main (see README, "Stand-ins") or in-process with start().
package org.welnetra.genesis.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import static org.welnetra.genesis.stubs.backend.ReferenceData.str;

public class BackendStandIn {

    /** Where data.json is read from, unless -Dbackend.data names another file. */
    public static final String DEFAULT_DATA_FILE = "stubs/backend/data.json";

    private static BackendStandIn running;

    private final HttpServer server;
    private final ReferenceData referenceData;
    private final Accounts accounts;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private BackendStandIn(int port, Path dataFile) throws IOException {
        referenceData = new ReferenceData(dataFile);
        accounts = new Accounts(referenceData);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /**
     * Starts the stand-in on an ephemeral port once per process and returns its base URL
     * ("http://127.0.0.1:PORT"); later calls return the same URL.
     */
    public static synchronized String start() throws IOException {
        return start(0);
    }

    public static synchronized String start(int port) throws IOException {
        if (running == null)
            running = new BackendStandIn(port, Paths.get(System.getProperty("backend.data", DEFAULT_DATA_FILE)));
        return running.baseUrl();
    }

    /** The last OTP code made for a recipient, as the log shows it; null if none. */
    public static synchronized String lastOtp(String recipient) {
        if (running == null)
            return null;
        synchronized (running) {
            Accounts.Otp otp = running.accounts.otp(recipient);
            return otp == null ? null : otp.code;
        }
    }

    /** The transactions held for a kiosk (uploaded without a valid licence), as JSON objects. */
    public static synchronized List<JsonObject> heldTransactions(String kioskId) {
        if (running == null)
            return new ArrayList<>();
        synchronized (running) {
            return new ArrayList<>(running.accounts.heldTransactions.getOrDefault(kioskId, new ArrayList<>()));
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The start command: java ... BackendStandIn [port], port 8080 by default. */
    public static void main(String[] args) throws IOException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        log("listening on " + url + " (data: " + System.getProperty("backend.data", DEFAULT_DATA_FILE) + ")");
        log("point the app at it with -Dbackend.url=" + url + " -Dbackend.web.url=" + url + "/web");
    }

    static void log(String message) {
        System.out.println("[backend stand-in] " + message);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    /** One answer: status, JSON body (or null), extra headers. */
    private static class Reply {
        final int status;
        final String body;
        final Map<String, String> headers = new LinkedHashMap<>();
        String contentType = "application/json; charset=utf-8";

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private static class Request {
        String method;
        List<String> path;
        Map<String, String> query = new LinkedHashMap<>();
        String body;
        String authorization;
        String applicationType;

        JsonElement json() {
            return body == null || body.isEmpty() ? null : JsonParser.parseString(body);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = new ArrayList<>();
        for (String segment : exchange.getRequestURI().getRawPath().split("/")) {
            if (!segment.isEmpty())
                request.path.add(decode(segment));
        }
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            // The app writes "&&" between some parameters: empty pieces are skipped.
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty())
                    continue;
                int eq = pair.indexOf('=');
                request.query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        try (InputStream in = exchange.getRequestBody()) {
            request.body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        request.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        request.applicationType = exchange.getRequestHeaders().getFirst("APPLICATION-TYPE");

        Reply reply;
        try {
            synchronized (this) {
                reply = route(request);
            }
        } catch (RuntimeException e) {
            // A body that is not the JSON the endpoint reads.
            reply = error(400, "Bad request: " + e.getMessage());
        }
        log(request.method + " " + exchange.getRequestURI() + " -> " + reply.status);

        byte[] bytes = reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        // The JDK server drops idle connections on its own; closing each one after its reply
        // leaves the app's client no pooled connection that the server has dropped.
        exchange.getResponseHeaders().set("Connection", "close");
        for (Map.Entry<String, String> header : reply.headers.entrySet())
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private Reply ok(JsonElement body) {
        return new Reply(200, gson.toJson(body));
    }

    /** The String-typed calls: UtilService hands a String body over as it is, so it is plain text. */
    private static Reply text(String value) {
        Reply reply = new Reply(200, value);
        reply.contentType = "text/plain; charset=utf-8";
        return reply;
    }

    private static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        return new Reply(status, body.toString());
    }

    private static Reply orNotFound(JsonElement found, String what) {
        return found == null ? error(404, what + " not found") : new Reply(200, found.toString());
    }

    // ---------------------------------------------------------------- routes

    private static final Pattern NUMBER = Pattern.compile("-?[0-9]+");

    private Reply route(Request r) {
        String path = "/" + String.join("/", r.path);
        List<String> p = r.path;
        boolean get = r.method.equals("GET"), post = r.method.equals("POST"), put = r.method.equals("PUT");

        // Accounts
        if (post && path.equals("/login")) return login(r.json().getAsJsonObject());
        if (post && path.equals("/api/register")) return register(r);
        if (post && p.size() == 4 && path.startsWith("/api/register/send-code-activation/")) return sendActivationCode(p.get(3));
        if (post && path.equals("/api/register/activate")) return activate(r.query.get("username"), r.query.get("otp"));
        if (get && path.equals("/api/users/me/infos")) return withAccount(r, a -> ok(accounts.publicUser(a)));
        if (get && path.equals("/api/reducer/user-info")) return withAccount(r, a -> ok(accounts.globalUserInfo(a)));
        if (get && p.size() == 5 && path.startsWith("/api/public/users/email-used/")) return emailUsed(p.get(4));
        if (get && p.size() == 5 && path.startsWith("/api/public/users/username-used/"))
            return accounts.accounts.containsKey(p.get(4).toLowerCase()) ? text(p.get(4)) : error(404, "Username not used");
        if (get && p.size() == 5 && path.startsWith("/api/public/users/sponsor-exist/")) {
            Accounts.Account sponsor = accounts.findBySponsorCode(p.get(4));
            return sponsor == null ? error(404, "Sponsorship code not found") : text(str(sponsor.user, "username"));
        }
        if (post && path.equals("/api/public/users/password-sender")) return sendPassword(r.json().getAsJsonObject());
        if (post && p.size() == 5 && p.get(4).equals("reset-password-request") && path.startsWith("/api/public/users/"))
            return resetPasswordRequest(p.get(3));
        if (post && path.equals("/api/public/users/reset-password")) return resetPassword(r.json().getAsJsonObject());
        if (post && p.size() == 5 && path.startsWith("/api/public/otp/send/"))
            return accounts.sendOtp(p.get(4), "email-verification") == 200 ? text(p.get(4)) : error(429, "Too many OTP requests");
        if (post && p.size() == 6 && path.startsWith("/api/public/otp/verify/")) return verifyOtp(p.get(4), p.get(5));

        // Reference data
        if (get && p.size() >= 3 && p.get(0).equals("api") && p.get(1).equals("public")) {
            Reply reply = referenceRoute(r, p.get(2), p.size() == 4 ? p.get(3) : null);
            if (reply != null)
                return reply;
        }
        if (post && path.equals("/api/public/wallet-operations/search-update")) return searchUpdate(r);

        // Kiosks
        if (get && path.equals("/api/kiosks/me")) return withAccount(r, a -> myKiosks(a, r.query.get("countryCode")));
        if (post && p.size() == 4 && path.startsWith("/api/kiosks/") && p.get(3).equals("transactions")) return uploadTransactions(r, p.get(2));
        if (put && p.size() == 4 && path.startsWith("/api/kiosks/") && p.get(3).equals("balance")) return putBalance(r, p.get(2));

        // Support, licence
        if (post && path.equals("/api/public/support/reported-transactions")) return reportTransaction(r.json().getAsJsonObject());
        if (get && path.equals("/api/ussd-payments/license")) return licencePayment(r);
        if (post && path.equals("/api/ussd-payment-transactions")) return licencePayment(r);

        // The web platform (sign-in and transactions pages the app opens in a browser)
        if (get && p.size() >= 2 && p.get(0).equals("web")) return webPage(r);

        return error(404, "No endpoint " + r.method + " " + path);
    }

    private Reply referenceRoute(Request r, String resource, String id) {
        ReferenceData.Filter filter = filter(r);
        String type = applicationType(r);
        switch (resource) {
            case "countries":
                return id != null ? orNotFound(referenceData.country(id), "Country") : ok(referenceData.countries(filter));
            case "wallet-providers":
                return id != null ? orNotFound(referenceData.byId("walletProviders", id), "Wallet provider") : ok(referenceData.walletProviders(filter));
            case "message-recognition-methods":
                return id != null ? orNotFound(referenceData.byId("messageRecognitionMethods", id), "Message recognition method")
                        : ok(referenceData.messageRecognitionMethods(filter, type));
            case "data-extraction-methods":
                return id != null ? orNotFound(referenceData.byId("dataExtractionMethods", id), "Data extraction method")
                        : ok(referenceData.dataExtractionMethods(filter, type));
            case "fees":
                return id != null ? orNotFound(referenceData.byId("fees", id), "Fee") : ok(referenceData.fees(filter));
            case "companies":
                return id != null ? orNotFound(referenceData.byId("companies", id), "Company") : ok(referenceData.companies(filter));
            case "ussds":
                return id != null ? orNotFound(referenceData.byId("ussds", id), "Ussd") : ok(referenceData.ussds(filter));
            case "Ussd-execution-process":
                return id != null ? orNotFound(referenceData.byId("ussdExecutionProcesses", id), "Ussd execution process")
                        : ok(referenceData.ussdExecutionProcesses(filter));
            case "wallet-operations":
                return id != null ? orNotFound(referenceData.byId("walletOperations", id), "Wallet operation") : ok(referenceData.walletOperations(filter));
            case "kiosks":
                return id != null ? orNotFound(accounts.kiosks.get(id), "Kiosk") : ok(publicKiosks(filter));
            case "flat-rates":
                return ok(referenceData.flatRates(r.query.get("countryCode")));
            case "reducer":
                if ("app-config".equals(id)) return ok(appConfiguration(filter, type));
                return null;
            default:
                return null;
        }
    }

    /** countryCode, providers (comma list; empty means none) and lastVersion ("null" means all). */
    private static ReferenceData.Filter filter(Request r) {
        ReferenceData.Filter filter = new ReferenceData.Filter();
        filter.countryCode = r.query.get("countryCode");
        if (r.query.containsKey("providers")) {
            filter.providerIds = new LinkedHashSet<>();
            for (String id : r.query.get("providers").split(","))
                if (!id.trim().isEmpty()) filter.providerIds.add(id.trim());
        }
        String version = r.query.get("lastVersion");
        filter.lastVersion = version != null && NUMBER.matcher(version).matches() ? Long.valueOf(version) : null;
        return filter;
    }

    /** The APPLICATION-TYPE header the app sends; UNDEFINED (no database yet) filters nothing. */
    private static String applicationType(Request r) {
        return r.applicationType == null || r.applicationType.equals("UNDEFINED") ? null : r.applicationType;
    }

    private interface AccountAction {
        Reply run(Accounts.Account account);
    }

    private Reply withAccount(Request r, AccountAction action) {
        Accounts.Account account = accounts.byToken(r.authorization);
        return account == null ? error(401, "Full authentication is required to access this resource") : action.run(account);
    }

    // ---------------------------------------------------------------- accounts

    /** 401 bodies carry the words LoginActivity looks for: "bad", "disabled", "locked". */
    private Reply login(JsonObject credentials) {
        Accounts.Account account = accounts.find(str(credentials, "username"));
        if (account == null)
            return error(401, "Bad credentials");
        if (account.locked)
            return error(401, "User account is locked");
        if (!account.password.equals(str(credentials, "password"))) {
            if (++account.failedLogins >= Accounts.LOGIN_MAX_FAILURES)
                account.locked = true;
            return error(401, "Bad credentials");
        }
        if (!account.user.get("accountActivate").getAsBoolean())
            return error(401, "User is disabled");
        account.failedLogins = 0;
        Reply reply = new Reply(200, null);
        reply.headers.put("Authorization", accounts.newToken(account));
        return reply;
    }

    private Reply register(Request r) {
        JsonObject user = r.json().getAsJsonObject();
        JsonObject userInfos = user.has("userInfos") ? user.getAsJsonObject("userInfos") : null;
        String username = str(user, "username"), password = str(user, "password");
        String email = userInfos == null ? null : str(userInfos, "email");
        if (isEmpty(username) || isEmpty(password) || isEmpty(email))
            return error(400, "Username, password and e-mail are required");
        if (accounts.accounts.containsKey(username.trim().toLowerCase()))
            return error(409, "Username already used");
        if (accounts.find(email) != null)
            return error(409, "E-mail already used");
        String sponsorCode = r.query.get("sponsorshipCode");
        if (sponsorCode != null && accounts.findBySponsorCode(sponsorCode) == null)
            return error(400, "Sponsorship code not found");
        // The code checked on the OTP screen proves the e-mail; it is used up here.
        String otpCode = r.query.get("otp");
        boolean emailVerified = false;
        if (otpCode != null) {
            Accounts.Otp otp = accounts.otp(email);
            if (otp == null || !otp.verified || otp.used || !otp.code.equals(otpCode))
                return error(400, "The OTP code does not match a verified code of this e-mail");
            otp.used = true;
            emailVerified = true;
        }
        Accounts.Account account = accounts.register(user, emailVerified);
        log("registered " + username + " (" + email + "), " + account.kioskIds.size() + " kiosk(s)"
                + (emailVerified ? "" : ", disabled until activated"));
        Reply reply = new Reply(201, accounts.globalUserInfo(account).toString());
        return "global".equals(r.query.get("return")) ? reply : new Reply(201, accounts.publicUser(account).toString());
    }

    private Reply emailUsed(String email) {
        return accounts.find(email) != null && email.contains("@") ? text(email) : error(404, "E-mail not used");
    }

    private Reply verifyOtp(String recipient, String code) {
        int status = accounts.checkOtp(recipient, code);
        if (status != 200)
            return error(status, otpMessage(status));
        Accounts.Otp otp = accounts.otp(recipient);
        otp.verified = true;
        // An activation code proves the e-mail of a disabled account: the account is activated.
        if ("activation".equals(otp.purpose)) {
            Accounts.Account account = accounts.find(recipient);
            if (account != null)
                account.user.addProperty("accountActivate", true);
        }
        return text(recipient);
    }

    private Reply sendActivationCode(String username) {
        Accounts.Account account = accounts.find(username);
        if (account == null)
            return error(404, "User not found");
        String email = Accounts.email(account);
        return accounts.sendOtp(email, "activation") == 200 ? text(email) : error(429, "Too many OTP requests");
    }

    private Reply activate(String username, String code) {
        Accounts.Account account = accounts.find(username);
        if (account == null)
            return error(404, "User not found");
        int status = accounts.checkOtp(Accounts.email(account), code);
        if (status != 200)
            return error(status, otpMessage(status));
        accounts.otp(Accounts.email(account)).used = true;
        account.user.addProperty("accountActivate", true);
        return text(str(account.user, "username"));
    }

    private Reply resetPasswordRequest(String username) {
        Accounts.Account account = accounts.find(username);
        if (account == null)
            return error(404, "User not found");
        if (accounts.sendOtp(Accounts.email(account), "password-reset") != 200)
            return error(429, "Too many OTP requests");
        return ok(account.user.getAsJsonObject("userInfos"));
    }

    private Reply resetPassword(JsonObject body) {
        Accounts.Account account = accounts.find(str(body, "username"));
        if (account == null)
            return error(404, "User not found");
        int status = accounts.checkOtp(Accounts.email(account), str(body, "otp"));
        if (status != 200)
            return error(status, otpMessage(status));
        if (isEmpty(str(body, "newPassword")))
            return error(400, "A new password is required");
        accounts.otp(Accounts.email(account)).used = true;
        account.password = str(body, "newPassword");
        account.locked = false;
        account.failedLogins = 0;
        return text(str(account.user, "username"));
    }

    private Reply sendPassword(JsonObject body) {
        Accounts.Account account = accounts.find(str(body, "email"));
        if (account == null || !str(body, "email").contains("@"))
            return error(404, "E-mail not found");
        log("password e-mail to " + str(body, "email") + " (not sent: stand-in)");
        return new Reply(200, null);
    }

    private static String otpMessage(int status) {
        switch (status) {
            case 470: return "No OTP code for this recipient";
            case 409: return "OTP code already used";
            case 429: return "Too many wrong OTP codes";
            case 403: return "OTP code expired";
            default: return "Bad OTP code";
        }
    }

    // ---------------------------------------------------------------- kiosks

    private JsonArray publicKiosks(ReferenceData.Filter filter) {
        JsonArray result = new JsonArray();
        for (JsonObject kiosk : accounts.kiosks.values()) {
            if (!filter.newer(kiosk))
                continue;
            boolean matches = filter.countryCode == null && filter.providerIds == null;
            for (JsonElement w : kiosk.getAsJsonArray("wallets")) {
                JsonObject provider = w.getAsJsonObject().getAsJsonObject("walletProvider");
                if (provider == null)
                    continue;
                boolean country = filter.countryCode == null || filter.countryCode.equalsIgnoreCase(str(provider, "countryCode"));
                boolean providers = filter.providerIds == null || filter.providerIds.contains(str(provider, "id"));
                matches |= country && providers;
            }
            if (matches)
                result.add(kiosk.deepCopy());
        }
        return result;
    }

    private Reply myKiosks(Accounts.Account account, String countryCode) {
        JsonArray owned = new JsonArray();
        for (JsonElement k : accounts.ownedKiosks(account)) {
            boolean inCountry = countryCode == null;
            for (JsonElement w : k.getAsJsonObject().getAsJsonArray("wallets")) {
                JsonObject provider = w.getAsJsonObject().getAsJsonObject("walletProvider");
                inCountry |= provider != null && countryCode != null && countryCode.equalsIgnoreCase(str(provider, "countryCode"));
            }
            if (inCountry)
                owned.add(k);
        }
        JsonObject model = new JsonObject();
        // Empty for the same reason as in globalUserInfo: only the kiosks the user owns are ever
        // listed.
        model.add("managedKiosks", new JsonArray());
        model.add("proprietaryKiosks", owned);
        return ok(model);
    }

    /**
     * 401 without a token, 404 for an unknown kiosk, 403 for another user's kiosk. Then the
     * licence: with no valid licence (always so here) the batch is held and the answer is 423,
     * which the synchronisation screen reads as an expired licence.
     */
    private Reply uploadTransactions(Request r, String kioskId) {
        Accounts.Account account = accounts.byToken(r.authorization);
        if (account == null)
            return error(401, "Full authentication is required to access this resource");
        if (!accounts.kiosks.containsKey(kioskId))
            return error(404, "Kiosk not found");
        if (!account.kioskIds.contains(kioskId))
            return error(403, "This kiosk is not yours");
        JsonElement body = r.json();
        if (body == null || !body.isJsonArray())
            return error(400, "A list of transactions is expected");
        List<JsonObject> held = accounts.heldTransactions.computeIfAbsent(kioskId, k -> new ArrayList<>());
        for (JsonElement t : body.getAsJsonArray())
            held.add(t.getAsJsonObject());
        if (accounts.validLicence(account) == null)
            return error(423, "Licence expired: " + body.getAsJsonArray().size() + " transaction(s) held until a licence is valid");
        return new Reply(201, body.toString());
    }

    /** Stores the balance on the kiosk's wallet that holds it (by balance id). */
    private Reply putBalance(Request r, String kioskId) {
        Accounts.Account account = accounts.byToken(r.authorization);
        if (account == null)
            return error(401, "Full authentication is required to access this resource");
        JsonObject kiosk = accounts.kiosks.get(kioskId);
        if (kiosk == null)
            return error(404, "Kiosk not found");
        if (!account.kioskIds.contains(kioskId))
            return error(403, "This kiosk is not yours");
        JsonObject balance = r.json().getAsJsonObject();
        String balanceId = str(balance, "id");
        for (JsonElement w : kiosk.getAsJsonArray("wallets")) {
            JsonObject wallet = w.getAsJsonObject();
            if (balanceId != null && balanceId.equals(str(wallet, "balanceId"))) {
                wallet.add("balance", balance);
                return ok(balance);
            }
        }
        return error(404, "No wallet of this kiosk holds balance " + balanceId);
    }

    // ---------------------------------------------------------------- configuration, support, licence

    /** AppConfigurationModel: what AppUpdater stores for the chosen providers. */
    private JsonObject appConfiguration(ReferenceData.Filter filter, String applicationType) {
        JsonObject config = new JsonObject();
        config.add("messageRecognitionMethods", referenceData.messageRecognitionMethods(filter, applicationType));
        config.add("dataExtractionMethods", referenceData.dataExtractionMethods(filter, applicationType));
        config.add("fees", referenceData.fees(filter));
        config.add("companies", referenceData.companies(filter));
        config.add("ussds", referenceData.ussds(filter));
        return config;
    }

    private Reply searchUpdate(Request r) {
        String codes = r.query.getOrDefault("codes", ""), versions = r.query.getOrDefault("versions", "");
        long[] known = Arrays.stream(versions.isEmpty() ? new String[0] : versions.split(","))
                .mapToLong(v -> NUMBER.matcher(v.trim()).matches() ? Long.parseLong(v.trim()) : 0L).toArray();
        return ok(referenceData.updatedWalletOperations(codes.isEmpty() ? new String[0] : codes.split(","), known));
    }

    private Reply reportTransaction(JsonObject report) {
        if (isEmpty(str(report, "reporterEmail")) || isEmpty(str(report, "jsonTransaction")))
            return error(400, "The reporter's e-mail and the transaction are required");
        JsonParser.parseString(str(report, "jsonTransaction"));
        int status = accounts.report(report);
        return status == 201 ? new Reply(201, report.toString()) : error(status, "Too many reports");
    }

    /**
     * Both licence payment calls: 401 without a token, 404 for an unknown flat rate, then always
     * 403: no licence can be bought from the stand-in.
     */
    private Reply licencePayment(Request r) {
        if (accounts.byToken(r.authorization) == null)
            return error(401, "Full authentication is required to access this resource");
        String rateId = r.query.get("flateRateId");
        if (rateId == null || !NUMBER.matcher(rateId).matches() || referenceData.flatRate(Long.parseLong(rateId)) == null)
            return error(404, "Flat rate not found");
        return error(403, "Licence payment refused");
    }

    private Reply webPage(Request r) {
        Accounts.Account account = accounts.byToken(r.query.get("token"));
        // Either way the reply is a single line of HTML naming the signed-in user and the kiosk
        // count, not the web platform's sign-in or transactions pages.
        Reply reply = account == null
                ? new Reply(401, "<html><body><p>Web platform stand-in: sign in from the app.</p></body></html>")
                : new Reply(200, "<html><body><p>Web platform stand-in: signed in as " + str(account.user, "username")
                        + ", " + account.kioskIds.size() + " kiosk(s).</p></body></html>");
        reply.contentType = "text/html; charset=utf-8";
        return reply;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
