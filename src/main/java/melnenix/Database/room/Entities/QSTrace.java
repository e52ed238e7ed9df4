/*
 * Holds one snapshot of device state as a mutable bean with many independent, mostly nullable
 * fields. A trace is built in one of two ways: in one call through the full constructor, which
 * fills every field except id, or empty through the no-argument constructor and then filled by
 * setters. id gets a value only through setId. Nothing here checks, converts or derives any value:
 * each getter returns exactly what the constructor or its setter last stored, and an unset field
 * reads null, or false for wifiEnabled. idTest ties the trace to its parent test, and toString
 * renders every field, id last, as one line of text.
 */
package melnenix.Database.room.Entities;

import android.net.NetworkInfo;

import java.util.Date;

import melnenix.SystemMetrics.Job.NRState;
import melnenix.SystemMetrics.Job.QSLocationProvider;
import melnenix.TestModule.Model.QSNetworkFamily;
import melnenix.TestModule.Model.QSNetworkTechno;
import melnenix.TestModule.Model.QSOverrideNetworkType;

/**
 * One trace point of a running test: the radio, location, network and Wi-Fi state and the bytes
 * moved at a given date, with the event that caused it. Belongs to a QSTest (idTest).
 */
public class QSTrace {

    /**
     * Moment of the snapshot; it is null on a trace made with the no-argument constructor until
     * setDate is called.
     */
    Date date;
    /**
     * Name of the triggering event as free text. No list of allowed names is checked here, so any
     * string, null included, is accepted.
     */
    String eventName;
    /**
     * Boxed, like most numeric fields below, so null (nothing supplied) stays distinct from a real
     * value of 0. Code reading it must handle both.
     */
    Integer tag;
    /**
     * cellularCid, cellularLac and cellularMccmnc are stored as given; the class never checks that
     * they match each other.
     */
    Integer cellularCid;
    Integer cellularLac;
    /**
     * Held as a String, so a code with leading zeros keeps them; converting to an Integer would
     * lose them, turning the text "01" into 1.
     */
    String cellularMccmnc;
    /**
     * signalDbm and signalQuality sit beside the technology-specific readings below, and nothing
     * here copies one into the other. Setting lteDbm through its setter leaves signalDbm
     * unchanged.
     */
    Integer signalDbm;
    Integer signalQuality;
    /**
     * The LTE readings are separate fields with no range checks. Any int, or null, is stored as
     * passed, and the class does not derive one from another.
     */
    Integer lteRsrp;
    Integer lteRsrq;
    Integer lteRssnr;
    Integer lteCqi;
    /**
     * Boxed Boolean with three states: true, false, and null when never set. An if test on it
     * unboxes the value and throws NullPointerException on null.
     */
    Boolean cellConnection;
    /**
     * Text fields that sit beside the typed networkTechno and the integer networkTechnoEnum. The
     * class keeps no link between them, so all three must be set separately and can disagree.
     */
    String networkGeneration;
    String networkSubtype;
    /**
     * Free-form text; no parsing or format check happens here.
     */
    String spectrumBand;
    /**
     * lteDbm, lteAsu, lteLevel and lteSignalStrength further down are each stored independently of
     * lteRsrp and the other LTE readings above.
     */
    Integer lteDbm;
    Integer lteAsu;
    Integer lteLevel;
    /**
     * The NR readings come in two families, nrCsi* and nrSs*, plus nrAsu, nrLevel and nrDbm. Each
     * is its own nullable field, and none falls back to another when it is null.
     */
    Integer nrAsu;
    Integer nrLevel;
    Integer nrDbm;
    Integer nrCsiRsrp;
    Integer nrCsiRsrq;
    Integer nrCsiSinr;
    Integer nrCsiCqi;
    Integer nrSsRsrp;
    Integer nrSsRsrq;
    Integer nrSsSinr;
    /**
     * GSM, CDMA, EVDO and TD-SCDMA readings are all kept at once. A trace may hold values for
     * several technologies or for none, since the class never clears the ones that do not apply.
     */
    Integer gsmAsu;
    Integer gsmLevel;
    Integer lteSignalStrength;
    Integer gsmBitErrorRate;
    Integer gsmDbm;
    Integer cdmaDbm;
    Integer cdmaEcio;
    Integer evdoDbm;
    Integer evdoEcio;
    Integer evdoSnr;
    Integer tdScdmaRscp;
    Integer gsmSignalStrength;
    /**
     * Holds a reference of the project's NRState type; toString prints it through that type's own
     * toString.
     */
    NRState nrState;
    /**
     * Holds a QSOverrideNetworkType, and like every object-typed field here it may be null.
     */
    QSOverrideNetworkType overrideNetworkType;
    /**
     * One Integer per direction; the class attaches no unit and does not compare the two.
     */
    Integer linkDownstreamBandwidth;
    Integer linkUpstreamBandwidth;
    /**
     * Stored apart from networkIsRoaming further down. Both are kept, and neither getter looks at
     * the other field.
     */
    Boolean isRoaming;
    Integer channelNumber;
    /**
     * Held in a single String. The class neither splits nor validates it, so its layout is
     * whatever the caller wrote.
     */
    String cellBandwidths;
    /**
     * Boxed Boolean, so a trace can record GPS as on, off, or not recorded (null).
     */
    Boolean locationGpsEnabled;
    /**
     * Latitude and longitude are separate boxed Doubles, so one can be null while the other is
     * set. A reader should check both before using them as a position.
     */
    Double locationLatitude;
    Double locationLongitude;
    /**
     * City, postal code and country code are plain Strings, with no check that they agree with the
     * coordinates above.
     */
    String locationCity;
    String postalCode;
    String countryCode;
    /**
     * locationSpeed and its accuracy are independent Doubles, so a speed can be present with a
     * null accuracy. No unit is fixed here.
     */
    Double locationSpeed;
    Double locationSpeedAccuracy;
    Double locationAccuracy;
    /**
     * Held as the project's QSLocationProvider type; null when not set.
     */
    QSLocationProvider locationProvider;
    /**
     * networkTechno holds a QSNetworkTechno, and networkType holds a QSNetworkFamily, not a type
     * of its own name. The getter and setter of each use the same type.
     */
    QSNetworkTechno networkTechno;
    QSNetworkFamily networkType;
    /**
     * Integer counterparts of the two typed fields above. The class never converts between them,
     * so a pair can disagree if a caller sets only one side.
     */
    Integer networkTechnoEnum;
    Integer networkTypeEnum;
    /**
     * Long, so counts past the int limit of 2,147,483,647 fit. For example, 3,000,000,000 bytes is
     * stored exactly, where an int would overflow to a negative number.
     */
    Long networkGlobalDLTraffic;
    Long networkGlobalULTraffic;
    /**
     * testTraffic is stored apart from the two global counters and is not derived from them here.
     */
    Long testTraffic;
    /**
     * The address is kept as text with no format check, so any representation the caller produces
     * is accepted.
     */
    String networkInternalIP;
    Boolean networkIsConnected;
    Boolean networkIsAvailable;
    /**
     * Uses Android's NetworkInfo.State type directly, which ties this class to the android.net
     * package.
     */
    NetworkInfo.State networkState;
    Boolean networkIsRoaming;
    /**
     * The only primitive field: it can never be null. On a trace built with the no-argument
     * constructor it reads false until setWifiEnabled is called, so "unknown" and "off" look the
     * same.
     */
    boolean wifiEnabled;
    String wifiSSID;
    String wifiBSSID;
    Integer wifiRssi;
    Integer wifiLinkSpeed;
    /**
     * The unit is kept as text beside wifiLinkSpeed, and the class never converts the number.
     * Compare two speeds only after checking that their units match.
     */
    String wifiLinkSpeedUnit;
    /**
     * wifiChannelFrequency and wifiChannel are stored independently; the class does not compute
     * one from the other.
     */
    Integer wifiChannelFrequency;
    Integer wifiChannel;
    Integer wifiSnr;
    String wifiDeviceMac;
    String wifiRouterMac;
    Boolean wifiHiddenSsid;
    Integer wifiNetworkId;
    String wifiSecurityKey;
    String wifiVenueName;
    /**
     * Two Integers kept side by side; either may be null while the other is set.
     */
    Integer wifiCenterFreq0;
    Integer wifiCenterFreq1;
    String wifiCarrierName;
    Integer wifiBandWidth;
    /**
     * Every DHCP value, the lease duration included, is a String stored as given. No parsing into
     * numbers or addresses happens here.
     */
    String wifiDhcpDns1;
    String wifiDhcpDns2;
    String wifiDhcpDefaultGateway;
    String wifiDhcpIpAdress;
    String wifiDhcpLeaseDuration;
    String wifiDhcpNetMask;
    String wifiDhcpServerAdress;
    /**
     * These names use underscores and the accessors repeat them, as in getCellular_arfcn. Renaming
     * one means changing the field, constructor parameter, getter, setter and toString label
     * together.
     */
    Integer cellular_arfcn;
    Integer cellular_pci;
    String cellular_bands;
    Integer cellular_bandwidth;
    /**
     * Streaming state and quality are free text, stored and printed as given.
     */
    String streamingState;
    String streamingQuality;
    /**
     * Link to the parent test record; null until the full constructor or setIdTest supplies it.
     */
    Long idTest;
    /**
     * Held as one String, which the class does not parse.
     */
    String cellInfoDetails;
    /**
     * The trace's own identifier, separate from idTest, typed as a boxed Long so it can be null.
     */
    Long id;

