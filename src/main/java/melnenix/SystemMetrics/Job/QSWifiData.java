/*
 * Holds one snapshot of Wi-Fi state in mutable fields, filled through setters and read back
 * through getters that return the stored value untouched. Most values are typed Object, so a field
 * can carry either a reading or another kind of object. Channel and SNR are nullable Integers and
 * the supplicant state is Android's SupplicantState enum, so those three can only hold a typed
 * value or null. No setter validates a value or ties one field to another.
 */
package melnenix.SystemMetrics.Job;

import android.net.wifi.SupplicantState;

/**
 * Wi-Fi and DHCP values collected by QSWifiManager. Object values hold the read value or a
 * QSGenericError.
 */
public class QSWifiData {

    /**
     * The boolean fields default to false, so an unset flag cannot be told apart from one read as
     * false.
     */
    private boolean wifiEnabled = false;
    private Object wifiSsid = null;
    private Object wifiRssi = null;
    private Object wifiIp = null;
    private Object wifiLinkSpeed = null;
    /**
     * Kept apart from wifiLinkSpeed and set on its own; nothing here ties the unit to the number,
     * so the writer must set both for one reading.
     */
    private String wifiLinkSpeedUnit = null;
    private Object wifiNetworkId = null;
    private Object wifiMacAdress = null;
    private Object wifiRouterMacAdress = null;
    private Object wifiBSSID = null;
    /**
     * Stored as a plain boolean, unlike the SSID itself, so it cannot carry an error object.
     */
    private boolean wifiHiddenSSID = false;
    /**
     * Connecting and connected are independent flags; this class does not stop both from being
     * true at once.
     */
    private boolean wifiConnecting = false;
    private boolean wifiConnected = false;
    private Object wifiState = null;
    private Object wifiChannelFrequency = null;
    /**
     * A nullable Integer: null means no channel was stored, and it cannot hold an error object as
     * the Object fields can.
     */
    private Integer wifiChannel = null;
    /**
     * The DHCP fields are each set separately, so one snapshot may have some of them filled and
     * others still null.
     */
    private Object wifiDhcpInfoDns1 = null;
    private Object wifiDhcpInfoDns2 = null;
    private Object wifiDhcpInfoDefaultGateway = null;
    private Object wifiDhcpInfoIpAdress = null;
    private Object wifiDhcpInfoLeaseDuration = null;
    private Object wifiDhcpInfoNetMask = null;
    private Object wifiDhcpInfoServerAdress = null;
    /**
     * Android's supplicant state enum; null until set.
     */
    private SupplicantState supplicantState = null;
    /**
     * Nullable like wifiChannel; a missing SNR reads back as null rather than as a number.
     */
    private Integer wifiSnr = null;

    /**
     * Reflects only what the last setWifiEnabled call stored, not a live read of the adapter.
     */
    public boolean isWifiEnabled() {
        return wifiEnabled;
    }

    public void setWifiEnabled(boolean wifiEnabled) {
        this.wifiEnabled = wifiEnabled;
    }

    public Object getWifiSsid() {
        return wifiSsid;
    }

