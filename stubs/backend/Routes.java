// Stands in for the app's server (which can't be had here): the table of every path it answers,
// most of them generic lists, pages and details over one collection of the store.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every path maps to a handler. Most are built from the collection they read, the shape of the
 * answer (see Shapes) and filters, written as:
 * <ul>
 * <li>"p" the request field p equals the record field p; "p:f|g" it equals field f or g;</li>
 * <li>"p~f|g" it is found in field f or g (any case); "p^f" field f starts with it;</li>
 * <li>"p&gt;=f" / "p&lt;=f" field f is at least / at most it (as text, so dates compare);</li>
 * <li>a trailing "!v" leaves the filter out when the field's value is v (such as "0" for all);</li>
 * <li>"f==v" the record field f always equals v; "@mine" only the signed-in user's records (and
 * the path needs one); "-f" / "+f" sort by field f, descending / ascending.</li>
 * </ul>
 * A field written "@comp.name" reads the record's company (see Shapes). Absent or blank request
 * fields filter nothing.
 */
final class Routes {

    interface Handler {
        JsonElement handle(Backend.Ctx c);
    }

    /** What goes back: JSON, or raw bytes of a content type. */
    static final class Answer {
        final int status;
        final String type;
        final JsonElement json;
        final byte[] body;

        Answer(int status, String type, JsonElement json, byte[] body) {
            this.status = status;
            this.type = type;
            this.json = json;
            this.body = body;
        }

        static Answer json(JsonElement json) {
            return new Answer(200, "application/json;charset=utf-8", json, null);
        }
    }

    private final Backend backend;
    private final Store store;
    /** App paths, answered in the BaseEntryBean envelope. */
    final Map<String, Handler> api = new LinkedHashMap<>();
    /** Web shell paths, answered in its Json shape {success, msg, obj}. */
    final Map<String, Handler> shell = new LinkedHashMap<>();

    Routes(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
        Companies companies = new Companies(this);
        Accounts accounts = new Accounts(this);
        Activity activity = new Activity(this);
        companies.register();
        accounts.register();
        activity.register();
        new WebShell(this).register();
    }

    Store store() {
        return store;
    }

    Backend backend() {
        return backend;
    }

    Answer answer(Backend.Ctx c) {
        String path = c.path;
        if (path.startsWith("files/")) {
            return Files.serve(backend, path.substring("files/".length()));
        }
        if (path.endsWith("appversion.xml")) {
            return WebShell.appVersion(store, c.base());
        }
        Handler shellHandler = match(shell, path);
        if (shellHandler != null) {
            JsonObject out;
            try {
                out = shellHandler.handle(c).getAsJsonObject();
            } catch (Backend.ApiError e) {
                out = WebShell.json(false, e.getMessage(), null);
            }
            return Answer.json(out);
        }
        Handler handler = match(api, path);
        JsonObject envelope = new JsonObject();
        if (handler == null) {
            envelope.addProperty("error", 404);
            envelope.addProperty("errorMessage", "接口不存在: " + path);
            return new Answer(404, "application/json;charset=utf-8", envelope, null);
        }
        try {
            JsonElement data = handler.handle(c);
            envelope.addProperty("error", 0);
            envelope.addProperty("errorMessage", "");
            envelope.add("data", data == null ? JsonNull.INSTANCE : data);
        } catch (Backend.ApiError e) {
            envelope = new JsonObject();
            envelope.addProperty("error", e.code);
            envelope.addProperty("errorMessage", e.getMessage());
        }
        return Answer.json(envelope);
    }

    /** The handler for this path, or for the longest known path it ends with. */
    private static Handler match(Map<String, Handler> table, String path) {
        Handler exact = table.get(path);
        if (exact != null) {
            return exact;
        }
        String best = null;
        for (String key : table.keySet()) {
            if (path.endsWith("/" + key) && (best == null || key.length() > best.length())) {
                best = key;
            }
        }
        return best == null ? null : table.get(best);
    }

    // ---- generic handlers ----

