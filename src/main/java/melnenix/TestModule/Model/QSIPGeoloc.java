/*
 * Builds an IP geolocation record from a Gson JsonObject. The constructor reads each field through
 * getString or getDouble, which turn a missing key or a JSON null into null. The values can then
 * be read or replaced through plain getters and setters, and nothing checks them.
 */
package melnenix.TestModule.Model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Location of the device's public IP address, as an IP geolocation service reports it.
 */
public class QSIPGeoloc {

    private String countryCode;
    private String countryName;
    private String city;
    private String county;
    private String postalCode;
    private String isp;
    private String externalIP;
    /**
     * Boxed Double, so a missing coordinate stays null rather than reading as 0.0, which would be
     * a real position.
     */
    private Double latitude;
    private Double longitude;

    /**
     * Reads the keys of an IP geolocation response; absent keys leave the fields null.
     */
    public QSIPGeoloc(JsonObject json) {
        countryCode = getString(json, "country_code");
        countryName = getString(json, "country_name");
        city = getString(json, "city");
        // The county field comes from the "region" key, postalCode from "postal" and externalIP
        // from "ip", so field names and JSON keys differ here.
        county = getString(json, "region");
        postalCode = getString(json, "postal");
        isp = getString(json, "isp");
        externalIP = getString(json, "ip");
        latitude = getDouble(json, "latitude");
        longitude = getDouble(json, "longitude");
    }

    private static String getString(JsonObject json, String key) {
        JsonElement element = json.get(key);
        // A JSON number is returned as its text, so a postal value of 75001 gives "75001".
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static Double getDouble(JsonObject json, String key) {
        JsonElement element = json.get(key);
        // A numeric string is parsed too, so "48.85" gives 48.85. Text that is not a number makes
        // Gson throw, and that ends the constructor.
        return element == null || element.isJsonNull() ? null : element.getAsDouble();
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getIsp() {
        return isp;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public String getExternalIP() {
        return externalIP;
    }

    public void setExternalIP(String externalIP) {
        this.externalIP = externalIP;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