    /**
     * Builds an empty trace in which every object field is null and wifiEnabled is false, to be
     * filled through setters.
     */
    public QSTrace() {
    }

    /**
     * Takes every field except id, in declaration order, and assigns each directly with no check
     * or copy. Long runs of same-typed parameters mean swapped arguments still compile: passing
     * lteRsrq where lteRsrp belongs is accepted silently, so callers must match positions exactly.
     * Passing a null Boolean as wifiEnabled throws NullPointerException while unboxing, before
     * this body runs.
     */
    public QSTrace(Date date, String eventName, Integer tag, Integer cellularCid, Integer cellularLac, String cellularMccmnc, Integer signalDbm, Integer signalQuality, Integer lteRsrp, Integer lteRsrq, Integer lteRssnr, Integer lteCqi, Boolean cellConnection, String networkGeneration, String networkSubtype, String spectrumBand, Integer lteDbm, Integer lteAsu, Integer lteLevel, Integer nrAsu, Integer nrLevel, Integer nrDbm, Integer nrCsiRsrp, Integer nrCsiRsrq, Integer nrCsiSinr, Integer nrCsiCqi, Integer nrSsRsrp, Integer nrSsRsrq, Integer nrSsSinr, Integer gsmAsu, Integer gsmLevel, Integer lteSignalStrength, Integer gsmBitErrorRate, Integer gsmDbm, Integer cdmaDbm, Integer cdmaEcio, Integer evdoDbm, Integer evdoEcio, Integer evdoSnr, Integer tdScdmaRscp, Integer gsmSignalStrength, NRState nrState, QSOverrideNetworkType overrideNetworkType, Integer linkDownstreamBandwidth, Integer linkUpstreamBandwidth, Boolean isRoaming, Integer channelNumber, String cellBandwidths, Boolean locationGpsEnabled, Double locationLatitude, Double locationLongitude, String locationCity, String postalCode, String countryCode, Double locationSpeed, Double locationSpeedAccuracy, Double locationAccuracy, QSLocationProvider locationProvider, QSNetworkTechno networkTechno, QSNetworkFamily networkType, Integer networkTechnoEnum, Integer networkTypeEnum, Long networkGlobalDLTraffic, Long networkGlobalULTraffic, Long testTraffic, String networkInternalIP, Boolean networkIsConnected, Boolean networkIsAvailable, NetworkInfo.State networkState, Boolean networkIsRoaming, boolean wifiEnabled, String wifiSSID, String wifiBSSID, Integer wifiRssi, Integer wifiLinkSpeed, String wifiLinkSpeedUnit, Integer wifiChannelFrequency, Integer wifiChannel, Integer wifiSnr, String wifiDeviceMac, String wifiRouterMac, Boolean wifiHiddenSsid, Integer wifiNetworkId, String wifiSecurityKey, String wifiVenueName, Integer wifiCenterFreq0, Integer wifiCenterFreq1, String wifiCarrierName, Integer wifiBandWidth, String wifiDhcpDns1, String wifiDhcpDns2, String wifiDhcpDefaultGateway, String wifiDhcpIpAdress, String wifiDhcpLeaseDuration, String wifiDhcpNetMask, String wifiDhcpServerAdress, Integer cellular_arfcn, Integer cellular_pci, String cellular_bands, Integer cellular_bandwidth, String streamingState, String streamingQuality, Long idTest, String cellInfoDetails) {
        // Stores the caller's Date object itself, so a later change to that object shows up in
        // this trace.
        this.date = date;
        this.eventName = eventName;
        this.tag = tag;
        this.cellularCid = cellularCid;
        this.cellularLac = cellularLac;
        this.cellularMccmnc = cellularMccmnc;
        this.signalDbm = signalDbm;
        this.signalQuality = signalQuality;
        this.lteRsrp = lteRsrp;
        this.lteRsrq = lteRsrq;
        this.lteRssnr = lteRssnr;
        this.lteCqi = lteCqi;
        this.cellConnection = cellConnection;
        this.networkGeneration = networkGeneration;
        this.networkSubtype = networkSubtype;
        this.spectrumBand = spectrumBand;
        this.lteDbm = lteDbm;
        this.lteAsu = lteAsu;
        this.lteLevel = lteLevel;
        this.nrAsu = nrAsu;
        this.nrLevel = nrLevel;
        this.nrDbm = nrDbm;
        this.nrCsiRsrp = nrCsiRsrp;
        this.nrCsiRsrq = nrCsiRsrq;
        this.nrCsiSinr = nrCsiSinr;
        this.nrCsiCqi = nrCsiCqi;
        this.nrSsRsrp = nrSsRsrp;
        this.nrSsRsrq = nrSsRsrq;
        this.nrSsSinr = nrSsSinr;
        this.gsmAsu = gsmAsu;
        this.gsmLevel = gsmLevel;
        this.lteSignalStrength = lteSignalStrength;
        this.gsmBitErrorRate = gsmBitErrorRate;
        this.gsmDbm = gsmDbm;
        this.cdmaDbm = cdmaDbm;
        this.cdmaEcio = cdmaEcio;
        this.evdoDbm = evdoDbm;
        this.evdoEcio = evdoEcio;
        this.evdoSnr = evdoSnr;
        this.tdScdmaRscp = tdScdmaRscp;
        this.gsmSignalStrength = gsmSignalStrength;
        this.nrState = nrState;
        this.overrideNetworkType = overrideNetworkType;
        this.linkDownstreamBandwidth = linkDownstreamBandwidth;
        this.linkUpstreamBandwidth = linkUpstreamBandwidth;
        this.isRoaming = isRoaming;
        this.channelNumber = channelNumber;
        this.cellBandwidths = cellBandwidths;
        this.locationGpsEnabled = locationGpsEnabled;
        this.locationLatitude = locationLatitude;
        this.locationLongitude = locationLongitude;
        this.locationCity = locationCity;
        this.postalCode = postalCode;
        this.countryCode = countryCode;
        this.locationSpeed = locationSpeed;
        this.locationSpeedAccuracy = locationSpeedAccuracy;
        this.locationAccuracy = locationAccuracy;
        this.locationProvider = locationProvider;
        this.networkTechno = networkTechno;
        this.networkType = networkType;
        this.networkTechnoEnum = networkTechnoEnum;
        this.networkTypeEnum = networkTypeEnum;
        this.networkGlobalDLTraffic = networkGlobalDLTraffic;
        this.networkGlobalULTraffic = networkGlobalULTraffic;
        this.testTraffic = testTraffic;
        this.networkInternalIP = networkInternalIP;
        this.networkIsConnected = networkIsConnected;
        this.networkIsAvailable = networkIsAvailable;
        this.networkState = networkState;
        this.networkIsRoaming = networkIsRoaming;
        this.wifiEnabled = wifiEnabled;
        this.wifiSSID = wifiSSID;
        this.wifiBSSID = wifiBSSID;
        this.wifiRssi = wifiRssi;
        this.wifiLinkSpeed = wifiLinkSpeed;
        this.wifiLinkSpeedUnit = wifiLinkSpeedUnit;
        this.wifiChannelFrequency = wifiChannelFrequency;
        this.wifiChannel = wifiChannel;
        this.wifiSnr = wifiSnr;
        this.wifiDeviceMac = wifiDeviceMac;
        this.wifiRouterMac = wifiRouterMac;
        this.wifiHiddenSsid = wifiHiddenSsid;
        this.wifiNetworkId = wifiNetworkId;
        this.wifiSecurityKey = wifiSecurityKey;
        this.wifiVenueName = wifiVenueName;
        this.wifiCenterFreq0 = wifiCenterFreq0;
        this.wifiCenterFreq1 = wifiCenterFreq1;
        this.wifiCarrierName = wifiCarrierName;
        this.wifiBandWidth = wifiBandWidth;
        this.wifiDhcpDns1 = wifiDhcpDns1;
        this.wifiDhcpDns2 = wifiDhcpDns2;
        this.wifiDhcpDefaultGateway = wifiDhcpDefaultGateway;
        this.wifiDhcpIpAdress = wifiDhcpIpAdress;
        this.wifiDhcpLeaseDuration = wifiDhcpLeaseDuration;
        this.wifiDhcpNetMask = wifiDhcpNetMask;
        this.wifiDhcpServerAdress = wifiDhcpServerAdress;
        this.cellular_arfcn = cellular_arfcn;
        this.cellular_pci = cellular_pci;
        this.cellular_bands = cellular_bands;
        this.cellular_bandwidth = cellular_bandwidth;
        this.streamingState = streamingState;
        this.streamingQuality = streamingQuality;
        this.idTest = idTest;
        // The body ends without touching id, which stays null until setId is called.
        this.cellInfoDetails = cellInfoDetails;
    }

