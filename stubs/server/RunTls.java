// Part of the replacement server (stubs/server): generates, with the JDK's keytool, the TLS
// material of the run in run.dir: a key pair and certificate for the loopback host
// (server.p12, used by the replacement's https/wss listeners) and a trust store holding only that
// certificate (truststore.p12, which the JVM running the app trusts through
// -Djavax.net.ssl.trustStore, see run.dir/jvm-args.txt). New for every start; no code path turns
// verification off.
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

final class RunTls {
    static void generate(Settings s) throws Exception {
        Path dir = s.runDir();
        String pass = s.get("tls.password"), host = s.get("host");
        for (String f : new String[]{"server.p12", "server.cer", "truststore.p12"}) Files.deleteIfExists(dir.resolve(f));
        String san = (host.matches("[0-9.]+") || host.contains(":") ? "ip:" + host : "dns:" + host) + ",dns:localhost,ip:127.0.0.1";
        if (san.startsWith("ip:127.0.0.1,")) san = "ip:127.0.0.1,dns:localhost";
        keytool("-genkeypair", "-alias", "stubs", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=" + host + ", OU=stubs replacement server", "-ext", "SAN=" + san,
                "-keystore", dir.resolve("server.p12").toString(), "-storetype", "PKCS12", "-storepass", pass, "-keypass", pass);
        keytool("-exportcert", "-alias", "stubs", "-rfc", "-file", dir.resolve("server.cer").toString(),
                "-keystore", dir.resolve("server.p12").toString(), "-storepass", pass);
        keytool("-importcert", "-noprompt", "-alias", "stubs", "-file", dir.resolve("server.cer").toString(),
                "-keystore", dir.resolve("truststore.p12").toString(), "-storetype", "PKCS12", "-storepass", pass);
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(Path.of(System.getProperty("java.home"), "bin", "keytool").toString());
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IllegalStateException("keytool " + args[0] + " failed: " + out);
    }
}
