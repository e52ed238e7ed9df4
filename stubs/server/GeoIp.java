// Stands in for the IP-geolocation services melnenix names: the ipdata service
// (IpDataRetrofitInstance: GET /?api-key=), the ipinfo service (IPInfoRetrofitInstance:
// GET /?token=) and the MaxMind-style provider.php (MaxMindRetrofitInstance). Each answer is
// derived from the caller's address, looked up in the small table stubs/data/geo-table.csv
// (first matching CIDR), in the JSON shapes of melnenix/Webservices/model.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GeoIp {
    private final Settings settings;

    GeoIp(Settings settings) { this.settings = settings; }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        if (Double.isNaN(lat2) || Double.isNaN(lon2)) return Double.MAX_VALUE;
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    /** The table row (column name -> value) of the first CIDR holding the address. */
    Map<String, String> lookup(String ip) throws IOException {
        List<String> lines = Files.readAllLines(Path.of(settings.get("geo.table")));
        String[] header = null;
        byte[] addr = InetAddress.getByName(ip).getAddress();
        for (String line : lines) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] cols = line.split(",", -1);
            if (header == null) { header = cols; continue; }
            String[] cidr = cols[0].trim().split("/");
            byte[] net = InetAddress.getByName(cidr[0]).getAddress();
            if (net.length != addr.length) continue;
            int bits = Integer.parseInt(cidr[1]);
            BigInteger mask = bits == 0 ? BigInteger.ZERO
                    : BigInteger.ONE.shiftLeft(addr.length * 8).subtract(BigInteger.ONE).shiftRight(addr.length * 8 - bits).shiftLeft(addr.length * 8 - bits);
            if (new BigInteger(1, addr).and(mask).equals(new BigInteger(1, net).and(mask))) {
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < header.length; i++) row.put(header[i].trim(), i < cols.length ? cols[i].trim() : "");
                return row;
            }
        }
        throw new IllegalStateException("geo table has no row for " + ip);
    }

    private static Map<String, Object> carrier(Map<String, String> r) {
        return Json.obj("name", r.get("carrier_name"), "mcc", r.get("mcc"), "mnc", r.get("mnc"), "asn_provider_name", r.get("asn_name"));
    }

    private static Map<String, Object> asn(Map<String, String> r) {
        return Json.obj("asn", r.get("asn"), "name", r.get("asn_name"), "domain", r.get("asn_domain"), "route", r.get("asn_route"), "type", r.get("asn_type"));
    }

    private static String offset(ZonedDateTime now) { return now.getOffset().getId().replace(":", "").replace("Z", "+0000"); }

    /** GET /?api-key=<key>, ipdata-style. */
    HttpHandler ipdata() {
        return ex -> answer(ex, "api-key", "geo.ipdata.key", (ip, r) -> {
            ZonedDateTime now = ZonedDateTime.now(ZoneId.of(r.get("timezone")));
            boolean bogon = isBogon(ip);
            return Json.obj("ip", ip, "is_eu", Boolean.parseBoolean(r.get("is_eu")), "city", r.get("city"), "region", r.get("region"),
                    "region_code", r.get("region_code"), "region_type", "region", "country_name", r.get("country_name"),
                    "country_code", r.get("country_code"), "continent_name", r.get("continent_name"), "continent_code", r.get("continent_code"),
                    "latitude", Double.parseDouble(r.get("latitude")), "longitude", Double.parseDouble(r.get("longitude")),
                    "postal", r.get("postal"), "calling_code", r.get("calling_code"), "flag", "", "emoji_flag", "", "emoji_unicode", "",
                    "asn", asn(r), "company", Json.obj("name", r.get("asn_name"), "domain", r.get("asn_domain"), "network", r.get("asn_route"), "type", r.get("asn_type")),
                    "carrier", carrier(r),
                    "languages", List.of(Json.obj("name", r.get("language_name"), "native", r.get("language_name"), "code", r.get("language_code"))),
                    "currency", Json.obj("name", r.get("currency_name"), "code", r.get("currency_code"), "symbol", r.get("currency_symbol"),
                            "native", r.get("currency_symbol"), "plural", r.get("currency_name")),
                    "time_zone", Json.obj("name", r.get("timezone"), "abbr", now.format(DateTimeFormatter.ofPattern("zzz")), "offset", offset(now),
                            "is_dst", now.getZone().getRules().isDaylightSavings(now.toInstant()), "current_time", now.toOffsetDateTime().toString()),
                    "threat", Json.obj("is_tor", false, "is_vpn", false, "is_icloud_relay", false, "is_proxy", false, "is_datacenter", false,
                            "is_anonymous", false, "is_known_attacker", false, "is_known_abuser", false, "is_threat", false, "is_bogon", bogon,
                            "blocklists", new ArrayList<>(), "scores", Json.obj("vpn_score", 0, "proxy_score", 0, "threat_score", 0, "trust_score", 100)),
                    "count", "1");
        });
    }

    /** GET /?token=<token>, ipinfo-style. */
    HttpHandler ipinfo() {
        return ex -> answer(ex, "token", "geo.ipinfo.token", (ip, r) -> Json.obj("ip", ip, "city", r.get("city"), "region", r.get("region"),
                "country", r.get("country_code"), "loc", r.get("latitude") + "," + r.get("longitude"), "postal", r.get("postal"),
                "timezone", r.get("timezone"), "asn", asn(r),
                "company", Json.obj("name", r.get("asn_name"), "domain", r.get("asn_domain"), "network", r.get("asn_route"), "type", r.get("asn_type")),
                "carrier", carrier(r),
                "privacy", Json.obj("vpn", false, "proxy", false, "tor", false, "relay", false, "hosting", false, "service", ""),
                "abuse", Json.obj("address", r.get("city") + ", " + r.get("country_name"), "country", r.get("country_code"),
                        "email", "abuse@" + r.get("asn_domain"), "name", r.get("asn_name"), "network", r.get("asn_route"), "phone", ""),
                "domains", Json.obj("total", 0, "domains", new ArrayList<>())));
    }

    /** GET provider.php: the carrier of the caller's network. */
    HttpHandler maxmind() {
        return ex -> answer(ex, null, null, (ip, r) -> Json.obj("carrier", carrier(r)));
    }

    interface Answer { Map<String, Object> make(String ip, Map<String, String> row) throws IOException; }

    private void answer(HttpExchange ex, String keyParam, String keySetting, Answer a) throws IOException {
        try {
            if (keyParam != null && !settings.get(keySetting).equals(Http.query(ex).get(keyParam))) {
                Http.json(ex, 401, Json.obj("message", "You have not provided a valid API Key."));
                return;
            }
            if (!ex.getRequestURI().getPath().equals("/") && keyParam != null) {
                Http.json(ex, 404, Json.obj("message", "not found"));
                return;
            }
            String ip = Http.callerIp(ex);
            Http.json(ex, 200, a.make(ip, lookup(ip)));
        } catch (Exception e) {
            e.printStackTrace();
            Http.json(ex, 500, Json.obj("message", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    static boolean isBogon(String ip) {
        try {
            InetAddress a = InetAddress.getByName(ip);
            return a.isLoopbackAddress() || a.isSiteLocalAddress() || a.isLinkLocalAddress() || a.isAnyLocalAddress();
        } catch (Exception e) {
            return false;
        }
    }
}