    /**
     * Concatenates every field with its name in declaration order, ending with id. Null values
     * print as the word null, the Date prints in its default format in the default time zone, and
     * object-typed fields print through their own toString.
     */
    @Override
    public String toString() {
        // Strings are printed without quotes, so a null field and a field holding the text "null"
        // give the same output.
        return "QSTrace{" +
                "date=" + date +
                ", eventName=" + eventName +
                ", tag=" + tag +
                ", cellularCid=" + cellularCid +
                ", cellularLac=" + cellularLac +
                ", cellularMccmnc=" + cellularMccmnc +
                ", signalDbm=" + signalDbm +
                ", signalQuality=" + signalQuality +
                ", lteRsrp=" + lteRsrp +
                ", lteRsrq=" + lteRsrq +
                ", lteRssnr=" + lteRssnr +
                ", lteCqi=" + lteCqi +
                ", cellConnection=" + cellConnection +
                ", networkGeneration=" + networkGeneration +
                ", networkSubtype=" + networkSubtype +
                ", spectrumBand=" + spectrumBand +
                ", lteDbm=" + lteDbm +
                ", lteAsu=" + lteAsu +
                ", lteLevel=" + lteLevel +
                ", nrAsu=" + nrAsu +
                ", nrLevel=" + nrLevel +
                ", nrDbm=" + nrDbm +
                ", nrCsiRsrp=" + nrCsiRsrp +
                ", nrCsiRsrq=" + nrCsiRsrq +
                ", nrCsiSinr=" + nrCsiSinr +
                ", nrCsiCqi=" + nrCsiCqi +
                ", nrSsRsrp=" + nrSsRsrp +
                ", nrSsRsrq=" + nrSsRsrq +
                ", nrSsSinr=" + nrSsSinr +
                ", gsmAsu=" + gsmAsu +
                ", gsmLevel=" + gsmLevel +
                ", lteSignalStrength=" + lteSignalStrength +
                ", gsmBitErrorRate=" + gsmBitErrorRate +
                ", gsmDbm=" + gsmDbm +
                ", cdmaDbm=" + cdmaDbm +
                ", cdmaEcio=" + cdmaEcio +
                ", evdoDbm=" + evdoDbm +
                ", evdoEcio=" + evdoEcio +
                ", evdoSnr=" + evdoSnr +
                ", tdScdmaRscp=" + tdScdmaRscp +
                ", gsmSignalStrength=" + gsmSignalStrength +
                ", nrState=" + nrState +
                ", overrideNetworkType=" + overrideNetworkType +
                ", linkDownstreamBandwidth=" + linkDownstreamBandwidth +
                ", linkUpstreamBandwidth=" + linkUpstreamBandwidth +
                ", isRoaming=" + isRoaming +
                ", channelNumber=" + channelNumber +
                ", cellBandwidths=" + cellBandwidths +
                ", locationGpsEnabled=" + locationGpsEnabled +
                ", locationLatitude=" + locationLatitude +
                ", locationLongitude=" + locationLongitude +
                ", locationCity=" + locationCity +
                ", postalCode=" + postalCode +
                ", countryCode=" + countryCode +
                ", locationSpeed=" + locationSpeed +
                ", locationSpeedAccuracy=" + locationSpeedAccuracy +
                ", locationAccuracy=" + locationAccuracy +
                ", locationProvider=" + locationProvider +
                ", networkTechno=" + networkTechno +
                ", networkType=" + networkType +
                ", networkTechnoEnum=" + networkTechnoEnum +
                ", networkTypeEnum=" + networkTypeEnum +
                ", networkGlobalDLTraffic=" + networkGlobalDLTraffic +
                ", networkGlobalULTraffic=" + networkGlobalULTraffic +
                ", testTraffic=" + testTraffic +
                ", networkInternalIP=" + networkInternalIP +
                ", networkIsConnected=" + networkIsConnected +
                ", networkIsAvailable=" + networkIsAvailable +
                ", networkState=" + networkState +
                ", networkIsRoaming=" + networkIsRoaming +
                ", wifiEnabled=" + wifiEnabled +
                ", wifiSSID=" + wifiSSID +
                ", wifiBSSID=" + wifiBSSID +
                ", wifiRssi=" + wifiRssi +
                ", wifiLinkSpeed=" + wifiLinkSpeed +
                ", wifiLinkSpeedUnit=" + wifiLinkSpeedUnit +
                ", wifiChannelFrequency=" + wifiChannelFrequency +
                ", wifiChannel=" + wifiChannel +
                ", wifiSnr=" + wifiSnr +
                ", wifiDeviceMac=" + wifiDeviceMac +
                ", wifiRouterMac=" + wifiRouterMac +
                ", wifiHiddenSsid=" + wifiHiddenSsid +
                ", wifiNetworkId=" + wifiNetworkId +
                ", wifiSecurityKey=" + wifiSecurityKey +
                ", wifiVenueName=" + wifiVenueName +
                ", wifiCenterFreq0=" + wifiCenterFreq0 +
                ", wifiCenterFreq1=" + wifiCenterFreq1 +
                ", wifiCarrierName=" + wifiCarrierName +
                ", wifiBandWidth=" + wifiBandWidth +
                ", wifiDhcpDns1=" + wifiDhcpDns1 +
                ", wifiDhcpDns2=" + wifiDhcpDns2 +
                ", wifiDhcpDefaultGateway=" + wifiDhcpDefaultGateway +
                ", wifiDhcpIpAdress=" + wifiDhcpIpAdress +
                ", wifiDhcpLeaseDuration=" + wifiDhcpLeaseDuration +
                ", wifiDhcpNetMask=" + wifiDhcpNetMask +
                ", wifiDhcpServerAdress=" + wifiDhcpServerAdress +
                ", cellular_arfcn=" + cellular_arfcn +
                ", cellular_pci=" + cellular_pci +
                ", cellular_bands=" + cellular_bands +
                ", cellular_bandwidth=" + cellular_bandwidth +
                ", streamingState=" + streamingState +
                ", streamingQuality=" + streamingQuality +
                ", idTest=" + idTest +
                ", cellInfoDetails=" + cellInfoDetails +
                ", id=" + id +
                '}';
    }

