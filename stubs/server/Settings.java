// Part of the replacement server (stubs/server): reads the one settings file of stubs/
// (stubs/stubs.properties, or $STUBS_SETTINGS), lets environment variables STUBS_<NAME>
// override any entry, and expands ${name} references.
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loads the settings once: each entry takes its STUBS_ environment override when set, then every
 * value has its ${name} references expanded in place, nested up to ten levels, failing on an
 * unknown name.
 */
final class Settings {
    private static final Pattern REF = Pattern.compile("\\$\\{([^}]+)}");
    final Map<String, String> values = new LinkedHashMap<>();

    static Settings load() throws IOException {
        String path = System.getenv().getOrDefault("STUBS_SETTINGS", "stubs/stubs.properties");
        Properties p = new Properties() {
            // keep the file's order, so key2..key14 and the tables come out as written
            final Map<Object, Object> ordered = new LinkedHashMap<>();
            @Override public synchronized Object put(Object k, Object v) { ordered.put(k, v); return super.put(k, v); }
            @Override public java.util.Set<Object> keySet() { return ordered.keySet(); }
        };
        try (Reader r = Files.newBufferedReader(Path.of(path), StandardCharsets.UTF_8)) {
            p.load(r);
        }
        Settings s = new Settings();
        for (Object k : p.keySet()) {
            String key = (String) k;
            // For example, entry tls.password is overridden by STUBS_TLS_PASSWORD.
            String env = System.getenv("STUBS_" + key.toUpperCase().replace('.', '_'));
            s.values.put(key, env != null ? env : p.getProperty(key));
        }
        for (Map.Entry<String, String> e : s.values.entrySet()) e.setValue(s.expand(e.getValue(), 0));
        return s;
    }

    private String expand(String v, int depth) {
        if (depth > 10) throw new IllegalStateException("settings: reference loop in " + v);
        Matcher m = REF.matcher(v);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
            String ref = values.get(m.group(1));
            if (ref == null) throw new IllegalStateException("settings: unknown ${" + m.group(1) + "}");
            m.appendReplacement(b, Matcher.quoteReplacement(expand(ref, depth + 1)));
        }
        m.appendTail(b);
        return b.toString();
    }

    String get(String key) {
        String v = values.get(key);
        if (v == null) throw new IllegalStateException("settings: missing " + key);
        return v;
    }

    int port(String key) { return Integer.parseInt(get(key)); }

    /** The value of keyN (its entry is "keyN" or "keyN.<name>"). */
    String key(int n) {
        for (Map.Entry<String, String> e : values.entrySet())
            if (e.getKey().equals("key" + n) || e.getKey().startsWith("key" + n + ".")) return e.getValue();
        throw new IllegalStateException("settings: missing key" + n);
    }

    Path runDir() { return Path.of(get("run.dir")); }
}
