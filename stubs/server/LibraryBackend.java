// Stands in for the measurement library's backend, as melnenix/Webservices/APIServices call it
// (relative to KeyFetcher.baseUrl, here https://<host>:<https.port>/api/): device authentication
// (POST authenticate issues a token; every other call must carry the key, the signature
// sha256hex(<request URL> + secret) and a known token, in the headers QSBackendAPIAuth builds,
// else HTTP 401; a refused login answers meta.code 403), app users (appuser,
// appuser/authenticate|disconnect|reset), portal (portal/authenticate|disconnect, account/teams),
// terms, server list (servers, v2/servers: the measurement servers of this replacement),
// scenarios, cycles (v3/cycle, cycle/{id}/score, cycle/screenshots), monitoring sessions and
// their logs, incident tickets, the MVNO check and the community benchmarks
// (community/levels|benchmarks|explanationsscore, from the cycles received).
// Answers are {"meta":{"code","message"},"content":...} with the HTTP status = code.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class LibraryBackend implements HttpHandler {
    static final String PREFIX = "/api/";
    private static final Pattern SCORE = Pattern.compile("cycle/\\{?(\\d+)}?/score");
    private static final Pattern MONITORING = Pattern.compile("monitoringsession/(-?\\d+)/(logs|stats)");
    private static final Pattern TICKET = Pattern.compile("(?:incidentticket|ticket)/(\\d+)");

    private final Settings settings;
    private final Store store;
    private final AppBackend app;
    private final String scheme;

    LibraryBackend(Settings settings, Store store, AppBackend app, boolean tls) {
        this.settings = settings;
        this.store = store;
        this.app = app;
        this.scheme = tls ? "https" : "http";
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            route(ex);
        } catch (IllegalArgumentException e) {
            Http.envelope(ex, 400, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            Http.envelope(ex, 500, String.valueOf(e), null);
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath().substring(PREFIX.length());
        String method = ex.getRequestMethod();
        if (path.equals("public/fcc/android_license.php")) {
            Http.html(ex, "Licences", "<p>Replacement licence page served by stubs/server.</p>");
            return;
        }
        if (app.handles(path)) {           // the app's own backend, relative to the same base URL
            app.handle(ex, path);
            return;
        }
        boolean login = path.equals("authenticate") && method.equals("POST");
        if (!signed(ex, login)) return;
        if (login) { authenticate(ex); return; }
        Store.Session s = session(ex);
        if (s == null) return;
        Matcher m;
        switch (path) {
            case "appuser":
                if (method.equals("POST")) appUserCreate(ex, s); else appUser(ex, s);
                return;
            case "appuser/authenticate": appAuthenticate(ex, s); return;
            case "appuser/disconnect": Http.envelope(ex, 200, "disconnected", authContent(store.renew(s, null, s.team))); return;
            case "appuser/reset": resetPassword(ex); return;
            case "portal/authenticate": portalAuthenticate(ex, s); return;
            case "portal/disconnect": Http.envelope(ex, 200, "disconnected", authContent(store.renew(s, s.appUserEmail, null))); return;
            case "account/teams": teams(ex, s); return;
            case "terms/consented": Http.envelope(ex, 200, "OK", s.consented); return;
            case "terms/consent": s.consented = true; Http.envelope(ex, 200, "OK", true); return;
            case "servers": case "v2/servers": servers(ex); return;
            case "scenarios": scenarios(ex); return;
            case "v3/cycle": cycle(ex, s); return;
            case "cycle/screenshots": screenshot(ex); return;
            case "monitoringsession": monitoringSession(ex, s); return;
            case "incidentticket": case "ticket": ticket(ex, s, null); return;
            case "is-mvno": mvno(ex); return;
            case "community/benchmarks": case "community/levels": case "community/explanationsscore": community(ex, path); return;
            default:
        }
        if ((m = SCORE.matcher(path)).matches()) { score(ex, Long.parseLong(m.group(1))); return; }
        if ((m = MONITORING.matcher(path)).matches()) { monitoring(ex, Long.parseLong(m.group(1)), m.group(2)); return; }
        if ((m = TICKET.matcher(path)).matches()) { ticket(ex, s, Long.parseLong(m.group(1))); return; }
        Http.envelope(ex, 404, "no such endpoint: " + path, null);
    }

    // ---- authentication ----------------------------------------------------------------------

    /** The URL the client signed: QSBackendAPIAuth hashes URL.toString() + secret. */
    private String requestUrl(HttpExchange ex) {
        String q = ex.getRequestURI().getRawQuery();
        return scheme + "://" + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI().getRawPath() + (q == null ? "" : "?" + q);
    }

    /** Key and signature check: a refused login on POST authenticate, HTTP 401 elsewhere. */
    private boolean signed(HttpExchange ex, boolean login) throws IOException {
        String key = ex.getRequestHeaders().getFirst(settings.get("header.publickey"));
        String signature = ex.getRequestHeaders().getFirst(settings.get("header.signature"));
        String refused = key == null || !key.equals(settings.key(2)) ? "unknown application key"
                : signature == null || !signature.equalsIgnoreCase(Http.sha256Hex(requestUrl(ex) + settings.key(3))) ? "bad signature" : null;
        if (refused == null) return true;
        if (login) Http.refusal(ex, refused);
        else Http.envelope(ex, 401, refused, null);
        return false;
    }

    private Store.Session session(HttpExchange ex) throws IOException {
        String token = ex.getRequestHeaders().getFirst(settings.get("header.token"));
        Store.Session s = token == null ? null : store.sessions.get(token);
        if (s == null) Http.envelope(ex, 401, token == null ? "token missing" : "invalid or expired token", null);
        return s;
    }

    private void authenticate(HttpExchange ex) throws IOException {
        Map<String, String> f = Http.form(Http.text(ex));
        String uuid = f.get("uuid");
        if (uuid == null || uuid.isEmpty() || uuid.equals("null")) throw new IllegalArgumentException("uuid missing");
        Store.Session s = store.newSession(uuid);
        Http.envelope(ex, 200, "authenticated", authContent(s));
    }

    private Map<String, Object> authContent(Store.Session s) {
        return Json.obj("token", s.token, "is_app_authenticated", s.appUserEmail != null,
                "password", s.password, "salt", s.salt, "server_choice_policy", settings.get("server.choice.policy"));
    }

    private static Map<String, Object> publicUser(Map<String, Object> u) {
        return Json.obj("email", u.get("email"), "first_name", u.get("first_name"), "last_name", u.get("last_name"), "social_id", u.get("social_id"));
    }

    private void appUserCreate(HttpExchange ex, Store.Session s) throws IOException {
        Map<String, String> f = Http.form(Http.text(ex));
        String email = f.get("email"), password = f.get("password");
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) throw new IllegalArgumentException("email and password required");
        Map<String, Object> user = Json.obj("email", email, "password", Http.sha256Hex(password), "username", f.get("username"),
                "first_name", f.get("first_name"), "last_name", f.get("last_name"), "social_id", f.get("social_id"));
        if (store.appUsers.putIfAbsent(email.toLowerCase(Locale.ROOT), user) != null) {
            Http.envelope(ex, 409, "app user already exists", null);
            return;
        }
        Map<String, Object> content = authContent(store.renew(s, email.toLowerCase(Locale.ROOT), s.team));
        content.putAll(publicUser(user));
        Http.envelope(ex, 200, "created", content);
    }

    private void appAuthenticate(HttpExchange ex, Store.Session s) throws IOException {
        Map<String, String> f = Http.form(Http.text(ex));
        String email = String.valueOf(f.get("email")).toLowerCase(Locale.ROOT);
        Map<String, Object> user = store.appUsers.get(email);
        if (user == null || f.get("password") == null || !user.get("password").equals(Http.sha256Hex(f.get("password")))) {
            Http.refusal(ex, "bad email or password");
            return;
        }
        Map<String, Object> content = authContent(store.renew(s, email, s.team));
        content.putAll(publicUser(user));
        Http.envelope(ex, 200, "authenticated", content);
    }

    private void appUser(HttpExchange ex, Store.Session s) throws IOException {
        Map<String, Object> user = s.appUserEmail == null ? null : store.appUsers.get(s.appUserEmail);
        if (user == null) Http.envelope(ex, 404, "no app user authenticated", null);
        else Http.envelope(ex, 200, "OK", publicUser(user));
    }

    private void resetPassword(HttpExchange ex) throws IOException {
        Map<String, String> f = Http.form(Http.text(ex));
        if (store.appUsers.containsKey(String.valueOf(f.get("email")).toLowerCase(Locale.ROOT)))
            Http.envelope(ex, 200, "reset mail sent", true);
        else Http.envelope(ex, 404, "unknown email", null);
    }

    private List<Map<String, Object>> teamTable() throws IOException {
        List<Map<String, Object>> teams = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of(settings.get("teams.table")))) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] c = line.split(",", -1);
            teams.add(Json.obj("id", Long.parseLong(c[0].trim()), "name", c[1].trim(), "secret", c[2].trim()));
        }
        return teams;
    }

    private void portalAuthenticate(HttpExchange ex, Store.Session s) throws IOException {
        Map<String, String> f = Http.form(Http.text(ex));
        for (Map<String, Object> t : teamTable()) {
            if (t.get("name").equals(f.get("team_name")) && t.get("secret").equals(f.get("team_secret"))) {
                Map<String, Object> content = authContent(store.renew(s, s.appUserEmail, (String) t.get("name")));
                content.put("team", Json.obj("id", t.get("id"), "name", t.get("name")));
                Http.envelope(ex, 200, "authenticated", content);
                return;
            }
        }
        Http.refusal(ex, "bad team name or secret");
    }

    private void teams(HttpExchange ex, Store.Session s) throws IOException {
        if (s.team == null) { Http.envelope(ex, 403, "no portal team authenticated", null); return; }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : teamTable()) out.add(Json.obj("id", t.get("id"), "name", t.get("name")));
        Http.envelope(ex, 200, "OK", out);
    }

    // ---- servers and scenarios ------------------------------------------------------------------

    /** A data file of stubs/ with its ${setting} references replaced. */
    private Object dataFile(String key) throws IOException {
        String text = Files.readString(Path.of(settings.get(key)), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("\\$\\{([^}]+)}").matcher(text);
        StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(settings.get(m.group(1))));
        m.appendTail(b);
        return Json.parse(b.toString());
    }

    @SuppressWarnings("unchecked")
    private void servers(HttpExchange ex) throws IOException {
        Map<String, String> q = Http.query(ex);
        List<Map<String, Object>> all = (List<Map<String, Object>>) dataFile("servers.file");
        List<Map<String, Object>> out = new ArrayList<>();
        String country = q.get("country");
        for (Map<String, Object> sv : all)
            if (country == null || country.isEmpty() || sv.get("country") == null || country.equalsIgnoreCase((String) sv.get("country"))) out.add(sv);
        if (out.isEmpty()) out.addAll(all);
        if (q.containsKey("latitude") && q.containsKey("longitude")) {
            double lat = Store.number(q.get("latitude")), lon = Store.number(q.get("longitude"));
            if (!Double.isNaN(lat) && !Double.isNaN(lon))
                out.sort(Comparator.comparingDouble(sv -> GeoIp.km(lat, lon, Store.number(sv.get("latitude")), Store.number(sv.get("longitude")))));
        }
        Http.envelope(ex, 200, "OK", out);
    }

    private void scenarios(HttpExchange ex) throws IOException {
        Http.envelope(ex, 200, "OK", dataFile("scenarios.file"));
    }

    // ---- cycles ----------------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    private void cycle(HttpExchange ex, Store.Session s) throws IOException {
        Map<String, Object> body = Json.parseObject(Http.text(ex));
        Object c = body.get("cycle");
        if (!(c instanceof Map)) throw new IllegalArgumentException("`cycle` object missing");
        Store.Cycle cycle = new Store.Cycle(store.ids.incrementAndGet(), s.uuid, System.currentTimeMillis(), (Map<String, Object>) c);
        store.cycles.add(cycle);
        Http.envelope(ex, 200, "created", Json.obj("id_qscycle", cycle.id, "data_usage", String.valueOf(cycle.bytes)));
    }

    private void score(HttpExchange ex, long id) throws IOException {
        Store.Cycle c = store.cycle(id);
        if (c == null) Http.envelope(ex, 404, "unknown cycle " + id, null);
        else Http.envelope(ex, 200, "OK", Json.obj("score", Store.score(c.body)));
    }

    /** multipart/form-data: counts the bytes of the image part and keeps its name. */
    private void screenshot(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) throw new IllegalArgumentException("multipart body expected");
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        String body = new String(Http.body(ex), StandardCharsets.ISO_8859_1);
        String name = null;
        long imageBytes = -1;
        for (String part : body.split(Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String headers = part.substring(0, sep);
            String data = part.substring(sep + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            if (headers.contains("name=\"name\"")) name = data;
            else if (headers.contains("filename=")) imageBytes = data.length();
        }
        if (imageBytes < 0) throw new IllegalArgumentException("image part missing");
        store.screenshots.put(name == null ? "screenshot-" + store.ids.incrementAndGet() : name, imageBytes);
        Http.envelope(ex, 200, "received", imageBytes);
    }

    // ---- monitoring --------------------------------------------------------------------------

    private void monitoringSession(HttpExchange ex, Store.Session s) throws IOException {
        Map<String, Object> body = Json.parseObject(Http.text(ex));
        long id = store.ids.incrementAndGet();
        body.put("uuid", s.uuid);
        store.monitoringSessions.put(id, body);
        store.monitoringLogs.put(id, java.util.Collections.synchronizedList(new ArrayList<>()));
        Http.envelope(ex, 200, "created", id);
    }

    @SuppressWarnings("unchecked")
    private void monitoring(HttpExchange ex, long id, String what) throws IOException {
        List<Map<String, Object>> logs = store.monitoringLogs.get(id);
        if (logs == null) { Http.envelope(ex, 404, "unknown monitoring session " + id, null); return; }
        if (ex.getRequestMethod().equals("POST")) {
            if (!what.equals("logs")) { Http.envelope(ex, 405, "logs only", null); return; }
            Object body = Json.parse(Http.text(ex));
            if (body instanceof Map && ((Map<String, Object>) body).get("logs") instanceof List) body = ((Map<String, Object>) body).get("logs");
            List<Object> received = body instanceof List ? (List<Object>) body : List.of(body);
            int n = 0;
            for (Object o : received) if (o instanceof Map) { logs.add((Map<String, Object>) o); n++; }
            Http.envelope(ex, 200, "received", n);
            return;
        }
        List<Map<String, Object>> copy;
        synchronized (logs) { copy = new ArrayList<>(logs); }
        if (what.equals("logs")) Http.envelope(ex, 200, "OK", aggregate(copy));
        else Http.envelope(ex, 200, "OK", stats(copy));
    }

    private static String family(Map<String, Object> log) {
        Object f = Store.field(log, "networktype", "networkfamily");
        return f == null ? "unknown" : f.toString();
    }

    /** Consecutive logs on the same network type and techno make one aggregated log. */
    private static List<Object> aggregate(List<Map<String, Object>> logs) {
        List<Object> out = new ArrayList<>();
        Map<String, Object> cur = null;
        double signalSum = 0;
        int signalCount = 0;
        for (Map<String, Object> log : logs) {
            String type = family(log);
            Object techno = Store.field(log, "networktechno");
            String technoText = techno == null ? null : techno.toString();
            if (cur == null || !type.equals(cur.get("network_type")) || !java.util.Objects.equals(technoText, cur.get("network_techno"))) {
                cur = Json.obj("date", Http.str(Store.field(log, "date")), "network_type", type, "network_techno", technoText,
                        "signal_dbm", null, "latitude", null, "longitude", null, "logs_count", 0L);
                out.add(cur);
                signalSum = 0;
                signalCount = 0;
            }
            cur.put("logs_count", (Long) cur.get("logs_count") + 1);
            double dbm = Store.number(Store.field(log, "signaldbm"));
            if (!Double.isNaN(dbm)) { signalSum += dbm; signalCount++; cur.put("signal_dbm", Math.round(signalSum / signalCount)); }
            double lat = Store.number(Store.field(log, "locationlatitude", "latitude"));
            double lon = Store.number(Store.field(log, "locationlongitude", "longitude"));
            if (!Double.isNaN(lat) && !Double.isNaN(lon)) { cur.put("latitude", lat); cur.put("longitude", lon); }
        }
        return out;
    }

    private static Map<String, Object> stats(List<Map<String, Object>> logs) {
        Map<String, Long> counts = new LinkedHashMap<>();
        for (Map<String, Object> log : logs) counts.merge(family(log), 1L, Long::sum);
        Map<String, Object> shares = new LinkedHashMap<>();
        for (Map.Entry<String, Long> e : counts.entrySet()) shares.put(e.getKey(), 100.0 * e.getValue() / logs.size());
        return Json.obj("logs_count", (long) logs.size(),
                "start_date", logs.isEmpty() ? null : Http.str(Store.field(logs.get(0), "date")),
                "end_date", logs.isEmpty() ? null : Http.str(Store.field(logs.get(logs.size() - 1), "date")),
                "network_types", shares);
    }

    // ---- incident tickets ----------------------------------------------------------------------

    private void ticket(HttpExchange ex, Store.Session s, Long id) throws IOException {
        Map<String, Object> body = Json.parseObject(Http.text(ex));
        if (id == null) {
            id = store.ids.incrementAndGet();
        } else if (!store.tickets.containsKey(id)) {
            Http.envelope(ex, 404, "unknown ticket " + id, null);
            return;
        }
        body.put("uuid", s.uuid);
        store.tickets.put(id, body);
        Http.envelope(ex, 200, "saved", id);
    }

    // ---- community benchmarks, from every cycle received ----------------------------------------

    /** Received values per protocol: download/upload in kbit/s, latency in ms. */
    private Map<String, List<Double>> communityValues() {
        Map<String, List<Double>> v = new LinkedHashMap<>();
        for (String p : new String[]{"download", "upload", "latency"}) v.put(p, new ArrayList<>());
        for (Store.Cycle c : store.cyclesOf(null))
            for (Map<String, Object> t : Store.tests(c.body)) {
                String k = Store.kind(t);
                double x = k.equals("latency") ? Store.rtt(t) : Store.mbps(t) * 1000;
                if (v.containsKey(k) && !Double.isNaN(x) && x >= 0) v.get(k).add(x);
            }
        return v;
    }

    private static double mean(List<Double> l) { return l.stream().mapToDouble(Double::doubleValue).average().orElse(Double.NaN); }

    private static double quantile(List<Double> l, double q) {
        List<Double> s = new ArrayList<>(l);
        s.sort(null);
        return s.get((int) Math.min(s.size() - 1, Math.floor(q * s.size())));
    }

    private void community(HttpExchange ex, String path) throws IOException {
        Map<String, List<Double>> values = communityValues();
        Map<String, String> q = Http.query(ex);
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Double>> e : values.entrySet()) {
            if (e.getValue().isEmpty()) continue;
            String p = e.getKey();
            double m = mean(e.getValue());
            if (path.endsWith("benchmarks")) out.add(Json.obj("protocol", p, "value", m));
            else if (path.endsWith("levels")) {
                String[] names = {"low", "medium", "high"};
                double[] qs = p.equals("latency") ? new double[]{0.75, 0.5, 0.25} : new double[]{0.25, 0.5, 0.75};
                for (int i = 0; i < 3; i++) out.add(Json.obj("protocol", p, "level", names[i], "value", quantile(e.getValue(), qs[i])));
            } else {
                double mine = Store.number(q.get(p));
                if (Double.isNaN(mine) || m == 0) continue;
                // gap in % of the community mean, positive = better than the community
                double gap = (p.equals("latency") ? m - mine : mine - m) / m * 100;
                out.add(Json.obj("protocol", p, "value", mine, "gap", gap));
            }
        }
        Http.envelope(ex, 200, "OK", path.endsWith("explanationsscore") ? Json.obj("explanations", out) : out);
    }

    // ---- MVNO ----------------------------------------------------------------------------------

    private Map<String, Boolean> mvnoTable() throws IOException {
        Map<String, Boolean> t = new LinkedHashMap<>();
        for (String line : Files.readAllLines(Path.of(settings.get("mvno.table")))) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] c = line.split(",", -1);
            t.put(c[0].trim() + "/" + c[1].trim(), Boolean.parseBoolean(c[3].trim()));
        }
        return t;
    }

    @SuppressWarnings("unchecked")
    private void mvno(HttpExchange ex) throws IOException {
        Map<String, Boolean> table = mvnoTable();
        if (ex.getRequestMethod().equals("GET")) {
            Map<String, String> q = Http.query(ex);
            if (q.get("mcc") == null || q.get("mnc") == null) throw new IllegalArgumentException("mcc and mnc required");
            Http.envelope(ex, 200, "OK", Json.obj("is_mvno", table.getOrDefault(q.get("mcc") + "/" + q.get("mnc"), false)));
            return;
        }
        Map<String, Object> body = Json.parseObject(Http.text(ex));
        List<Object> out = new ArrayList<>();
        if (body.get("providers") instanceof List)
            for (Object o : (List<Object>) body.get("providers")) {
                Map<String, Object> p = (Map<String, Object>) o;
                out.add(Json.obj("provider", p.get("provider"), "is_mvno", table.getOrDefault(p.get("mcc") + "/" + p.get("mnc"), false),
                        "mcc", p.get("mcc"), "mnc", p.get("mnc")));
            }
        Http.envelope(ex, 200, "OK", out);
    }
}