    public void setWifiSsid(Object wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    public Object getWifiRssi() {
        return wifiRssi;
    }

    public void setWifiRssi(Object wifiRssi) {
        this.wifiRssi = wifiRssi;
    }

    public Object getWifiIp() {
        return wifiIp;
    }

    public void setWifiIp(Object wifiIp) {
        this.wifiIp = wifiIp;
    }

    /**
     * The number here has no unit of its own; read getWifiLinkSpeedUnit alongside it.
     */
    public Object getWifiLinkSpeed() {
        return wifiLinkSpeed;
    }

    public void setWifiLinkSpeed(Object wifiLinkSpeed) {
        this.wifiLinkSpeed = wifiLinkSpeed;
    }

    public String getWifiLinkSpeedUnit() {
        return wifiLinkSpeedUnit;
    }

    public void setWifiLinkSpeedUnit(String wifiLinkSpeedUnit) {
        this.wifiLinkSpeedUnit = wifiLinkSpeedUnit;
    }

    public Object getWifiNetworkId() {
        return wifiNetworkId;
    }

    public void setWifiNetworkId(Object wifiNetworkId) {
        this.wifiNetworkId = wifiNetworkId;
    }

    public Object getWifiMacAdress() {
        return wifiMacAdress;
    }

    public void setWifiMacAdress(Object wifiMacAdress) {
        this.wifiMacAdress = wifiMacAdress;
    }

    public Object getWifiRouterMacAdress() {
        return wifiRouterMacAdress;
    }

    public void setWifiRouterMacAdress(Object wifiRouterMacAdress) {
        this.wifiRouterMacAdress = wifiRouterMacAdress;
    }

    public Object getWifiBSSID() {
        return wifiBSSID;
    }

    public void setWifiBSSID(Object wifiBSSID) {
        this.wifiBSSID = wifiBSSID;
    }

    public boolean isWifiHiddenSSID() {
        return wifiHiddenSSID;
    }

    public void setWifiHiddenSSID(boolean wifiHiddenSSID) {
        this.wifiHiddenSSID = wifiHiddenSSID;
    }

    public boolean isWifiConnecting() {
        return wifiConnecting;
    }

    public void setWifiConnecting(boolean wifiConnecting) {
        this.wifiConnecting = wifiConnecting;
    }

    public boolean isWifiConnected() {
        return wifiConnected;
    }

    public void setWifiConnected(boolean wifiConnected) {
        this.wifiConnected = wifiConnected;
    }

    public Object getWifiState() {
        return wifiState;
    }

    public void setWifiState(Object wifiState) {
        this.wifiState = wifiState;
    }

    public Object getWifiChannelFrequency() {
        return wifiChannelFrequency;
    }

    public void setWifiChannelFrequency(Object wifiChannelFrequency) {
        this.wifiChannelFrequency = wifiChannelFrequency;
    }

    /**
     * Returns the boxed Integer, so unboxing it to int throws when no channel was stored.
     */
    public Integer getWifiChannel() {
        return wifiChannel;
    }

    public void setWifiChannel(Integer wifiChannel) {
        this.wifiChannel = wifiChannel;
    }

    public Object getWifiDhcpInfoDns1() {
        return wifiDhcpInfoDns1;
    }

    public void setWifiDhcpInfoDns1(Object wifiDhcpInfoDns1) {
        this.wifiDhcpInfoDns1 = wifiDhcpInfoDns1;
    }

    public Object getWifiDhcpInfoDns2() {
        return wifiDhcpInfoDns2;
    }

    public void setWifiDhcpInfoDns2(Object wifiDhcpInfoDns2) {
        this.wifiDhcpInfoDns2 = wifiDhcpInfoDns2;
    }

    public Object getWifiDhcpInfoDefaultGateway() {
        return wifiDhcpInfoDefaultGateway;
    }

    public void setWifiDhcpInfoDefaultGateway(Object wifiDhcpInfoDefaultGateway) {
        this.wifiDhcpInfoDefaultGateway = wifiDhcpInfoDefaultGateway;
    }

    public Object getWifiDhcpInfoIpAdress() {
        return wifiDhcpInfoIpAdress;
    }

    public void setWifiDhcpInfoIpAdress(Object wifiDhcpInfoIpAdress) {
        this.wifiDhcpInfoIpAdress = wifiDhcpInfoIpAdress;
    }

    public Object getWifiDhcpInfoLeaseDuration() {
        return wifiDhcpInfoLeaseDuration;
    }

    public void setWifiDhcpInfoLeaseDuration(Object wifiDhcpInfoLeaseDuration) {
        this.wifiDhcpInfoLeaseDuration = wifiDhcpInfoLeaseDuration;
    }

    public Object getWifiDhcpInfoNetMask() {
        return wifiDhcpInfoNetMask;
    }

    public void setWifiDhcpInfoNetMask(Object wifiDhcpInfoNetMask) {
        this.wifiDhcpInfoNetMask = wifiDhcpInfoNetMask;
    }

    public Object getWifiDhcpInfoServerAdress() {
        return wifiDhcpInfoServerAdress;
    }

    public void setWifiDhcpInfoServerAdress(Object wifiDhcpInfoServerAdress) {
        this.wifiDhcpInfoServerAdress = wifiDhcpInfoServerAdress;
    }

    public SupplicantState getSupplicantState() {
        return supplicantState;
    }

    public void setSupplicantState(SupplicantState supplicantState) {
        this.supplicantState = supplicantState;
    }

    /**
     * Same as getWifiChannel: the value may be null, so unbox it only after a null check.
     */
    public Integer getWifiSnr() {
        return wifiSnr;
    }

    public void setWifiSnr(Integer wifiSnr) {
        this.wifiSnr = wifiSnr;
    }

}
