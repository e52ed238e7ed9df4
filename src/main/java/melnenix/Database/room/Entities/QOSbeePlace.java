/*
 * Holds one place as mutable fields, built empty by the no-argument constructor and filled through
 * the setters, with toString rendering every field on one line. Nothing here checks values, so any
 * field may stay unset.
 */
package melnenix.Database.room.Entities;

/**
 * A named place (address, city, country and coordinates) kept on the device.
 */
public class QOSbeePlace {

    /**
     * id is a primitive int and reads 0 until set, while the reference fields below read null.
     */
    int id;
    String name;
    String address;
    String countryCode;
    String city;
    /**
     * Coordinates are boxed Double, so a place can lack them; unboxing a null one into double
     * throws NullPointerException.
     */
    Double longitude;
    Double latitude;

    public QOSbeePlace() {
    }

    @Override
    public String toString() {
        // Null fields print as the word null, and strings print without quotes.
        return "QOSbeePlace{" +
                "id=" + id +
                ", name=" + name +
                ", address=" + address +
                ", countryCode=" + countryCode +
                ", city=" + city +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                '}';
    }

    //region Getter Setter
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }
    //endregion
}