    //region Getter Setter
    public Date getDate() {
        // Returns the stored Date object itself, so changing the returned Date changes this
        // trace's date too.
        return date;
    }

    /**
     * Keeps the reference passed in, and accepts null.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Returns the boxed value, or null when unset. Assigning the result straight to an int then
     * throws NullPointerException, as it does for every Integer getter in this class.
     */
    public Integer getTag() {
        return tag;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }

    /**
     * Plain field read with no fallback: a null cellularCid is returned as null even when the
     * other cell fields are set.
     */
    public Integer getCellularCid() {
        return cellularCid;
    }

    public void setCellularCid(Integer cellularCid) {
        this.cellularCid = cellularCid;
    }

    public Integer getCellularLac() {
        return cellularLac;
    }

    public void setCellularLac(Integer cellularLac) {
        this.cellularLac = cellularLac;
    }

    /**
     * Returns the text exactly as stored, leading zeros included.
     */
    public String getCellularMccmnc() {
        return cellularMccmnc;
    }

    public void setCellularMccmnc(String cellularMccmnc) {
        this.cellularMccmnc = cellularMccmnc;
    }

    public Integer getSignalDbm() {
        return signalDbm;
    }

    public void setSignalDbm(Integer signalDbm) {
        this.signalDbm = signalDbm;
    }

