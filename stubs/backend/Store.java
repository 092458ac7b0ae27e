// Stands in for the app's server (which can't be had here): the in-memory copy of the data file,
// one per started server, which the write paths change.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The data file holds companies (each with its records under "records"), users, further
 * collections, dictionaries and settings. Records keep the field names of the app's beans; fields
 * that start with '_' are the store's own (links, passwords, flags) and are never sent.
 */
final class Store {

    /** Marks strings in the data that name a file on this server; answers carry the real address. */
    static final String BASE = "@base/";

    /**
     * A company's records leave out what the nesting already says; these bean fields are filled
     * from the company at load (gs_name from its name, the others from its compId).
     */
    private static final String[][] FILL = {
        {"shareholders", "gs_id"},
        {"patents", "gs_id", "gs_name"},
        {"trademarks", "gs_id", "gs_name"},
        {"copyrights", "gs_id", "gs_name"},
        {"announcements", "gs_id", "gs_name"},
        {"judgements", "gs_id"},
        {"debtors", "gs_id"},
        {"taxNotices", "gs_id", "gs_name"},
        {"spotChecks", "gs_id", "gs_name"},
        {"qualityChecks", "gs_id", "gs_name"},
        {"taxCredit", "gs_id"},
        {"qualifications", "gs_id"},
        {"bids", "gs_id", "gs_name"},
        {"lawFirms", "gs_id"},
        {"penalties", "companyId"},
        {"mortgages", "companyId"},
        {"pledges", "companyId"},
        {"abnormal", "companyId"},
        {"reports", "compId"},
    };

    final List<JsonObject> companies = new ArrayList<>();
    final List<JsonObject> users = new ArrayList<>();
    final Map<String, List<JsonObject>> colls = new LinkedHashMap<>();
    final JsonObject dicts;
    final JsonObject config;

    Store(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        JsonObject root = new JsonParser().parse(text).getAsJsonObject();
        for (JsonElement e : root.getAsJsonArray("companies")) {
            JsonObject company = e.getAsJsonObject();
            JsonObject records = company.has("records") ? company.remove("records").getAsJsonObject() : new JsonObject();
            company.addProperty("_kind", "company");
            companies.add(company);
            for (Map.Entry<String, JsonElement> entry : records.entrySet()) {
                for (JsonElement r : entry.getValue().getAsJsonArray()) {
                    JsonObject record = r.getAsJsonObject();
                    record.addProperty("_gs_id", str(company, "compId"));
                    fill(entry.getKey(), record, company);
                    coll(entry.getKey()).add(record);
                }
            }
        }
        for (JsonElement e : root.getAsJsonArray("users")) {
            users.add(e.getAsJsonObject());
        }
        if (root.has("collections")) {
            for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject("collections").entrySet()) {
                for (JsonElement r : entry.getValue().getAsJsonArray()) {
                    coll(entry.getKey()).add(r.getAsJsonObject());
                }
            }
        }
        dicts = root.has("dicts") ? root.getAsJsonObject("dicts") : new JsonObject();
        config = root.has("config") ? root.getAsJsonObject("config") : new JsonObject();
    }

    private static void fill(String coll, JsonObject record, JsonObject company) {
        for (String[] row : FILL) {
            if (!row[0].equals(coll)) {
                continue;
            }
            for (int i = 1; i < row.length; i++) {
                if (!record.has(row[i])) {
                    record.add(row[i], company.get(row[i].equals("gs_name") ? "name" : "compId"));
                }
            }
        }
    }

    List<JsonObject> coll(String name) {
        return colls.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject company(String id) {
        return id == null ? null : find(companies, "compId", id);
    }

    JsonObject user(String id) {
        return id == null ? null : find(users, "userId", id);
    }

    JsonObject userByPhone(String phone) {
        return phone == null ? null : find(users, "telephone", phone);
    }

    JsonObject find(String coll, String field, String value) {
        return find(coll(coll), field, value);
    }

    static JsonObject find(List<JsonObject> list, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject record : list) {
            if (value.equals(str(record, field))) {
                return record;
            }
        }
        return null;
    }

    /** One more than the largest number in this field across the list (at least 1). */
    static int nextId(List<JsonObject> list, String field) {
        int max = 0;
        for (JsonObject record : list) {
            try {
                max = Math.max(max, (int) Double.parseDouble(str(record, field)));
            } catch (NumberFormatException e) {
                // not a number: skipped
            }
        }
        return max + 1;
    }

    int configInt(String key, int fallback) {
        return config.has(key) ? config.get(key).getAsInt() : fallback;
    }

    /** The company a record belongs to, or the record itself when it is a company. */
    JsonObject companyOf(JsonObject record) {
        if (record == null) {
            return null;
        }
        if (record.has("_kind")) {
            return record;
        }
        for (String key : new String[] {"_gs_id", "gs_id", "compId", "companyId"}) {
            String id = str(record, key);
            if (!id.isEmpty()) {
                return company(id);
            }
        }
        return null;
    }

    /** The user who wrote or owns a record. */
    JsonObject userOf(JsonObject record) {
        for (String key : new String[] {"_uid", "uid", "userId"}) {
            String id = str(record, key);
            if (!id.isEmpty()) {
                return user(id);
            }
        }
        return null;
    }

    /** The company a user has claimed (approved claim), else the one they are a bound member of. */
    JsonObject companyOfUser(JsonObject user) {
        String claimed = ownedCompanyId(user);
        if (claimed != null) {
            return company(claimed);
        }
        if (user == null) {
            return null;
        }
        for (JsonObject m : coll("members")) {
            if (str(m, "_uid").equals(str(user, "userId")) && str(m, "status").equals("1")) {
                return company(str(m, "gs_id"));
            }
        }
        return null;
    }

    String ownedCompanyId(JsonObject user) {
        if (user == null) {
            return null;
        }
        for (JsonObject claim : coll("claims")) {
            if (str(claim, "uid").equals(str(user, "userId")) && str(claim, "status").equals("1")) {
                return str(claim, "gs_id");
            }
        }
        return null;
    }

    /** The record's field as text: "" when absent or null; numbers without a needless ".0". */
    static String str(JsonObject record, String field) {
        if (record == null) {
            return "";
        }
        JsonElement e = record.get(field);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                double d = p.getAsDouble();
                if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) {
                    return String.valueOf((long) d);
                }
            }
            return p.getAsString();
        }
        return e.toString();
    }

    static boolean isVip(JsonObject user) {
        return user != null && user.has("_vip") && user.get("_vip").getAsBoolean();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** A copy of the answer without the store's own fields, with file names made into addresses. */
    static JsonElement withBase(JsonElement e, String base) {
        if (e == null || e.isJsonNull()) {
            return e;
        }
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (!entry.getKey().startsWith("_")) {
                    copy.add(entry.getKey(), withBase(entry.getValue(), base));
                }
            }
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                copy.add(withBase(item, base));
            }
            return copy;
        }
        if (e.getAsJsonPrimitive().isString() && e.getAsString().startsWith(BASE)) {
            return new JsonPrimitive(base + e.getAsString().substring(BASE.length()));
        }
        return e;
    }
}
