// Stands in for the measurement servers the library's testers use: HTTP(S) download of the
// requested size or duration (GET /dl/<bytes>[.<ext>], or ?size=<bytes> / ?duration=<seconds>,
// as HttpMultiThreadDownloadHandler reads it), HTTP(S) upload that counts what it receives
// (POST /ul/..., as HttpMultiThreadUploadHandler sends it; answer {"received": <bytes>}), the UDP
// latency echo (every datagram sent back as received to its sender, for QSUDPLatencyTester and
// the UDP helpers) and the TCP ping (connects accepted on tcp.port, bytes echoed).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MeasurementServers {
    private static final Pattern SIZE = Pattern.compile("^(\\d+)");
    private static final byte[] CHUNK = new byte[64 * 1024];
    static { new Random(42).nextBytes(CHUNK); }     // incompressible payload

    private final Settings settings;
    private final long rateLimit;
    final AtomicLong uploadedBytes = new AtomicLong();
    final AtomicLong downloadedBytes = new AtomicLong();
    private DatagramSocket udp;
    private ServerSocket tcp;

    MeasurementServers(Settings settings) {
        this.settings = settings;
        this.rateLimit = Long.parseLong(settings.get("download.rate.limit"));
    }

    HttpHandler download() {
        return ex -> {
            try (ex) {
                Map<String, String> q = Http.query(ex);
                String name = ex.getRequestURI().getPath().substring("/dl/".length());
                Matcher m = SIZE.matcher(name);
                long size = q.containsKey("size") ? Long.parseLong(q.get("size")) : m.find() ? Long.parseLong(m.group(1)) : -1;
                long durationMs = q.containsKey("duration") ? (long) (Double.parseDouble(q.get("duration")) * 1000) : -1;
                if (size < 0 && durationMs < 0) {
                    Http.send(ex, 400, "text/plain", "give the size (/dl/<bytes>, ?size=) or ?duration=<s>".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (ex.getRequestMethod().equals("HEAD")) {
                    ex.getResponseHeaders().set("Content-Length", String.valueOf(Math.max(size, 0)));
                    ex.sendResponseHeaders(200, -1);
                    return;
                }
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                ex.getResponseHeaders().set("Cache-Control", "no-store");
                ex.sendResponseHeaders(200, durationMs >= 0 ? 0 : size == 0 ? -1 : size);
                long start = System.nanoTime(), sent = 0;
                try (OutputStream out = ex.getResponseBody()) {
                    while (durationMs >= 0 ? (System.nanoTime() - start) / 1_000_000 < durationMs : sent < size) {
                        int n = durationMs >= 0 ? CHUNK.length : (int) Math.min(CHUNK.length, size - sent);
                        out.write(CHUNK, 0, n);
                        sent += n;
                        downloadedBytes.addAndGet(n);
                        if (rateLimit > 0) {
                            long aheadMs = sent * 1000 / rateLimit - (System.nanoTime() - start) / 1_000_000;
                            if (aheadMs > 0) Thread.sleep(aheadMs);
                        }
                    }
                } catch (IOException e) {
                    // the tester closes its connections when its time is up
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        };
    }

    HttpHandler upload() {
        return ex -> {
            try (ex) {
                if (!ex.getRequestMethod().equals("POST") && !ex.getRequestMethod().equals("PUT")) {
                    Http.json(ex, 405, Json.obj("message", "POST the data to upload"));
                    return;
                }
                long n;
                try (InputStream in = ex.getRequestBody()) {
                    n = Http.drain(in);
                }
                uploadedBytes.addAndGet(n);
                Http.json(ex, 200, Json.obj("received", n));
            }
        };
    }

    void startUdpEcho() throws IOException {
        udp = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(settings.get("host")), settings.port("udp.port")));
        Thread t = new Thread(() -> {
            byte[] buf = new byte[65535];
            while (!udp.isClosed()) {
                try {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    udp.receive(p);
                    udp.send(new DatagramPacket(p.getData(), p.getOffset(), p.getLength(), p.getSocketAddress()));
                } catch (IOException e) {
                    if (!udp.isClosed()) e.printStackTrace();
                }
            }
        }, "udp-echo");
        t.setDaemon(true);
        t.start();
    }

    void startTcpPing() throws IOException {
        tcp = new ServerSocket(settings.port("tcp.port"), 50, InetAddress.getByName(settings.get("host")));
        Thread t = new Thread(() -> {
            while (!tcp.isClosed()) {
                try {
                    Socket s = tcp.accept();
                    Thread c = new Thread(() -> {
                        try (s) {
                            s.setSoTimeout(30_000);
                            s.setTcpNoDelay(true);
                            InputStream in = s.getInputStream();
                            OutputStream out = s.getOutputStream();
                            byte[] buf = new byte[4096];
                            for (int r; (r = in.read(buf)) != -1; ) { out.write(buf, 0, r); out.flush(); }
                        } catch (IOException ignored) {
                        }
                    }, "tcp-ping");
                    c.setDaemon(true);
                    c.start();
                } catch (IOException e) {
                    if (!tcp.isClosed()) e.printStackTrace();
                }
            }
        }, "tcp-accept");
        t.setDaemon(true);
        t.start();
    }

    void stop() {
        if (udp != null) udp.close();
        try { if (tcp != null) tcp.close(); } catch (IOException ignored) { }
    }
}