    public Integer getSignalQuality() {
        return signalQuality;
    }

    public void setSignalQuality(Integer signalQuality) {
        this.signalQuality = signalQuality;
    }

    public Integer getLteRsrp() {
        return lteRsrp;
    }

    public void setLteRsrp(Integer lteRsrp) {
        this.lteRsrp = lteRsrp;
    }

    public Integer getLteRsrq() {
        return lteRsrq;
    }

    public void setLteRsrq(Integer lteRsrq) {
        this.lteRsrq = lteRsrq;
    }

    public Integer getLteRssnr() {
        return lteRssnr;
    }

    public void setLteRssnr(Integer lteRssnr) {
        this.lteRssnr = lteRssnr;
    }

    public Integer getLteCqi() {
        return lteCqi;
    }

    public void setLteCqi(Integer lteCqi) {
        this.lteCqi = lteCqi;
    }

    /**
     * Returns a Boolean that may be null, in which case writing if (getCellConnection()) throws
     * NullPointerException.
     */
    public Boolean getCellConnection() {
        return cellConnection;
    }

    public void setCellConnection(Boolean cellConnection) {
        this.cellConnection = cellConnection;
    }

    /**
     * Returns only the text field; the typed value comes from getNetworkTechno.
     */
    public String getNetworkGeneration() {
        return networkGeneration;
    }

    public void setNetworkGeneration(String networkGeneration) {
        this.networkGeneration = networkGeneration;
    }

    public String getNetworkSubtype() {
        return networkSubtype;
    }

    public void setNetworkSubtype(String networkSubtype) {
        this.networkSubtype = networkSubtype;
    }

    public String getSpectrumBand() {
        return spectrumBand;
    }

    public void setSpectrumBand(String spectrumBand) {
        this.spectrumBand = spectrumBand;
    }

    public Integer getLteDbm() {
        return lteDbm;
    }

    public void setLteDbm(Integer lteDbm) {
        this.lteDbm = lteDbm;
    }

    public Integer getLteAsu() {
        return lteAsu;
    }

    public void setLteAsu(Integer lteAsu) {
        this.lteAsu = lteAsu;
    }

    public Integer getLteLevel() {
        return lteLevel;
    }

    public void setLteLevel(Integer lteLevel) {
        this.lteLevel = lteLevel;
    }

    public Integer getNrAsu() {
        return nrAsu;
    }

    public void setNrAsu(Integer nrAsu) {
        this.nrAsu = nrAsu;
    }

    public Integer getNrLevel() {
        return nrLevel;
    }

    public void setNrLevel(Integer nrLevel) {
        this.nrLevel = nrLevel;
    }

    public Integer getNrDbm() {
        return nrDbm;
    }

    public void setNrDbm(Integer nrDbm) {
        this.nrDbm = nrDbm;
    }

    public Integer getNrCsiRsrp() {
        return nrCsiRsrp;
    }

    public void setNrCsiRsrp(Integer nrCsiRsrp) {
        this.nrCsiRsrp = nrCsiRsrp;
    }

    public Integer getNrCsiRsrq() {
        return nrCsiRsrq;
    }

    public void setNrCsiRsrq(Integer nrCsiRsrq) {
        this.nrCsiRsrq = nrCsiRsrq;
    }

    public Integer getNrCsiSinr() {
        return nrCsiSinr;
    }

    public void setNrCsiSinr(Integer nrCsiSinr) {
        this.nrCsiSinr = nrCsiSinr;
    }

    public Integer getNrCsiCqi() {
        return nrCsiCqi;
    }

