// Stands in for the app's own backend, as qosi/fr/usingqosiframework/data/remote/ApiService.kt
// calls it with the token AuthenticationInterceptor adds (unknown or missing token: 401):
// POST /get-version-info, GET|POST <base>v3/contactinfo (saved per device and returned),
// GET <base>v2/data-usage, POST <base>v2/data-limit, POST <base>v2/reset-day, POST <base>v3/export
// and POST /background-export (computed from the cycles this replacement received from the
// device), and GET /exports/<id>.csv (the exported file).
// The data-export web socket DataExportFragment opens is ExportWebSocket.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class AppBackend implements HttpHandler {
    private static final Set<String> RELATIVE = Set.of("v2/data-limit", "v2/data-usage", "v2/reset-day", "v3/export", "v3/contactinfo");
    private final Settings settings;
    private final Store store;
    private final String exportBase;

    AppBackend(Settings settings, Store store) {
        this.settings = settings;
        this.store = store;
        this.exportBase = "https://" + settings.get("host") + ":" + settings.get("https.port") + "/exports/";
    }

    boolean handles(String relativePath) { return RELATIVE.contains(relativePath); }

    /** Root-level paths: /get-version-info, /background-export, /exports/<id>.csv. */
    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/exports/")) { exportFile(ex, path.substring("/exports/".length())); return; }
            handle(ex, path.substring(1));
        } catch (IllegalArgumentException e) {
            Http.envelope(ex, 400, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            Http.envelope(ex, 500, String.valueOf(e), null);
        } finally {
            ex.close();
        }
    }

    void handle(HttpExchange ex, String path) throws IOException {
        String token = ex.getRequestHeaders().getFirst(settings.get("header.token"));
        Store.Session s = token == null ? null : store.sessions.get(token);
        if (s == null) { Http.envelope(ex, 401, token == null ? "token missing" : "invalid or expired token", null); return; }
        switch (path) {
            case "get-version-info": versionInfo(ex); return;
            case "v3/contactinfo":
                if (ex.getRequestMethod().equals("POST")) saveContact(ex, s); else contact(ex, s);
                return;
            case "v2/data-usage": Http.envelope(ex, 200, "OK", usage(s.uuid)); return;
            case "v2/data-limit": dataLimit(ex, s); return;
            case "v2/reset-day": resetDay(ex, s); return;
            case "v3/export": export(ex, s); return;
            case "background-export": backgroundExport(ex, s); return;
            default: Http.envelope(ex, 404, "no such endpoint: " + path, null);
        }
    }

    /** Compares dotted versions numerically: "1.10.0" > "1.9.3". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private void versionInfo(HttpExchange ex) throws IOException {
        Object v = Json.parseObject(Http.text(ex)).get("version");
        if (v == null) throw new IllegalArgumentException("version missing");
        Http.envelope(ex, 200, "OK", Json.obj(
                "new_version", compareVersions(v.toString(), settings.get("app.latest.version")) < 0,
                "version_deprecated", compareVersions(v.toString(), settings.get("app.deprecated.below")) < 0));
    }

    private void contact(HttpExchange ex, Store.Session s) throws IOException {
        Map<String, Object> c = store.contacts.get(s.uuid);
        if (c == null) Http.envelope(ex, 404, "no contact information saved", null);
        else Http.envelope(ex, 200, "OK", c);
    }

    private void saveContact(HttpExchange ex, Store.Session s) throws IOException {
        Map<String, Object> body = Json.parseObject(Http.text(ex));
        for (String k : new String[]{"encrypted_data", "nonce", "tag"})
            if (!(body.get(k) instanceof String)) throw new IllegalArgumentException(k + " missing");
        Map<String, Object> c = Json.obj("encrypted_data", body.get("encrypted_data"), "nonce", body.get("nonce"), "tag", body.get("tag"),
                "agree_terms", Boolean.TRUE.equals(body.get("agree_terms")), "acknowledge_info", Boolean.TRUE.equals(body.get("acknowledge_info")),
                "acknowledge_data_flight_mode", Boolean.TRUE.equals(body.get("acknowledge_data_flight_mode")),
                "subscriber", Boolean.TRUE.equals(body.get("subscriber")), "acknowledge_service", Boolean.TRUE.equals(body.get("acknowledge_service")),
                "test_type", body.get("test_type"));
        store.contacts.put(s.uuid, c);
        Http.envelope(ex, 200, "saved", c);
    }

    /** Bytes the device's cycles moved since the last monthly reset day, and in all. */
    private Map<String, Object> usage(String uuid) {
        int resetDay = store.resetDays.getOrDefault(uuid, Integer.parseInt(settings.get("reset.day.default")));
        LocalDate today = LocalDate.now();
        LocalDate since = today.withDayOfMonth(Math.min(resetDay, today.lengthOfMonth()));
        if (since.isAfter(today)) since = today.minusMonths(1).withDayOfMonth(Math.min(resetDay, today.minusMonths(1).lengthOfMonth()));
        long sinceMillis = since.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long month = 0, total = 0;
        for (Store.Cycle c : store.cyclesOf(uuid)) {
            total += c.bytes;
            if (c.dateMillis() >= sinceMillis) month += c.bytes;
        }
        String limit = store.dataLimits.getOrDefault(uuid, settings.get("data.limit.default"));
        double limitGb = Store.number(limit);
        boolean restrict = !Double.isNaN(limitGb) && limitGb > 0 && month >= limitGb * 1e9;
        return Json.obj("data_limit", limit, "reset_day", String.valueOf(resetDay), "uuid", uuid,
                "usage_current_month", String.valueOf(month), "total_usage", String.valueOf(total), "restrict_usage", String.valueOf(restrict));
    }

    private void dataLimit(HttpExchange ex, Store.Session s) throws IOException {
        Object limit = Json.parseObject(Http.text(ex)).get("data_limit");
        if (limit == null) throw new IllegalArgumentException("data_limit missing");
        store.dataLimits.put(s.uuid, limit.toString());
        Http.envelope(ex, 200, "saved", usage(s.uuid));
    }

    private void resetDay(HttpExchange ex, Store.Session s) throws IOException {
        double day = Store.number(Json.parseObject(Http.text(ex)).get("reset_day"));
        if (Double.isNaN(day) || day < 1 || day > 31) throw new IllegalArgumentException("reset_day must be 1..31");
        store.resetDays.put(s.uuid, (int) day);
        // the answer is read as MonthlyResetRequest itself
        Http.json(ex, 200, Json.obj("meta", Json.obj("code", 200, "message", "saved"), "reset_day", (long) day));
    }

    // ---- exports (also used by ExportWebSocket) --------------------------------------------------

    private static final String[] DATE_FORMATS = {"yyyy-MM-dd", "dd-MMMM-yyyy", "dd-MMM-yyyy"};

    static long parseDate(String s, boolean endOfDay) {
        for (String f : DATE_FORMATS) {
            for (Locale l : new Locale[]{Locale.getDefault(), Locale.ENGLISH, Locale.FRENCH}) {
                try {
                    SimpleDateFormat p = new SimpleDateFormat(f, l);
                    p.setLenient(false);
                    Date d = p.parse(s);
                    return d.getTime() + (endOfDay ? 24L * 3600 * 1000 - 1 : 0);
                } catch (ParseException ignored) { }
            }
        }
        throw new IllegalArgumentException("unreadable date: " + s);
    }

    /** The device's cycles dated within [start, end] as CSV, stored under a new id; null if none. Empty dates: the whole history. */
    String makeExport(String uuid, String start, String end) {
        long from = start.isEmpty() ? Long.MIN_VALUE : parseDate(start, false), to = end.isEmpty() ? Long.MAX_VALUE : parseDate(end, true);
        StringBuilder csv = new StringBuilder("cycle_id,date,submission_category,server_id,test,throughput_mbps,rtt_ms,bytes\n");
        int rows = 0;
        for (Store.Cycle c : store.cyclesOf(uuid)) {
            long d = c.dateMillis();
            if (d < from || d > to) continue;
            List<Map<String, Object>> tests = Store.tests(c.body);
            for (Map<String, Object> t : tests) {
                double mbps = Store.mbps(t), rtt = Store.rtt(t), bytes = Store.number(Store.field(t, "testtraffic", "datatransferred", "bytestransferred", "traffic"));
                csv.append(c.id).append(',').append(c.body.get("date")).append(',').append(c.body.get("submission_category")).append(',')
                        .append(c.body.get("server_id")).append(',').append(Store.kind(t)).append(',')
                        .append(Double.isNaN(mbps) ? "" : String.format(Locale.ROOT, "%.3f", mbps)).append(',')
                        .append(Double.isNaN(rtt) ? "" : String.valueOf((long) rtt)).append(',')
                        .append(Double.isNaN(bytes) ? "" : String.valueOf((long) bytes)).append('\n');
                rows++;
            }
            if (tests.isEmpty()) {
                csv.append(c.id).append(',').append(c.body.get("date")).append(',').append(c.body.get("submission_category")).append(',')
                        .append(c.body.get("server_id")).append(",,,,\n");
                rows++;
            }
        }
        if (rows == 0) return null;
        String id = store.randomToken(12);
        store.exports.put(id, csv.toString().getBytes(StandardCharsets.UTF_8));
        return exportBase + id + ".csv";
    }

    private static boolean emailOk(Object email) {
        return email != null && email.toString().matches("[^@\\s]+@[^@\\s]+");
    }

    private void export(HttpExchange ex, Store.Session s) throws IOException {
        Map<String, Object> body = Json.parseObject(Http.text(ex));
        String url = makeExport(s.uuid, String.valueOf(body.get("start_date")), String.valueOf(body.get("end_date")));
        Http.envelope(ex, 200, "OK", Json.obj("email_ack", url != null && emailOk(body.get("email")), "url", url));
    }

    private void backgroundExport(HttpExchange ex, Store.Session s) throws IOException {
        Map<String, Object> body = Json.parseObject(Http.text(ex));
        String url = makeExport(s.uuid, String.valueOf(body.get("start_date")), String.valueOf(body.get("end_date")));
        boolean ack = url != null && emailOk(body.get("email"));
        Http.envelope(ex, 200, "OK", Json.obj("email_ack", ack,
                "message", url == null ? "no test data found during the selected period" : ack ? "export will be sent to " + body.get("email") : "export ready: " + url));
    }

    private void exportFile(HttpExchange ex, String name) throws IOException {
        byte[] data = store.exports.get(name.replaceFirst("\\.csv$", ""));
        if (data == null) Http.send(ex, 404, "text/plain", "no such export".getBytes(StandardCharsets.UTF_8));
        else Http.send(ex, 200, "text/csv; charset=utf-8", data);
    }
}
