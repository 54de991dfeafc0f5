// Stand-in for the app's back end (stubs/backend), not part of the app: the reference data of
// data.json, nested and filtered the way the web service classes ask for it.
package org.welnetra.genesis.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Rows in data.json are flat and linked by id. Each getter returns copies with the linked objects
 * nested under the entities' field names (walletProvider, country, walletOperation, category,
 * company, ussdMarks, dataToExtracts...), so the app can store them as its DAO services expect.
 */
class ReferenceData {

    private final JsonObject data;

    ReferenceData(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- filters

    /** Query filters: a null set or version means "no filter on that". */
    static class Filter {
        String countryCode;
        Set<String> providerIds;
        Long lastVersion;

        boolean newer(JsonObject row) {
            return lastVersion == null || version(row) > lastVersion;
        }
    }

    static long version(JsonObject row) {
        JsonObject datation = row.has("datation") ? row.getAsJsonObject("datation") : null;
        return datation != null && datation.has("version") ? datation.get("version").getAsLong() : 0L;
    }

    private boolean providerMatches(String providerId, Filter filter) {
        if (filter.providerIds != null && !filter.providerIds.contains(providerId))
            return false;
        if (filter.countryCode != null) {
            JsonObject provider = find("walletProviders", "id", providerId);
            return provider != null && filter.countryCode.equalsIgnoreCase(str(provider, "countryCode"));
        }
        return true;
    }

    // ---------------------------------------------------------------- lists the endpoints serve

    JsonArray countries(Filter filter) {
        return collect("countries", row -> filter.newer(row), this::country);
    }

    JsonObject country(String code) {
        JsonObject row = find("countries", "code", code);
        return row == null ? null : country(row);
    }

    JsonArray ussdExecutionProcesses(Filter filter) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement c : data.getAsJsonArray("countries")) {
            JsonObject country = c.getAsJsonObject();
            if (filter.countryCode == null || filter.countryCode.equalsIgnoreCase(str(country, "code")))
                ids.add(str(country, "ussdExecutionProcessId"));
        }
        return collect("ussdExecutionProcesses", row -> ids.contains(str(row, "id")) && filter.newer(row), JsonObject::deepCopy);
    }

    JsonArray walletProviders(Filter filter) {
        return collect("walletProviders", row -> providerMatches(str(row, "id"), filter) && filter.newer(row), this::walletProvider);
    }

    JsonArray walletOperations(Filter filter) {
        // An operation belongs to a country through the USSD codes of that country's providers.
        Set<String> codes = null;
        if (filter.countryCode != null || filter.providerIds != null) {
            codes = new LinkedHashSet<>();
            for (JsonElement u : data.getAsJsonArray("ussds")) {
                if (providerMatches(str(u.getAsJsonObject(), "walletProviderId"), filter))
                    codes.add(str(u.getAsJsonObject(), "type"));
            }
        }
        final Set<String> wanted = codes;
        return collect("walletOperations", row -> (wanted == null || wanted.contains(str(row, "code"))) && filter.newer(row), JsonObject::deepCopy);
    }

    /** The operations among the given codes whose server version is above the client's one. */
    JsonArray updatedWalletOperations(String[] codes, long[] versions) {
        JsonArray result = new JsonArray();
        for (int i = 0; i < codes.length; i++) {
            JsonObject row = find("walletOperations", "code", codes[i]);
            long known = i < versions.length ? versions[i] : 0L;
            if (row != null && version(row) > known)
                result.add(row.deepCopy());
        }
        return result;
    }

    JsonArray messageRecognitionMethods(Filter filter, String applicationType) {
        return collect("messageRecognitionMethods", row -> providerMatches(str(row, "walletProviderId"), filter)
                        && filter.newer(row)
                        && (applicationType == null || !row.has("applicationType") || applicationType.equals(str(row, "applicationType"))),
                this::messageRecognitionMethod);
    }

    JsonArray dataExtractionMethods(Filter filter, String applicationType) {
        Set<String> methodIds = new LinkedHashSet<>();
        Filter all = new Filter();
        all.countryCode = filter.countryCode;
        all.providerIds = filter.providerIds;
        for (JsonElement m : messageRecognitionMethods(all, applicationType))
            methodIds.add(str(m.getAsJsonObject(), "id"));
        return collect("dataExtractionMethods", row -> methodIds.contains(str(row, "messageRecognitionMethodId")) && filter.newer(row),
                row -> dataExtractionMethod(row, true));
    }

    JsonArray fees(Filter filter) {
        return collect("fees", row -> providerMatches(str(row, "walletProviderId"), filter) && filter.newer(row), this::fee);
    }

    JsonArray companies(Filter filter) {
        // A company belongs to the providers whose USSD codes or fees name it.
        Set<String> ids = new LinkedHashSet<>();
        for (String table : new String[]{"ussds", "fees"}) {
            for (JsonElement e : data.getAsJsonArray(table)) {
                JsonObject row = e.getAsJsonObject();
                if (row.has("companyId") && providerMatches(str(row, "walletProviderId"), filter))
                    ids.add(str(row, "companyId"));
            }
        }
        return collect("companies", row -> ids.contains(str(row, "id")) && filter.newer(row), this::company);
    }

    JsonArray ussds(Filter filter) {
        return collect("ussds", row -> providerMatches(str(row, "walletProviderId"), filter) && filter.newer(row), this::ussd);
    }

    JsonArray flatRates(String countryCode) {
        JsonObject byCountry = data.getAsJsonObject("flatRates");
        JsonArray rates = countryCode == null ? null : byCountry.getAsJsonArray(countryCode.toUpperCase());
        return rates == null ? new JsonArray() : rates.deepCopy();
    }

    JsonObject flatRate(long id) {
        for (String country : data.getAsJsonObject("flatRates").keySet()) {
            for (JsonElement e : data.getAsJsonObject("flatRates").getAsJsonArray(country)) {
                if (e.getAsJsonObject().get("id").getAsLong() == id)
                    return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    /** One row of a table by its id (or code), nested as in the lists; null when unknown. */
    JsonObject byId(String table, String id) {
        switch (table) {
            case "walletProviders": return nested(find(table, "id", id), this::walletProvider);
            case "walletOperations": return nested(find(table, "code", id), JsonObject::deepCopy);
            case "ussdExecutionProcesses": return nested(find(table, "id", id), JsonObject::deepCopy);
            case "messageRecognitionMethods": return nested(find(table, "id", id), this::messageRecognitionMethod);
            case "dataExtractionMethods": return nested(find(table, "id", id), row -> dataExtractionMethod(row, true));
            case "fees": return nested(find(table, "id", id), this::fee);
            case "companies": return nested(find(table, "id", id), this::company);
            case "ussds": return nested(find(table, "id", id), this::ussd);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- nesting

    private JsonObject country(JsonObject row) {
        JsonObject country = row.deepCopy();
        JsonObject process = find("ussdExecutionProcesses", "id", str(row, "ussdExecutionProcessId"));
        if (process != null)
            country.add("ussdExecutionProcess", process.deepCopy());
        return country;
    }

    /** A provider with its country; its fees only at the top level (fees nest a shallow provider). */
    JsonObject walletProvider(JsonObject row) {
        JsonObject provider = shallowProvider(str(row, "id"));
        JsonArray fees = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("fees")) {
            if (str(row, "id").equals(str(e.getAsJsonObject(), "walletProviderId")))
                fees.add(fee(e.getAsJsonObject()));
        }
        provider.add("fees", fees);
        return provider;
    }

    private JsonObject shallowProvider(String id) {
        JsonObject row = find("walletProviders", "id", id);
        if (row == null)
            return null;
        JsonObject provider = row.deepCopy();
        JsonObject country = country(str(row, "countryCode"));
        if (country != null)
            provider.add("country", country);
        provider.add("fees", new JsonArray());
        return provider;
    }

    private JsonObject messageRecognitionMethod(JsonObject row) {
        JsonObject method = shallowMessageRecognitionMethod(row);
        JsonArray extractions = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("dataExtractionMethods")) {
            if (str(row, "id").equals(str(e.getAsJsonObject(), "messageRecognitionMethodId")))
                extractions.add(dataExtractionMethod(e.getAsJsonObject(), false));
        }
        method.add("dataExtractionMethods", extractions);
        return method;
    }

    private JsonObject shallowMessageRecognitionMethod(JsonObject row) {
        JsonObject method = row.deepCopy();
        addIfFound(method, "walletProvider", shallowProvider(str(row, "walletProviderId")));
        addIfFound(method, "walletOperation", copyOf(find("walletOperations", "code", str(row, "operationType"))));
        return method;
    }

    private JsonObject dataExtractionMethod(JsonObject row, boolean withRecognitionMethod) {
        JsonObject method = row.deepCopy();
        for (JsonElement e : method.getAsJsonArray("dataToExtracts"))
            e.getAsJsonObject().addProperty("dataExtractionMethodId", str(row, "id"));
        if (withRecognitionMethod) {
            JsonObject recognition = find("messageRecognitionMethods", "id", str(row, "messageRecognitionMethodId"));
            if (recognition != null)
                method.add("messageRecognitionMethod", shallowMessageRecognitionMethod(recognition));
        }
        return method;
    }

    private JsonObject fee(JsonObject row) {
        JsonObject fee = row.deepCopy();
        addIfFound(fee, "walletProvider", shallowProvider(str(row, "walletProviderId")));
        addIfFound(fee, "walletOperation", copyOf(find("walletOperations", "code", str(row, "operation"))));
        if (row.has("companyId"))
            addIfFound(fee, "company", copyOf(find("companies", "id", str(row, "companyId"))));
        return fee;
    }

    private JsonObject company(JsonObject row) {
        JsonObject company = row.deepCopy();
        JsonArray ussds = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("ussds")) {
            if (str(row, "id").equals(str(e.getAsJsonObject(), "companyId")))
                ussds.add(ussd(e.getAsJsonObject()));
        }
        company.add("ussds", ussds);
        return company;
    }

    private JsonObject ussd(JsonObject row) {
        JsonObject ussd = row.deepCopy();
        addIfFound(ussd, "walletProvider", shallowProvider(str(row, "walletProviderId")));
        addIfFound(ussd, "walletOperation", copyOf(find("walletOperations", "code", str(row, "type"))));
        if (row.has("categoryId"))
            addIfFound(ussd, "category", copyOf(find("walletOperationCategories", "id", str(row, "categoryId"))));
        for (JsonElement mark : ussd.getAsJsonArray("ussdMarks"))
            mark.getAsJsonObject().addProperty("ussdId", str(row, "id"));
        return ussd;
    }

    // ---------------------------------------------------------------- helpers

    JsonObject find(String table, String key, String value) {
        if (value == null)
            return null;
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (value.equalsIgnoreCase(str(e.getAsJsonObject(), key)))
                return e.getAsJsonObject();
        }
        return null;
    }

    private JsonArray collect(String table, Predicate<JsonObject> keep, java.util.function.Function<JsonObject, JsonObject> shape) {
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (keep.test(e.getAsJsonObject()))
                result.add(shape.apply(e.getAsJsonObject()));
        }
        return result;
    }

    private static JsonObject nested(JsonObject row, java.util.function.Function<JsonObject, JsonObject> shape) {
        return row == null ? null : shape.apply(row);
    }

    private static JsonObject copyOf(JsonObject row) {
        return row == null ? null : row.deepCopy();
    }

    private static void addIfFound(JsonObject target, String field, JsonObject value) {
        if (value != null)
            target.add(field, value);
    }

    static String str(JsonObject row, String key) {
        return row != null && row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : null;
    }
}