    public void setNrCsiCqi(Integer nrCsiCqi) {
        this.nrCsiCqi = nrCsiCqi;
    }

    public Integer getNrSsRsrp() {
        return nrSsRsrp;
    }

    public void setNrSsRsrp(Integer nrSsRsrp) {
        this.nrSsRsrp = nrSsRsrp;
    }

    public Integer getNrSsRsrq() {
        return nrSsRsrq;
    }

    public void setNrSsRsrq(Integer nrSsRsrq) {
        this.nrSsRsrq = nrSsRsrq;
    }

    public Integer getNrSsSinr() {
        return nrSsSinr;
    }

    public void setNrSsSinr(Integer nrSsSinr) {
        this.nrSsSinr = nrSsSinr;
    }

    public Integer getGsmAsu() {
        return gsmAsu;
    }

    public void setGsmAsu(Integer gsmAsu) {
        this.gsmAsu = gsmAsu;
    }

    public Integer getGsmLevel() {
        return gsmLevel;
    }

    public void setGsmLevel(Integer gsmLevel) {
        this.gsmLevel = gsmLevel;
    }

    public Integer getLteSignalStrength() {
        return lteSignalStrength;
    }

    public void setLteSignalStrength(Integer lteSignalStrength) {
        this.lteSignalStrength = lteSignalStrength;
    }

    public Integer getGsmBitErrorRate() {
        return gsmBitErrorRate;
    }

    public void setGsmBitErrorRate(Integer gsmBitErrorRate) {
        this.gsmBitErrorRate = gsmBitErrorRate;
    }

    public Integer getGsmDbm() {
        return gsmDbm;
    }

    public void setGsmDbm(Integer gsmDbm) {
        this.gsmDbm = gsmDbm;
    }

    public Integer getCdmaDbm() {
        return cdmaDbm;
    }

    public void setCdmaDbm(Integer cdmaDbm) {
        this.cdmaDbm = cdmaDbm;
    }

    public Integer getCdmaEcio() {
        return cdmaEcio;
    }

    public void setCdmaEcio(Integer cdmaEcio) {
        this.cdmaEcio = cdmaEcio;
    }

    public Integer getEvdoDbm() {
        return evdoDbm;
    }

    public void setEvdoDbm(Integer evdoDbm) {
        this.evdoDbm = evdoDbm;
    }

    public Integer getEvdoEcio() {
        return evdoEcio;
    }

    public void setEvdoEcio(Integer evdoEcio) {
        this.evdoEcio = evdoEcio;
    }

    public Integer getEvdoSnr() {
        return evdoSnr;
    }

    public void setEvdoSnr(Integer evdoSnr) {
        this.evdoSnr = evdoSnr;
    }

    public Integer getTdScdmaRscp() {
        return tdScdmaRscp;
    }

    public void setTdScdmaRscp(Integer tdScdmaRscp) {
        this.tdScdmaRscp = tdScdmaRscp;
    }

    public Integer getGsmSignalStrength() {
        return gsmSignalStrength;
    }

    public void setGsmSignalStrength(Integer gsmSignalStrength) {
        this.gsmSignalStrength = gsmSignalStrength;
    }

    /**
     * Returns the NRState reference as stored, or null when unset.
     */
    public NRState getNrState() {
        return nrState;
    }

    public void setNrState(NRState nrState) {
        this.nrState = nrState;
    }

    public QSOverrideNetworkType getOverrideNetworkType() {
        return overrideNetworkType;
    }

    public void setOverrideNetworkType(QSOverrideNetworkType overrideNetworkType) {
        this.overrideNetworkType = overrideNetworkType;
    }

    public Integer getLinkDownstreamBandwidth() {
        return linkDownstreamBandwidth;
    }

    public void setLinkDownstreamBandwidth(Integer linkDownstreamBandwidth) {
        this.linkDownstreamBandwidth = linkDownstreamBandwidth;
    }

    public Integer getLinkUpstreamBandwidth() {
        return linkUpstreamBandwidth;
    }

    public void setLinkUpstreamBandwidth(Integer linkUpstreamBandwidth) {
        this.linkUpstreamBandwidth = linkUpstreamBandwidth;
    }

    /**
     * Reads isRoaming only. networkIsRoaming has its own getter, getNetworkIsRoaming, and the two
     * can differ.
     */
    public Boolean getIsRoaming() {
        return isRoaming;
    }

    public void setIsRoaming(Boolean isRoaming) {
        this.isRoaming = isRoaming;
    }

    public Integer getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(Integer channelNumber) {
        this.channelNumber = channelNumber;
    }

    /**
     * Returns the raw String; any splitting into separate bandwidths is left to the caller.
     */
    public String getCellBandwidths() {
        return cellBandwidths;
    }

    public void setCellBandwidths(String cellBandwidths) {
        this.cellBandwidths = cellBandwidths;
    }

    public Boolean getLocationGpsEnabled() {
        return locationGpsEnabled;
    }

    public void setLocationGpsEnabled(Boolean locationGpsEnabled) {
        this.locationGpsEnabled = locationGpsEnabled;
    }

    /**
     * Returns a Double that may be null; unboxing it to double without a check throws
     * NullPointerException.
     */
    public Double getLocationLatitude() {
        return locationLatitude;
    }