    /** A bare JSON array of the matching records, paged when the request asks for a page. */
    Handler list(String coll, String shape, String... filters) {
        return c -> {
            List<JsonObject> found = select(c, store.coll(coll), filters);
            if (c.p("pageNumber") != null || c.p("curPageNumber") != null) {
                int[] pg = paging(c);
                found = slice(found, pg[0], pg[1]);
            }
            return new Shapes(c).applyAll(shape, found);
        };
    }

    /** A BaseListBean page of the matching records. */
    Handler page(String coll, String shape, String... filters) {
        return c -> page(c, select(c, store.coll(coll), filters), shape);
    }

    /** The record whose field equals the request's id field; an error when none does. */
    Handler detail(String coll, String param, String field, String shape) {
        return c -> new Shapes(c).apply(shape, find(coll, field, c.need(param)));
    }

    /** A fixed dictionary from the data file. */
    Handler dict(String name) {
        return c -> store.dicts.get(name);
    }

    JsonObject find(String coll, String field, String value) {
        JsonObject record = store.find(coll, field, value);
        if (record == null) {
            throw new Backend.ApiError(104, "记录不存在");
        }
        return record;
    }

    JsonObject page(Backend.Ctx c, List<JsonObject> found, String shape) {
        int[] pg = paging(c);
        JsonObject page = pageOf(found.size(), pg);
        page.add("list", new Shapes(c).applyAll(shape, slice(found, pg[0], pg[1])));
        return page;
    }

    static JsonObject pageOf(int total, int[] pg) {
        JsonObject page = new JsonObject();
        page.addProperty("pageNumber", pg[0]);
        page.addProperty("pageSize", pg[1]);
        page.addProperty("total", total);
        page.addProperty("totalPages", (total + pg[1] - 1) / pg[1]);
        return page;
    }

    /** The requested page number (pageNumber or curPageNumber, default 1) and size (default 10). */
    static int[] paging(Backend.Ctx c) {
        int number = number(c.any("pageNumber", "curPageNumber"), 1);
        int size = number(c.p("pageSize"), 10);
        return new int[] {Math.max(1, number), Math.max(1, size)};
    }

