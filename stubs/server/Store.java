// Part of the replacement server (stubs/server): the state its backends keep, in memory for the
// life of the server (sessions and tokens, app users, received cycles, monitoring sessions and
// logs, incident tickets, screenshots, contact info, data limits, exports), and the figures it
// reads from a received cycle (bytes moved, throughput, latency, score).
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class Store {
    static final class Session {
        final String token;
        final String uuid;
        final String password;
        final String salt;
        volatile String appUserEmail;
        volatile String team;
        volatile boolean consented;

        Session(String token, String uuid, String password, String salt) {
            this.token = token; this.uuid = uuid; this.password = password; this.salt = salt;
        }
    }

    static final class Cycle {
        final long id;
        final String uuid;
        final long receivedMillis;
        final Map<String, Object> body;
        final long bytes;

        Cycle(long id, String uuid, long receivedMillis, Map<String, Object> body) {
            this.id = id; this.uuid = uuid; this.receivedMillis = receivedMillis; this.body = body;
            this.bytes = bytesOf(body);
        }

        /** The cycle's own date ("date", yyyy-MM-dd'T'HH:mm:ssXXX), else the time it was received. */
        long dateMillis() {
            Object d = body.get("date");
            if (d != null) {
                try { return OffsetDateTime.parse(d.toString()).toInstant().toEpochMilli(); } catch (Exception ignored) { }
                try { return java.time.LocalDateTime.parse(d.toString().replace(' ', 'T')).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli(); } catch (Exception ignored) { }
            }
            return receivedMillis;
        }
    }

    final SecureRandom random = new SecureRandom();
    final AtomicLong ids = new AtomicLong(1000);
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Map<String, Map<String, Object>> appUsers = new ConcurrentHashMap<>();
    final List<Cycle> cycles = Collections.synchronizedList(new ArrayList<>());
    final Map<Long, Map<String, Object>> monitoringSessions = new ConcurrentHashMap<>();
    final Map<Long, List<Map<String, Object>>> monitoringLogs = new ConcurrentHashMap<>();
    final Map<Long, Map<String, Object>> tickets = new ConcurrentHashMap<>();
    final Map<String, Long> screenshots = new ConcurrentHashMap<>();
    final Map<String, Map<String, Object>> contacts = new ConcurrentHashMap<>();
    final Map<String, String> dataLimits = new ConcurrentHashMap<>();
    final Map<String, Integer> resetDays = new ConcurrentHashMap<>();
    final Map<String, byte[]> exports = new ConcurrentHashMap<>();

    String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    String randomBase64(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getEncoder().encodeToString(b);
    }

    /** Per device: the password and salt it encrypts its contact data with, kept across logins. */
    final Map<String, String[]> deviceSecrets = new ConcurrentHashMap<>();

    Session newSession(String uuid) {
        String[] secret = deviceSecrets.computeIfAbsent(uuid, u -> new String[]{randomToken(18), randomBase64(16)});
        Session s = new Session(randomToken(24), uuid, secret[0], secret[1]);
        sessions.put(s.token, s);
        return s;
    }

    /**
     * A new token for the same device, its password and salt kept (what the device encrypted
     * stays readable), e.g. after an app user or portal team logs in or out.
     */
    Session renew(Session old, String appUserEmail, String team) {
        Session s = new Session(randomToken(24), old.uuid, old.password, old.salt);
        s.appUserEmail = appUserEmail;
        s.team = team;
        s.consented = old.consented;
        sessions.put(s.token, s);
        return s;
    }

    List<Cycle> cyclesOf(String uuid) {
        List<Cycle> out = new ArrayList<>();
        synchronized (cycles) {
            for (Cycle c : cycles) if (uuid == null || uuid.equals(c.uuid)) out.add(c);
        }
        return out;
    }

    Cycle cycle(long id) {
        synchronized (cycles) {
            for (Cycle c : cycles) if (c.id == id) return c;
        }
        return null;
    }

    // ---- figures read from a received cycle (QSCycle.getSerialized / QSTest.getSerialized) ----

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> tests(Map<String, Object> cycle) {
        Object t = cycle.get("tests");
        List<Map<String, Object>> out = new ArrayList<>();
        if (t instanceof List) for (Object o : (List<Object>) t) if (o instanceof Map) out.add((Map<String, Object>) o);
        return out;
    }

    /** A value of the test under any of the names (compared without '_' and case). */
    static Object field(Map<String, Object> test, String... names) {
        for (Map.Entry<String, Object> e : test.entrySet()) {
            String k = e.getKey().replace("_", "").toLowerCase(Locale.ROOT);
            for (String n : names) if (k.equals(n.toLowerCase(Locale.ROOT)) && e.getValue() != null) return e.getValue();
        }
        return null;
    }

    static double number(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o == null) return Double.NaN;
        try { return Double.parseDouble(o.toString()); } catch (NumberFormatException e) { return Double.NaN; }
    }

    /** download / upload / latency / other, from the test's action type. */
    static String kind(Map<String, Object> test) {
        String a = String.valueOf(field(test, "action", "actiontype", "type")).toLowerCase(Locale.ROOT);
        if (a.contains("upload")) return "upload";
        if (a.contains("download")) return "download";
        if (a.contains("latency") || a.contains("ping")) return "latency";
        return "other";
    }

    static long bytesOf(Map<String, Object> cycle) {
        long sum = 0;
        for (Map<String, Object> t : tests(cycle)) {
            double b = number(field(t, "testtraffic", "datatransferred", "bytestransferred", "traffic"));
            if (!Double.isNaN(b) && b > 0) sum += (long) b;
        }
        return sum;
    }

    /** Throughput of a test in Mbit/s (the app keeps bytes per millisecond). */
    static double mbps(Map<String, Object> test) {
        double bytesPerMs = number(field(test, "throughput"));
        return Double.isNaN(bytesPerMs) ? Double.NaN : bytesPerMs * 8 / 1000;
    }

    static double rtt(Map<String, Object> test) {
        return number(field(test, "rtt", "roundtriptime", "latency"));
    }

    /**
     * Score of a cycle, 0..100: the mean of the parts its tests measured, download (1 point per
     * Mbit/s up to 100), upload (2 points per Mbit/s up to 100) and latency (100 at 0 ms, minus 1
     * point per 2 ms).
     */
    static int score(Map<String, Object> cycle) {
        double sum = 0;
        int parts = 0;
        for (Map<String, Object> t : tests(cycle)) {
            String k = kind(t);
            if (k.equals("download") && !Double.isNaN(mbps(t))) { sum += Math.min(100, mbps(t)); parts++; }
            else if (k.equals("upload") && !Double.isNaN(mbps(t))) { sum += Math.min(100, 2 * mbps(t)); parts++; }
            else if (k.equals("latency") && !Double.isNaN(rtt(t)) && rtt(t) >= 0) { sum += Math.max(0, 100 - rtt(t) / 2); parts++; }
        }
        return parts == 0 ? 0 : (int) Math.round(sum / parts);
    }
}