    public void setLocationLatitude(Double locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public Double getLocationLongitude() {
        return locationLongitude;
    }

    public void setLocationLongitude(Double locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    public String getLocationCity() {
        return locationCity;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Double getLocationSpeed() {
        return locationSpeed;
    }

    public void setLocationSpeed(Double locationSpeed) {
        this.locationSpeed = locationSpeed;
    }

    public Double getLocationSpeedAccuracy() {
        return locationSpeedAccuracy;
    }

    public void setLocationSpeedAccuracy(Double locationSpeedAccuracy) {
        this.locationSpeedAccuracy = locationSpeedAccuracy;
    }

    public Double getLocationAccuracy() {
        return locationAccuracy;
    }

    public void setLocationAccuracy(Double locationAccuracy) {
        this.locationAccuracy = locationAccuracy;
    }

    public QSLocationProvider getLocationProvider() {
        return locationProvider;
    }

    public void setLocationProvider(QSLocationProvider locationProvider) {
        this.locationProvider = locationProvider;
    }

    public QSNetworkTechno getNetworkTechno() {
        return networkTechno;
    }

    public void setNetworkTechno(QSNetworkTechno networkTechno) {
        this.networkTechno = networkTechno;
    }

    /**
     * Returns the QSNetworkFamily value. The integer kept in networkTypeEnum is read through
     * getNetworkTypeEnum and is not derived from this one.
     */
    public QSNetworkFamily getNetworkType() {
        return networkType;
    }

    public void setNetworkType(QSNetworkFamily networkType) {
        this.networkType = networkType;
    }

    public Integer getNetworkTechnoEnum() {
        return networkTechnoEnum;
    }

    public void setNetworkTechnoEnum(Integer networkTechnoEnum) {
        this.networkTechnoEnum = networkTechnoEnum;
    }

    public Integer getNetworkTypeEnum() {
        return networkTypeEnum;
    }

    public void setNetworkTypeEnum(Integer networkTypeEnum) {
        this.networkTypeEnum = networkTypeEnum;
    }

    /**
     * Returns a Long that may be null. Narrowing it to int with a cast cuts off values above
     * 2,147,483,647; for example, 3,000,000,000 becomes a negative number.
     */
    public Long getNetworkGlobalDLTraffic() {
        return networkGlobalDLTraffic;
    }

    public void setNetworkGlobalDLTraffic(Long networkGlobalDLTraffic) {
        this.networkGlobalDLTraffic = networkGlobalDLTraffic;
    }

    public Long getNetworkGlobalULTraffic() {
        return networkGlobalULTraffic;
    }

    public void setNetworkGlobalULTraffic(Long networkGlobalULTraffic) {
        this.networkGlobalULTraffic = networkGlobalULTraffic;
    }

    public Long getTestTraffic() {
        return testTraffic;
    }

    public void setTestTraffic(Long testTraffic) {
        this.testTraffic = testTraffic;
    }

    public String getNetworkInternalIP() {
        return networkInternalIP;
    }

    public void setNetworkInternalIP(String networkInternalIP) {
        this.networkInternalIP = networkInternalIP;
    }

    public Boolean getNetworkIsConnected() {
        return networkIsConnected;
    }

    public void setNetworkIsConnected(Boolean networkIsConnected) {
        this.networkIsConnected = networkIsConnected;
    }

    public Boolean getNetworkIsAvailable() {
        return networkIsAvailable;
    }

    public void setNetworkIsAvailable(Boolean networkIsAvailable) {
        this.networkIsAvailable = networkIsAvailable;
    }

    /**
     * Returns Android's NetworkInfo.State value as stored, or null.
     */
    public NetworkInfo.State getNetworkState() {
        return networkState;
    }

    public void setNetworkState(NetworkInfo.State networkState) {
        this.networkState = networkState;
    }

    public Boolean getNetworkIsRoaming() {
        return networkIsRoaming;
    }

    public void setNetworkIsRoaming(Boolean networkIsRoaming) {
        this.networkIsRoaming = networkIsRoaming;
    }

    /**
     * Returns a primitive, so unlike its neighbours it can never report a missing value; a trace
     * never given one reads false.
     */
    public boolean getWifiEnabled() {
        return wifiEnabled;
    }

    /**
     * Because the parameter is a primitive, calling this with a null Boolean throws
     * NullPointerException at the call site during unboxing.
     */
    public void setWifiEnabled(boolean wifiEnabled) {
        this.wifiEnabled = wifiEnabled;
    }

    public String getWifiSSID() {
        return wifiSSID;
    }

    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }

    public String getWifiBSSID() {
        return wifiBSSID;
    }

    public void setWifiBSSID(String wifiBSSID) {
        this.wifiBSSID = wifiBSSID;
    }

    public Integer getWifiRssi() {
        return wifiRssi;
    }

    public void setWifiRssi(Integer wifiRssi) {
        this.wifiRssi = wifiRssi;
    }

    public Integer getWifiLinkSpeed() {
        return wifiLinkSpeed;
    }

    public void setWifiLinkSpeed(Integer wifiLinkSpeed) {
        this.wifiLinkSpeed = wifiLinkSpeed;
    }

    /**
     * Returns the unit text only. getWifiLinkSpeed returns the number alone, and the two are only
     * meaningful together.
     */
    public String getWifiLinkSpeedUnit() {
        return wifiLinkSpeedUnit;
    }

    public void setWifiLinkSpeedUnit(String wifiLinkSpeedUnit) {
        this.wifiLinkSpeedUnit = wifiLinkSpeedUnit;
    }

    /**
     * Returns the stored frequency without relating it to getWifiChannel.
     */
    public Integer getWifiChannelFrequency() {
        return wifiChannelFrequency;
    }

    public void setWifiChannelFrequency(Integer wifiChannelFrequency) {
        this.wifiChannelFrequency = wifiChannelFrequency;
    }

    public Integer getWifiChannel() {
        return wifiChannel;
    }

    public void setWifiChannel(Integer wifiChannel) {
        this.wifiChannel = wifiChannel;
    }

    public Integer getWifiSnr() {
        return wifiSnr;
    }

    public void setWifiSnr(Integer wifiSnr) {
        this.wifiSnr = wifiSnr;
    }

    public String getWifiDeviceMac() {
        return wifiDeviceMac;
    }

    public void setWifiDeviceMac(String wifiDeviceMac) {
        this.wifiDeviceMac = wifiDeviceMac;
    }

    public String getWifiRouterMac() {
        return wifiRouterMac;
    }

    public void setWifiRouterMac(String wifiRouterMac) {
        this.wifiRouterMac = wifiRouterMac;
    }

    public Boolean getWifiHiddenSsid() {
        return wifiHiddenSsid;
    }

    public void setWifiHiddenSsid(Boolean wifiHiddenSsid) {
        this.wifiHiddenSsid = wifiHiddenSsid;
    }

    public Integer getWifiNetworkId() {
        return wifiNetworkId;
    }

    public void setWifiNetworkId(Integer wifiNetworkId) {
        this.wifiNetworkId = wifiNetworkId;
    }

    public String getWifiSecurityKey() {
        return wifiSecurityKey;
    }

    public void setWifiSecurityKey(String wifiSecurityKey) {
        this.wifiSecurityKey = wifiSecurityKey;
    }

    public String getWifiVenueName() {
        return wifiVenueName;
    }

    public void setWifiVenueName(String wifiVenueName) {
        this.wifiVenueName = wifiVenueName;
    }

    public Integer getWifiCenterFreq0() {
        return wifiCenterFreq0;
    }

    public void setWifiCenterFreq0(Integer wifiCenterFreq0) {
        this.wifiCenterFreq0 = wifiCenterFreq0;
    }

    public Integer getWifiCenterFreq1() {
        return wifiCenterFreq1;
    }

    public void setWifiCenterFreq1(Integer wifiCenterFreq1) {
        this.wifiCenterFreq1 = wifiCenterFreq1;
    }

    public String getWifiCarrierName() {
        return wifiCarrierName;
    }

    public void setWifiCarrierName(String wifiCarrierName) {
        this.wifiCarrierName = wifiCarrierName;
    }

    public Integer getWifiBandWidth() {
        return wifiBandWidth;
    }

    public void setWifiBandWidth(Integer wifiBandWidth) {
        this.wifiBandWidth = wifiBandWidth;
    }

    public String getWifiDhcpDns1() {
        return wifiDhcpDns1;
    }

    public void setWifiDhcpDns1(String wifiDhcpDns1) {
        this.wifiDhcpDns1 = wifiDhcpDns1;
    }

    public String getWifiDhcpDns2() {
        return wifiDhcpDns2;
    }

    public void setWifiDhcpDns2(String wifiDhcpDns2) {
        this.wifiDhcpDns2 = wifiDhcpDns2;
    }

    public String getWifiDhcpDefaultGateway() {
        return wifiDhcpDefaultGateway;
    }

    public void setWifiDhcpDefaultGateway(String wifiDhcpDefaultGateway) {
        this.wifiDhcpDefaultGateway = wifiDhcpDefaultGateway;
    }

    /**
     * Field and accessor names keep the spelling Adress, so callers must use getWifiDhcpIpAdress
     * and getWifiDhcpServerAdress exactly as written.
     */
    public String getWifiDhcpIpAdress() {
        return wifiDhcpIpAdress;
    }

    public void setWifiDhcpIpAdress(String wifiDhcpIpAdress) {
        this.wifiDhcpIpAdress = wifiDhcpIpAdress;
    }

    public String getWifiDhcpLeaseDuration() {
        return wifiDhcpLeaseDuration;
    }

    public void setWifiDhcpLeaseDuration(String wifiDhcpLeaseDuration) {
        this.wifiDhcpLeaseDuration = wifiDhcpLeaseDuration;
    }

    public String getWifiDhcpNetMask() {
        return wifiDhcpNetMask;
    }

    public void setWifiDhcpNetMask(String wifiDhcpNetMask) {
        this.wifiDhcpNetMask = wifiDhcpNetMask;
    }

    public String getWifiDhcpServerAdress() {
        return wifiDhcpServerAdress;
    }

    public void setWifiDhcpServerAdress(String wifiDhcpServerAdress) {
        this.wifiDhcpServerAdress = wifiDhcpServerAdress;
    }

    /**
     * Returns the Integer as stored, or null if unset; nothing here ties it to channelNumber.
     */
    public Integer getCellular_arfcn() {
        return cellular_arfcn;
    }

    public void setCellular_arfcn(Integer cellular_arfcn) {
        this.cellular_arfcn = cellular_arfcn;
    }

    public Integer getCellular_pci() {
        return cellular_pci;
    }

    public void setCellular_pci(Integer cellular_pci) {
        this.cellular_pci = cellular_pci;
    }

    public String getCellular_bands() {
        return cellular_bands;
    }

    public void setCellular_bands(String cellular_bands) {
        this.cellular_bands = cellular_bands;
    }

    public Integer getCellular_bandwidth() {
        return cellular_bandwidth;
    }

    public void setCellular_bandwidth(Integer cellular_bandwidth) {
        this.cellular_bandwidth = cellular_bandwidth;
    }

    /**
     * Returns the free-text state as stored.
     */
    public String getStreamingState() {
        return streamingState;
    }

    public void setStreamingState(String streamingState) {
        this.streamingState = streamingState;
    }

    public String getStreamingQuality() {
        return streamingQuality;
    }

    public void setStreamingQuality(String streamingQuality) {
        this.streamingQuality = streamingQuality;
    }

    /**
     * Returns null until the full constructor or setIdTest supplies a value. It is the only field
     * in this class that refers to a test.
     */
    public Long getIdTest() {
        return idTest;
    }

    /**
     * Replaces the parent link with no check that the test exists.
     */
    public void setIdTest(Long idTest) {
        this.idTest = idTest;
    }

    public String getCellInfoDetails() {
        return cellInfoDetails;
    }

    public void setCellInfoDetails(String cellInfoDetails) {
        this.cellInfoDetails = cellInfoDetails;
    }

    /**
     * Returns null on a trace built by either constructor until setId runs.
     */
    public Long getId() {
        return id;
    }

    /**
     * The only place in the class that assigns id.
     */
    public void setId(Long id) {
        this.id = id;
    }
    //endregion
}