    static int number(String text, int fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static <T> List<T> slice(List<T> list, int number, int size) {
        int from = Math.min(list.size(), (number - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** The records that pass every filter (see the class comment), sorted as asked. */
    List<JsonObject> select(Backend.Ctx c, List<JsonObject> records, String... filters) {
        Shapes shapes = new Shapes(c);
        List<JsonObject> out = new ArrayList<>(records);
        for (String filter : filters) {
            if (filter.equals("@mine")) {
                String me = Store.str(c.me(), "userId");
                out.removeIf(r -> !me.equals(Store.str(r, r.has("_uid") ? "_uid" : "uid")));
                continue;
            }
            if (filter.startsWith("-") || filter.startsWith("+")) {
                String field = filter.substring(1);
                Comparator<JsonObject> order = Comparator.comparing(r -> sortKey(shapes.text(field, r)));
                out.sort(filter.startsWith("-") ? order.reversed() : order);
                continue;
            }
            int fixed = filter.indexOf("==");
            if (fixed >= 0) {
                String field = filter.substring(0, fixed);
                String want = filter.substring(fixed + 2);
                out.removeIf(r -> !shapes.text(field, r).equals(want));
                continue;
            }
            String ignore = null;
            int bang = filter.indexOf('!');
            if (bang >= 0) {
                ignore = filter.substring(bang + 1);
                filter = filter.substring(0, bang);
            }
            String op = "";
            String param = filter;
            String fields = filter;
            for (String candidate : new String[] {">=", "<=", ":", "~", "^"}) {
                int at = filter.indexOf(candidate);
                if (at > 0) {
                    op = candidate;
                    param = filter.substring(0, at);
                    fields = filter.substring(at + candidate.length());
                    break;
                }
            }
            String value = c.p(param);
            if (value == null || value.equals(ignore)) {
                continue;
            }
            String[] names = fields.split("\\|");
            String operator = op;
            String want = value.toLowerCase();
            out.removeIf(r -> {
                for (String name : names) {
                    String have = shapes.text(name, r).toLowerCase();
                    boolean hit;
                    switch (operator) {
                        case "~":
                            hit = have.contains(want);
                            break;
                        case "^":
                            hit = have.startsWith(want);
                            break;
                        case ">=":
                            hit = !have.isEmpty() && head(have, want).compareTo(want) >= 0;
                            break;
                        case "<=":
                            hit = !have.isEmpty() && head(have, want).compareTo(want) <= 0;
                            break;
                        default:
                            hit = have.equals(want);
                    }
                    if (hit) {
                        return false;
                    }
                }
                return true;
            });
        }
        return out;
    }

    /** As much of a field as the bound is long, so a year bounds a whole date ("2005-03-01" <= "2005"). */
    private static String head(String have, String bound) {
        return have.length() > bound.length() ? have.substring(0, bound.length()) : have;
    }

    /** Numbers sort by value, everything else as text. */
    private static String sortKey(String text) {
        try {
            double d = Double.parseDouble(text);
            return String.format("%020.4f", d + 1e12);
        } catch (NumberFormatException e) {
            return text;
        }
    }

    // ---- small helpers for the handlers ----

    static JsonObject map(Object... keyValues) {
        JsonObject out = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v instanceof JsonElement) {
                out.add((String) keyValues[i], (JsonElement) v);
            } else if (v instanceof Number) {
                out.addProperty((String) keyValues[i], (Number) v);
            } else if (v instanceof Boolean) {
                out.addProperty((String) keyValues[i], (Boolean) v);
            } else if (v != null) {
                out.addProperty((String) keyValues[i], String.valueOf(v));
            }
        }
        return out;
    }

    static JsonArray strings(List<String> values) {
        JsonArray out = new JsonArray();
        for (String v : values) {
            out.add(new JsonPrimitive(v));
        }
        return out;
    }

    /** Copies the request's fields that are named here into the record (as text). */
    static void copy(Backend.Ctx c, JsonObject record, String... fields) {
        for (String field : fields) {
            int eq = field.indexOf('=');
            String to = eq < 0 ? field : field.substring(0, eq);
            String from = eq < 0 ? field : field.substring(eq + 1);
            String value = c.params.get(from);
            if (value != null) {
                record.addProperty(to, value.trim());
            }
        }
    }

    /** Serves the files the data names and the ones uploaded through the app. */
    static final class Files {
        static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

        static Answer serve(Backend backend, String name) {
            byte[] uploaded = backend.files.get(name);
            if (uploaded != null) {
                return new Answer(200, type(name), null, uploaded);
            }
            if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                return new Answer(200, "image/png", null, PNG);
            }
            if (name.endsWith(".pdf")) {
                return new Answer(200, "application/pdf", null, pdf(name));
            }
            if (name.endsWith(".apk")) {
                return new Answer(200, "application/vnd.android.package-archive", null, apk(name));
            }
            JsonObject error = new JsonObject();
            error.addProperty("error", 404);
            error.addProperty("errorMessage", "文件不存在");
            return new Answer(404, "application/json;charset=utf-8", error, null);
        }

        private static String type(String name) {
            if (name.endsWith(".pdf")) {
                return "application/pdf";
            }
            return name.endsWith(".png") ? "image/png" : "image/jpeg";
        }

        /** An app package the update downloads: a zip archive with its release name in it. */
        private static byte[] apk(String name) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("release.txt"));
                zip.write(name.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            return bytes.toByteArray();
        }

        /** A one-page PDF with the file's name on it (the reports the app downloads). */
        private static byte[] pdf(String title) {
            String text = "BT /F1 18 Tf 72 720 Td (" + title.replaceAll("[^A-Za-z0-9 ._-]", "") + ") Tj ET";
            String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                    + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            };
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            int[] offsets = new int[objects.length];
            for (int i = 0; i < objects.length; i++) {
                offsets[i] = pdf.length();
                pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
            }
            int xref = pdf.length();
            pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
            for (int offset : offsets) {
                pdf.append(String.format("%010d 00000 n \n", offset));
            }
            pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
            return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        }
    }
}
