// The replacement server of stubs/ (start: stubs/start.sh, see stubs/README). One program, on
// loopback, standing in for every backend the app and its library call here:
//  - LibraryBackend: the library's backend (melnenix/Webservices/APIServices), under /api/
//  - AppBackend + ExportWebSocket: the app's backend (data/remote/ApiService.kt) and export socket
//  - GeoIp: the ipdata-, ipinfo- and MaxMind-style IP-geolocation services
//  - MeasurementServers: HTTP download/upload, UDP latency echo, TCP ping
//  - NativeKeys: the key file the native-lib stand-in (stubs/native-lib) returns
//  - the about-us and privacy-policy pages (/pages/)
// All settings come from stubs/stubs.properties (or $STUBS_SETTINGS, and STUBS_<NAME> variables).
// TLS uses the key store run.dir/server.p12 that stubs/start.sh generates for the run (keytool).
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Starts the whole replacement in order: settings, key file (and stops there with --keys-only),
 * fresh TLS material, jvm-args, then one HTTPS and one HTTP server with the same routes, two HTTPS
 * geolocation servers, the export socket and the UDP and TCP listeners; server.ready, holding the
 * PID, is written only after all of these have started, and the shutdown hook deletes it.
 */
public final class StubServer {
    public static void main(String[] args) throws Exception {
        Settings settings = Settings.load();
        NativeKeys.write(settings);
        if (args.length > 0 && args[0].equals("--keys-only")) return;

        RunTls.generate(settings);
        writeJvmArgs(settings);
        // tls() must come after RunTls.generate, since it reads the server.p12 that call has just
        // written.
        SSLContext tls = tls(settings);
        InetAddress host = InetAddress.getByName(settings.get("host"));
        Store store = new Store();
        AppBackend app = new AppBackend(settings, store);
        GeoIp geo = new GeoIp(settings);
        MeasurementServers measure = new MeasurementServers(settings);
        List<HttpServer> servers = new ArrayList<>();

        for (boolean secure : new boolean[]{true, false}) {
            HttpServer s = secure ? HttpsServer.create(new InetSocketAddress(host, settings.port("https.port")), 100)
                    : HttpServer.create(new InetSocketAddress(host, settings.port("http.port")), 100);
            if (secure) ((HttpsServer) s).setHttpsConfigurator(new HttpsConfigurator(tls));
            s.createContext(LibraryBackend.PREFIX, new LibraryBackend(settings, store, app, secure));
            s.createContext("/get-version-info", app);
            s.createContext("/background-export", app);
            s.createContext("/exports/", app);
            s.createContext("/maxmind/provider.php", geo.maxmind());
            s.createContext("/pages/", pages());
            s.createContext("/dl/", measure.download());
            s.createContext("/ul/", measure.upload());
            servers.add(s);
        }
        for (String[] g : new String[][]{{"ipdata.port", "ipdata"}, {"ipinfo.port", "ipinfo"}}) {
            HttpsServer s = HttpsServer.create(new InetSocketAddress(host, settings.port(g[0])), 50);
            s.setHttpsConfigurator(new HttpsConfigurator(tls));
            s.createContext("/", g[1].equals("ipdata") ? geo.ipdata() : geo.ipinfo());
            servers.add(s);
        }
        for (HttpServer s : servers) {
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
        }
        ExportWebSocket ws = new ExportWebSocket(settings, tls, app);
        ws.start();
        measure.startUdpEcho();
        measure.startTcpPing();

        Path ready = settings.runDir().resolve("server.ready");
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try { Files.deleteIfExists(ready); } catch (Exception ignored) { }
            for (HttpServer s : servers) s.stop(0);
            measure.stop();
            try { ws.stop(); } catch (Exception ignored) { }
        }));
        Files.writeString(ready, ProcessHandle.current().pid() + "\n");
        System.out.println("stubs: replacement server ready on " + settings.get("host") + " (https " + settings.get("https.port")
                + ", http " + settings.get("http.port") + ", ipdata " + settings.get("ipdata.port") + ", ipinfo " + settings.get("ipinfo.port")
                + ", wss " + settings.get("websocket.port") + ", udp " + settings.get("udp.port") + ", tcp " + settings.get("tcp.port") + ")");
    }

    /**
     * run.dir/jvm-args.txt: the -D options a JVM running the app against this replacement needs
     * (the run's trust store, and the IP-geolocation hosts pointed at this machine).
     */
    private static void writeJvmArgs(Settings s) throws Exception {
        String base = "https://" + s.get("host") + ":";
        String args = "-Djavax.net.ssl.trustStore=" + s.runDir().toAbsolutePath().resolve("truststore.p12")
                + " -Djavax.net.ssl.trustStorePassword=" + s.get("tls.password") + " -Djavax.net.ssl.trustStoreType=PKCS12"
                + " -Dmelnenix.ipdata.url=" + base + s.get("ipdata.port") + "/"
                + " -Dmelnenix.ipinfo.url=" + base + s.get("ipinfo.port") + "/"
                + " -Dmelnenix.maxmind.url=" + base + s.get("https.port") + "/maxmind/";
        Files.writeString(s.runDir().resolve("jvm-args.txt"), args + "\n");
        StringBuilder resolved = new StringBuilder("# the settings of this run, references resolved (read by the tests)\n");
        // Backslashes and colons are escaped so that they survive a Properties.load of this file.
        s.values.forEach((k, v) -> resolved.append(k).append('=').append(v.replace("\\", "\\\\").replace(":", "\\:")).append('\n'));
        Files.writeString(s.runDir().resolve("settings.resolved.properties"), resolved.toString());
    }

    private static SSLContext tls(Settings settings) throws Exception {
        char[] pass = settings.get("tls.password").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(settings.runDir().resolve("server.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        // Null trust managers and a null random make the JDK use its defaults; only the key side
        // is set here.
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** /pages/about-us.html and /pages/privacy-policy.html (KeyFetcher.aboutUs / privacyPolicy). */
    private static HttpHandler pages() {
        return ex -> {
            try (ex) {
                switch (ex.getRequestURI().getPath()) {
                    case "/pages/about-us.html":
                        Http.html(ex, "About us", "<p>This build talks to the replacement servers of stubs/ on this machine.</p>");
                        break;
                    case "/pages/privacy-policy.html":
                        Http.html(ex, "Privacy policy", "<p>The replacement servers keep what the app sends in memory only, "
                                + "for the life of the server process, and send nothing elsewhere.</p>");
                        break;
                    default:
                        Http.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        };
    }
}
