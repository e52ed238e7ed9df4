/*
 * Holds one test's results and surroundings as mostly nullable boxed fields, and turns them into
 * two outputs: getFinalMetrics rebuilds a QSTestMetrics so results can be read again, and
 * getSerialized builds the nested map the collector sends. setIpgeoloc is the one method that
 * fills several fields at once, copying public IP, ISP and place names from an IP lookup. Traces
 * ride along in two lists that getSerialized adds only when present, so a caller must load them
 * before serializing if they should be sent. The rest are plain getters and setters with no
 * checks, so any boxed field may be null when read.
 */
package melnenix.Database.room.Entities;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import melnenix.Collector.QSDataCollectorDefaults;
import melnenix.TestModule.Interfaces.IQSSerialize;
import melnenix.TestModule.Model.QSActionType;
import melnenix.TestModule.Model.QSIPGeoloc;
import melnenix.TestModule.Model.QSOverrideNetworkType;
import melnenix.TestModule.Model.QSSwitchable;
import melnenix.TestModule.Model.QSTestMetrics;
import melnenix.TestModule.Model.QSTestStatus;
import melnenix.TestModule.Model.QSWifiBandwidth;

/**
 * One test of a cycle (idCycle) as recorded by the tracer: its action and status, timing and
 * traffic, the latency results, and the radio, location, network and Wi-Fi state it ran in.
 * Durations are in milliseconds and traffic in bytes.
 */
public class QSTest implements IQSSerialize {

    /**
     * The four dates are kept as given; getFinalMetrics hands start, initialized and end to the
     * metrics constructor and launch through a setter, while getSerialized formats each one and
     * turns a null date into a null value rather than failing.
     */
    Date startDate;
    Date initializedDate;
    Date launchDate;
    Date endDate;
    /**
     * Status is serialized by its enum constant name, so renaming a constant in QSTestStatus
     * changes what is sent.
     */
    QSTestStatus status;
    /**
     * testTraffic and networkQSGlobalTraffic are passed side by side to the metrics constructor
     * and each becomes 0 there when null; only getSerialized keeps the null.
     */
    Long testTraffic;
    Long actionConfigId;
    String comment;
    /**
     * Stream lag count and duration reach the metrics constructor with 0 in place of null, so a
     * test that never recorded lag reads back as zero lags rather than unknown.
     */
    Integer streamLagCount;
    Long streamLagDuration;
    String screenshot;
    String extension;
    /**
     * These three timings are strings and are sent exactly as stored, with no parsing or unit
     * conversion; testDownlaodTime goes out under the key download_time.
     */
    String testUploadTime;
    String testDownlaodTime;
    String testLatencyTime;
    /**
     * From here through throughput each value is optional: getFinalMetrics copies one into the
     * metrics only when it is non-null, so an unset field leaves whatever the metrics object holds
     * by default.
     */
    Long warmupDuration;
    Long warmupBytesTransferred;
    Integer jitter;
    Integer packetsSent;
    Integer packetsSize;
    Integer packetsReceived;
    Integer roundTripTime;
    Float throughput;
    /**
     * Everything from here to cellularMccmnc, plus channelNumber and cellBandwidths below, lands
     * in the nested cellular map; signalDbm and signalQuality appear there as signal_dbm and
     * signal_quality even though their field names lack the cellular prefix.
     */
    Integer cellularCid;
    Integer cellularLac;
    Integer signalDbm;
    Integer signalQuality;
    Integer cellularLteRsrp;
    Integer cellularLteRsrq;
    Integer cellularLteRssnr;
    Integer cellularLteCqi;
    Integer cellularLteSignalStrength;
    Integer cellularLteDbm;
    Integer cellularLteAsu;
    Integer cellularLteLevel;
    Integer cellularNrAsu;
    Integer cellularNrLevel;
    Integer cellularNrDbm;
    Integer cellularNrCsiRsrp;
    Integer cellularNrCsiRsrq;
    Integer cellularGsmDbm;
    Integer cellularNrCsiSinr;
    Integer cellularNrSsRsrp;
    Integer cellularNrSsRsrq;
    Integer cellularNrSsSinr;
    Integer cellularGsmAsu;
    Integer cellularGsmLevel;
    Integer cellularArfcn;
    /**
     * Sent by enum constant name under override_network_type, so the constant names are part of
     * the output.
     */
    QSOverrideNetworkType cellularOverrideNetworkType;
    Integer cellularPci;
    String cellularSubType;
    /**
     * Only the switchable's value is sent, through switchableValue; a null switchable gives a null
     * mccmnc.
     */
    QSSwitchable cellularMccmnc;
    /**
     * Latitude and longitude may be set directly or, when both are still null, copied by
     * setIpgeoloc; setting either one before setIpgeoloc keeps the lookup's coordinates out.
     */
    Double locationLatitude;
    Double locationLongitude;
    String locationCity;
    String locationCountry;
    String locationCountryCode;
    String locationCounty;
    String locationPostalCode;
    /**
     * Unlike the other place names, setIpgeoloc does not fill locationState, so it stays null
     * unless setLocationState is called.
     */
    String locationState;
    /**
     * Filled from the geolocation's ISP value and sent as isp_ip in the network map, next to
     * externalIP.
     */
    String ispIp;
    Double locationAmplitude;
    Double locationAvgSpeed;
    Double locationBestAccuracy;
    Double locationWorstAccuracy;
    /**
     * A primitive, so it defaults to false and getSerialized always sends it as true or false,
     * never null, even when every other location value is absent.
     */
    boolean locationEnabled;
    /**
     * Sent as global_traffic at the top level of the serialized map, not inside the network map.
     */
    Long networkQSGlobalTraffic;
    Integer allTechnos;
    String externalIP;
    String signal;
    /**
     * Only the values of the SSID and BSSID switchables are sent, as ssid and bssid; a null
     * switchable gives a null entry.
     */
    QSSwitchable wifiSSID;
    QSSwitchable wifiBSSID;
    Integer wifiRssi;
    /**
     * Primitive like locationEnabled, so the wifi map always carries a true or false enabled
     * value.
     */
    boolean wifiEnabled;
    Integer wifiLinkSpeed;
    String wifiLinkSpeedUnit;
    Integer wifiChannelFrequency;
    Integer wifiChannel;
    Integer wifiSnr;
    String wifiDeviceMac;
    String wifiRouterMac;
    Boolean wifiHiddenSsid;
    Integer wifiNetworkId;
    String wifiSecurityKey;
    String wifiVenueName;
    Integer wifiCenterFreq0;
    Integer wifiCenterFreq1;
    String wifiCarrierName;
    /**
     * Sent by enum constant name as bandwidth in the wifi map.
     */
    QSWifiBandwidth wifiBandwidth;
    String wifiDhcpDns1;
    String wifiDhcpDns2;
    String wifiDhcpDefaultGateway;
    /**
     * Sent under dhcp_ip_address; likewise wifiDhcpServerAdress goes out as dhcp_server_address,
     * so the keys rather than the field spellings are what the receiver sees.
     */
    String wifiDhcpIpAdress;
    String wifiDhcpLeaseDuration;
    String wifiDhcpNetMask;
    String wifiDhcpServerAdress;
    /**
     * Both link bandwidths are in kilobits per second, unlike the byte counts elsewhere, and are
     * sent in the network map.
     */
    Integer linkDownStreamBandwidthKbps;
    Integer linkUpStreamBandwidthKbps;
    Boolean isRoaming;
    Integer channelNumber;
    String connectionType;
    String cellBandwidths;
    Float batteryLevel;
    /**
     * A Float, unlike the integer packet counts, and copied into the metrics only when set.
     */
    Float packetLoss;
    /**
     * Ties the test to its cycle; getSerialized does not send it, and it shows up only in
     * toString.
     */
    Long idCycle;
    /**
     * Serialized through getStringValue rather than the enum name, unlike status, the override
     * network type and the Wi-Fi bandwidth.
     */
    QSActionType action;
    String url;
    Double locationSpeed;
    Double locationAccuracy;
    /**
     * Boxed, so null until assigned; like idCycle it appears in toString but is not part of
     * getSerialized.
     */
    Long id;
    /**
     * Both durations become 0 in the metrics constructor when null and are sent as total_duration
     * and launch_duration.
     */
    Long totalDuration;
    Long launchDuration;

    /**
     * The test's traces, loaded only to be sent with it; not stored in this table.
     */
    List<QSTrace> traces;
    /**
     * The first and last trace of the test, sent when traces are included; not stored.
     */
    ArrayList<QSTrace> tracesBeginEnd = new ArrayList<>();

    /**
     * Leaves every boxed field null, both primitive booleans false and tracesBeginEnd empty; all
     * values come later through setters and setIpgeoloc.
     */
    public QSTest() {
    }

    /**
     * Copies what the IP geolocation knows onto this test: public IP, ISP and place names. The
     * coordinates are taken only when the test has none of its own.
     */
    public void setIpgeoloc(QSIPGeoloc ipgeoloc) {
        // A null lookup changes nothing, so values set earlier are kept.
        if (ipgeoloc == null)
            return;
        // Each of these fields is overwritten with the lookup's value even when that value is
        // null, which clears anything set earlier.
        externalIP = ipgeoloc.getExternalIP();
        ispIp = ipgeoloc.getIsp();
        locationCity = ipgeoloc.getCity();
        locationCountry = ipgeoloc.getCountryName();
        locationCountryCode = ipgeoloc.getCountryCode();
        locationCounty = ipgeoloc.getCounty();
        locationPostalCode = ipgeoloc.getPostalCode();
        // Both coordinates must be null for the copy: with latitude 48.8 and longitude null the
        // test keeps 48.8 and gets no longitude from the lookup, so this method never mixes a
        // coordinate already set with a looked-up one.
        if (locationLatitude == null && locationLongitude == null) {
            locationLatitude = ipgeoloc.getLatitude();
            locationLongitude = ipgeoloc.getLongitude();
        }
    }

    /**
     * Rebuilds the metrics of the finished test from the stored values, so its average bitrate,
     * elapsed time and latency results can be read again.
     */
    public QSTestMetrics getFinalMetrics() {
        // Every numeric argument is replaced by 0 when its field is null, while the three dates
        // and the comment pass through unchanged. For example, testTraffic null and
        // networkQSGlobalTraffic 5000 reach the constructor as 0 and 5000.
        QSTestMetrics metrics = new QSTestMetrics(startDate, initializedDate, endDate,
                testTraffic != null ? testTraffic : 0,
                networkQSGlobalTraffic != null ? networkQSGlobalTraffic : 0,
                comment,
                streamLagCount != null ? streamLagCount : 0,
                streamLagDuration != null ? streamLagDuration : 0,
                totalDuration != null ? totalDuration : 0,
                launchDuration != null ? launchDuration : 0);
        // The launch date is not a constructor argument, so it is set afterwards, and it is set
        // even when null.
        metrics.setLaunchDate(launchDate);
        // Each latency value is copied only when it was recorded; with roundTripTime 42 and jitter
        // null, only the rtt is set and the metrics keep their own jitter.
        if (roundTripTime != null) metrics.setRtt(roundTripTime);
        if (jitter != null) metrics.setJitter(jitter);
        if (packetLoss != null) metrics.setPacketLoss(packetLoss);
        if (packetsSent != null) metrics.setNumberOfPacketSent(packetsSent);
        if (packetsReceived != null) metrics.setNumberOfPacketReceived(packetsReceived);
        if (packetsSize != null) metrics.setPacketSize(packetsSize);
        if (throughput != null) metrics.setThroughput(throughput);
        if (warmupDuration != null) metrics.setWarmupDuration(warmupDuration);
        if (warmupBytesTransferred != null) metrics.setWarmupBytesTransferred(warmupBytesTransferred);
        // A new metrics object is built on each call, so calling setters on it does not change
        // this test's fields.
        return metrics;
    }

    /**
     * Returns null for a null date instead of formatting it, so optional dates can be handled in
     * one call; non-null dates use the collector's shared date format.
     */
    private static String formatted(Date date) {
        return date == null ? null : QSDataCollectorDefaults.Companion.formattedDate(date);
    }

    /**
     * The same null pass-through for switchables, reducing one to its plain value.
     */
    private static String switchableValue(QSSwitchable switchable) {
        return switchable == null ? null : switchable.getValue();
    }

    /**
     * The test as the collector sends it; null values are left out by Gson.
     */
    @Override
    public HashMap<String, Object> getSerialized() {
        // A fresh map is built on each call, so the caller may add or remove keys without touching
        // this test; the trace lists are put in by reference, not copied.
        HashMap<String, Object> json = new HashMap<>();
        // The action uses getStringValue while the other enums use name(), so the two follow
        // different naming in the output.
        json.put("action", action != null ? action.getStringValue() : null);
        json.put("action_config_id", actionConfigId);
        json.put("url", url);
        json.put("status", status != null ? status.name() : null);
        // Dates are sent as formatted strings, not Date objects, so the receiver gets the
        // collector's date format.
        json.put("start_date", formatted(startDate));
        json.put("initialized_date", formatted(initializedDate));
        json.put("launch_date", formatted(launchDate));
        json.put("end_date", formatted(endDate));
        json.put("total_duration", totalDuration);
        json.put("launch_duration", launchDuration);
        json.put("test_traffic", testTraffic);
        // The keys here, not the field names, are what the receiver sees; renaming a field leaves
        // the output unchanged as long as its key string stays the same.
        json.put("global_traffic", networkQSGlobalTraffic);
        json.put("comment", comment);
        json.put("stream_lag_count", streamLagCount);
        json.put("stream_lag_duration", streamLagDuration);
        json.put("screenshot", screenshot);
        json.put("extension", extension);
        json.put("upload_time", testUploadTime);
        json.put("download_time", testDownlaodTime);
        json.put("latency_time", testLatencyTime);
        json.put("warmup_duration", warmupDuration);
        json.put("warmup_bytes_transferred", warmupBytesTransferred);
        json.put("throughput", throughput);
        json.put("round_trip_time", roundTripTime);
        json.put("jitter", jitter);
        json.put("packet_loss", packetLoss);
        json.put("packets_sent", packetsSent);
        json.put("packets_received", packetsReceived);
        json.put("packets_size", packetsSize);
        json.put("battery_level", batteryLevel);

        // Location values are nested one level down under location rather than kept flat; network,
        // cellular and wifi below follow the same pattern.
        HashMap<String, Object> location = new HashMap<>();
        // Always true or false because the field is primitive, so this map has at least one
        // non-null value.
        location.put("enabled", locationEnabled);
        location.put("latitude", locationLatitude);
        location.put("longitude", locationLongitude);
        location.put("speed", locationSpeed);
        location.put("avg_speed", locationAvgSpeed);
        location.put("accuracy", locationAccuracy);
        location.put("best_accuracy", locationBestAccuracy);
        location.put("worst_accuracy", locationWorstAccuracy);
        location.put("amplitude", locationAmplitude);
        location.put("city", locationCity);
        location.put("county", locationCounty);
        location.put("state", locationState);
        location.put("postal_code", locationPostalCode);
        location.put("country", locationCountry);
        location.put("country_code", locationCountryCode);
        json.put("location", location);

        // Carries externalIP and ispIp, which setIpgeoloc fills, alongside the connection type,
        // roaming flag and link bandwidths.
        HashMap<String, Object> network = new HashMap<>();
        network.put("all_technos", allTechnos);
        network.put("signal", signal);
        network.put("external_ip", externalIP);
        network.put("isp_ip", ispIp);
        network.put("connection_type", connectionType);
        network.put("is_roaming", isRoaming);
        network.put("link_downstream_bandwidth_kbps", linkDownStreamBandwidthKbps);
        network.put("link_upstream_bandwidth_kbps", linkUpStreamBandwidthKbps);
        json.put("network", network);

        // The cellular map mixes generic values with LTE, NR and GSM readings; fields for
        // technologies not in use are simply left null.
        HashMap<String, Object> cellular = new HashMap<>();
        // Sends the switchable's plain value, or null when none was set.
        cellular.put("mccmnc", switchableValue(cellularMccmnc));
        cellular.put("cid", cellularCid);
        cellular.put("lac", cellularLac);
        cellular.put("sub_type", cellularSubType);
        cellular.put("signal_dbm", signalDbm);
        cellular.put("signal_quality", signalQuality);
        cellular.put("arfcn", cellularArfcn);
        cellular.put("pci", cellularPci);
        cellular.put("channel_number", channelNumber);
        cellular.put("cell_bandwidths", cellBandwidths);
        cellular.put("override_network_type", cellularOverrideNetworkType != null ? cellularOverrideNetworkType.name() : null);
        cellular.put("lte_rsrp", cellularLteRsrp);
        cellular.put("lte_rsrq", cellularLteRsrq);
        cellular.put("lte_rssnr", cellularLteRssnr);
        cellular.put("lte_cqi", cellularLteCqi);
        cellular.put("lte_signal_strength", cellularLteSignalStrength);
        cellular.put("lte_dbm", cellularLteDbm);
        cellular.put("lte_asu", cellularLteAsu);
        cellular.put("lte_level", cellularLteLevel);
        cellular.put("nr_asu", cellularNrAsu);
        cellular.put("nr_level", cellularNrLevel);
        cellular.put("nr_dbm", cellularNrDbm);
        cellular.put("nr_csi_rsrp", cellularNrCsiRsrp);
        cellular.put("nr_csi_rsrq", cellularNrCsiRsrq);
        cellular.put("nr_csi_sinr", cellularNrCsiSinr);
        cellular.put("nr_ss_rsrp", cellularNrSsRsrp);
        cellular.put("nr_ss_rsrq", cellularNrSsRsrq);
        cellular.put("nr_ss_sinr", cellularNrSsSinr);
        cellular.put("gsm_dbm", cellularGsmDbm);
        cellular.put("gsm_asu", cellularGsmAsu);
        cellular.put("gsm_level", cellularGsmLevel);
        json.put("cellular", cellular);

        // Switchables and the bandwidth enum are reduced to plain values here, the same way as in
        // the cellular map.
        HashMap<String, Object> wifi = new HashMap<>();
        wifi.put("enabled", wifiEnabled);
        wifi.put("ssid", switchableValue(wifiSSID));
        wifi.put("bssid", switchableValue(wifiBSSID));
        wifi.put("rssi", wifiRssi);
        wifi.put("link_speed", wifiLinkSpeed);
        wifi.put("link_speed_unit", wifiLinkSpeedUnit);
        wifi.put("channel_frequency", wifiChannelFrequency);
        wifi.put("channel", wifiChannel);
        wifi.put("snr", wifiSnr);
        wifi.put("device_mac", wifiDeviceMac);
        wifi.put("router_mac", wifiRouterMac);
        wifi.put("hidden_ssid", wifiHiddenSsid);
        wifi.put("network_id", wifiNetworkId);
        wifi.put("security_key", wifiSecurityKey);
        wifi.put("venue_name", wifiVenueName);
        wifi.put("center_freq0", wifiCenterFreq0);
        wifi.put("center_freq1", wifiCenterFreq1);
        wifi.put("carrier_name", wifiCarrierName);
        // Sent by enum constant name, or null when no bandwidth was recorded.
        wifi.put("bandwidth", wifiBandwidth != null ? wifiBandwidth.name() : null);
        wifi.put("dhcp_dns1", wifiDhcpDns1);
        wifi.put("dhcp_dns2", wifiDhcpDns2);
        wifi.put("dhcp_default_gateway", wifiDhcpDefaultGateway);
        wifi.put("dhcp_ip_address", wifiDhcpIpAdress);
        wifi.put("dhcp_lease_duration", wifiDhcpLeaseDuration);
        wifi.put("dhcp_net_mask", wifiDhcpNetMask);
        wifi.put("dhcp_server_address", wifiDhcpServerAdress);
        json.put("wifi", wifi);

        // Only null is checked, so an empty traces list still puts the key in the output, while a
        // null list leaves the key out.
        if (traces != null)
            json.put("traces", traces);
        // tracesBeginEnd starts empty and no method of this class sets it to null, so emptiness
        // alone decides; nothing goes out until a caller adds to the list from getTracesBeginEnd.
        if (!tracesBeginEnd.isEmpty())
            json.put("traces_begin_end", tracesBeginEnd);
        return json;
    }

    @Override
    public String toString() {
        // Shows only identity, cycle, action, status, start and end dates, traffic and total
        // duration; the radio, location and Wi-Fi values are left out.
        return "QSTest{" +
                "id=" + id +
                ", idCycle=" + idCycle +
                ", action=" + action +
                ", status=" + status +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", testTraffic=" + testTraffic +
                ", totalDuration=" + totalDuration +
                '}';
    }

    //region Getter Setter
    public Date getStartDate() {
        return startDate;
    }

    /**
     * The Date is stored by reference and later handed as is to the metrics and to formatting.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getInitializedDate() {
        return initializedDate;
    }

    public void setInitializedDate(Date initializedDate) {
        this.initializedDate = initializedDate;
    }

    public Date getLaunchDate() {
        return launchDate;
    }

    public void setLaunchDate(Date launchDate) {
        this.launchDate = launchDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public QSTestStatus getStatus() {
        return status;
    }

    public void setStatus(QSTestStatus status) {
        this.status = status;
    }

    /**
     * Returns the boxed value, which may be null; getFinalMetrics reads 0 in that case, but this
     * getter does not.
     */
    public Long getTestTraffic() {
        return testTraffic;
    }

    public void setTestTraffic(Long testTraffic) {
        this.testTraffic = testTraffic;
    }

    public Long getActionConfigId() {
        return actionConfigId;
    }

    public void setActionConfigId(Long actionConfigId) {
        this.actionConfigId = actionConfigId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * May be null; getFinalMetrics substitutes 0 for it, while getSerialized keeps the null.
     */
    public Integer getStreamLagCount() {
        return streamLagCount;
    }

    public void setStreamLagCount(Integer streamLagCount) {
        this.streamLagCount = streamLagCount;
    }

    public Long getStreamLagDuration() {
        return streamLagDuration;
    }

    public void setStreamLagDuration(Long streamLagDuration) {
        this.streamLagDuration = streamLagDuration;
    }

    public String getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(String screenshot) {
        this.screenshot = screenshot;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getTestUploadTime() {
        return testUploadTime;
    }

    public void setTestUploadTime(String testUploadTime) {
        this.testUploadTime = testUploadTime;
    }

    public String getTestDownlaodTime() {
        return testDownlaodTime;
    }

    public void setTestDownlaodTime(String testDownlaodTime) {
        this.testDownlaodTime = testDownlaodTime;
    }

    public String getTestLatencyTime() {
        return testLatencyTime;
    }

    public void setTestLatencyTime(String testLatencyTime) {
        this.testLatencyTime = testLatencyTime;
    }

    public Long getWarmupDuration() {
        return warmupDuration;
    }

    public void setWarmupDuration(Long warmupDuration) {
        this.warmupDuration = warmupDuration;
    }

    public Long getWarmupBytesTransferred() {
        return warmupBytesTransferred;
    }

    public void setWarmupBytesTransferred(Long warmupBytesTransferred) {
        this.warmupBytesTransferred = warmupBytesTransferred;
    }

    public Integer getJitter() {
        return jitter;
    }

    public void setJitter(Integer jitter) {
        this.jitter = jitter;
    }

    /**
     * Packets sent, received and size are stored independently; nothing here checks that received
     * is at most sent.
     */
    public Integer getPacketsSent() {
        return packetsSent;
    }

    public void setPacketsSent(Integer packetsSent) {
        this.packetsSent = packetsSent;
    }

    public Integer getPacketsSize() {
        return packetsSize;
    }

    public void setPacketsSize(Integer packetsSize) {
        this.packetsSize = packetsSize;
    }

    public Integer getPacketsReceived() {
        return packetsReceived;
    }

    public void setPacketsReceived(Integer packetsReceived) {
        this.packetsReceived = packetsReceived;
    }

    public Integer getRoundTripTime() {
        return roundTripTime;
    }

    public void setRoundTripTime(Integer roundTripTime) {
        this.roundTripTime = roundTripTime;
    }

    /**
     * Copied into the metrics only when non-null, and sent as a Float under throughput.
     */
    public Float getThroughput() {
        return throughput;
    }

    public void setThroughput(Float throughput) {
        this.throughput = throughput;
    }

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

    public Integer getCellularLteRsrp() {
        return cellularLteRsrp;
    }

    public void setCellularLteRsrp(Integer cellularLteRsrp) {
        this.cellularLteRsrp = cellularLteRsrp;
    }

    public Integer getCellularLteRsrq() {
        return cellularLteRsrq;
    }

    public void setCellularLteRsrq(Integer cellularLteRsrq) {
        this.cellularLteRsrq = cellularLteRsrq;
    }

    public Integer getCellularLteRssnr() {
        return cellularLteRssnr;
    }

    public void setCellularLteRssnr(Integer cellularLteRssnr) {
        this.cellularLteRssnr = cellularLteRssnr;
    }

    public Integer getCellularLteCqi() {
        return cellularLteCqi;
    }

    public void setCellularLteCqi(Integer cellularLteCqi) {
        this.cellularLteCqi = cellularLteCqi;
    }

    public Integer getCellularLteSignalStrength() {
        return cellularLteSignalStrength;
    }

    public void setCellularLteSignalStrength(Integer cellularLteSignalStrength) {
        this.cellularLteSignalStrength = cellularLteSignalStrength;
    }

    public Integer getCellularLteDbm() {
        return cellularLteDbm;
    }

    public void setCellularLteDbm(Integer cellularLteDbm) {
        this.cellularLteDbm = cellularLteDbm;
    }

    public Integer getCellularLteAsu() {
        return cellularLteAsu;
    }

    public void setCellularLteAsu(Integer cellularLteAsu) {
        this.cellularLteAsu = cellularLteAsu;
    }

    public Integer getCellularLteLevel() {
        return cellularLteLevel;
    }

    public void setCellularLteLevel(Integer cellularLteLevel) {
        this.cellularLteLevel = cellularLteLevel;
    }

    public Integer getCellularNrAsu() {
        return cellularNrAsu;
    }

    public void setCellularNrAsu(Integer cellularNrAsu) {
        this.cellularNrAsu = cellularNrAsu;
    }

    public Integer getCellularNrLevel() {
        return cellularNrLevel;
    }

    public void setCellularNrLevel(Integer cellularNrLevel) {
        this.cellularNrLevel = cellularNrLevel;
    }

    public Integer getCellularNrDbm() {
        return cellularNrDbm;
    }

    public void setCellularNrDbm(Integer cellularNrDbm) {
        this.cellularNrDbm = cellularNrDbm;
    }

    public Integer getCellularNrCsiRsrp() {
        return cellularNrCsiRsrp;
    }

    public void setCellularNrCsiRsrp(Integer cellularNrCsiRsrp) {
        this.cellularNrCsiRsrp = cellularNrCsiRsrp;
    }

    public Integer getCellularNrCsiRsrq() {
        return cellularNrCsiRsrq;
    }

    public void setCellularNrCsiRsrq(Integer cellularNrCsiRsrq) {
        this.cellularNrCsiRsrq = cellularNrCsiRsrq;
    }

    public Integer getCellularGsmDbm() {
        return cellularGsmDbm;
    }

    public void setCellularGsmDbm(Integer cellularGsmDbm) {
        this.cellularGsmDbm = cellularGsmDbm;
    }

    public Integer getCellularNrCsiSinr() {
        return cellularNrCsiSinr;
    }

    public void setCellularNrCsiSinr(Integer cellularNrCsiSinr) {
        this.cellularNrCsiSinr = cellularNrCsiSinr;
    }

    public Integer getCellularNrSsRsrp() {
        return cellularNrSsRsrp;
    }

    public void setCellularNrSsRsrp(Integer cellularNrSsRsrp) {
        this.cellularNrSsRsrp = cellularNrSsRsrp;
    }

    public Integer getCellularNrSsRsrq() {
        return cellularNrSsRsrq;
    }

    public void setCellularNrSsRsrq(Integer cellularNrSsRsrq) {
        this.cellularNrSsRsrq = cellularNrSsRsrq;
    }

    public Integer getCellularNrSsSinr() {
        return cellularNrSsSinr;
    }

    public void setCellularNrSsSinr(Integer cellularNrSsSinr) {
        this.cellularNrSsSinr = cellularNrSsSinr;
    }

    public Integer getCellularGsmAsu() {
        return cellularGsmAsu;
    }

    public void setCellularGsmAsu(Integer cellularGsmAsu) {
        this.cellularGsmAsu = cellularGsmAsu;
    }

    public Integer getCellularGsmLevel() {
        return cellularGsmLevel;
    }

    public void setCellularGsmLevel(Integer cellularGsmLevel) {
        this.cellularGsmLevel = cellularGsmLevel;
    }

    public Integer getCellularArfcn() {
        return cellularArfcn;
    }

    public void setCellularArfcn(Integer cellularArfcn) {
        this.cellularArfcn = cellularArfcn;
    }

    public QSOverrideNetworkType getCellularOverrideNetworkType() {
        return cellularOverrideNetworkType;
    }

    public void setCellularOverrideNetworkType(QSOverrideNetworkType cellularOverrideNetworkType) {
        this.cellularOverrideNetworkType = cellularOverrideNetworkType;
    }

    public Integer getCellularPci() {
        return cellularPci;
    }

    public void setCellularPci(Integer cellularPci) {
        this.cellularPci = cellularPci;
    }

    public String getCellularSubType() {
        return cellularSubType;
    }

    public void setCellularSubType(String cellularSubType) {
        this.cellularSubType = cellularSubType;
    }

    /**
     * Returns the switchable itself; only getSerialized reduces it to its value.
     */
    public QSSwitchable getCellularMccmnc() {
        return cellularMccmnc;
    }

    public void setCellularMccmnc(QSSwitchable cellularMccmnc) {
        this.cellularMccmnc = cellularMccmnc;
    }

    public Double getLocationLatitude() {
        return locationLatitude;
    }

    /**
     * A non-null latitude set before setIpgeoloc stops the lookup from supplying either
     * coordinate.
     */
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

    public String getLocationCountry() {
        return locationCountry;
    }

    public void setLocationCountry(String locationCountry) {
        this.locationCountry = locationCountry;
    }

    public String getLocationCountryCode() {
        return locationCountryCode;
    }

    public void setLocationCountryCode(String locationCountryCode) {
        this.locationCountryCode = locationCountryCode;
    }

    public String getLocationCounty() {
        return locationCounty;
    }

    public void setLocationCounty(String locationCounty) {
        this.locationCounty = locationCounty;
    }

    public String getLocationPostalCode() {
        return locationPostalCode;
    }

    public void setLocationPostalCode(String locationPostalCode) {
        this.locationPostalCode = locationPostalCode;
    }

    public String getLocationState() {
        return locationState;
    }

    /**
     * The only way locationState is filled, because setIpgeoloc leaves it alone.
     */
    public void setLocationState(String locationState) {
        this.locationState = locationState;
    }

    public String getIspIp() {
        return ispIp;
    }

    /**
     * A value set here is overwritten if setIpgeoloc runs afterwards with a non-null lookup.
     */
    public void setIspIp(String ispIp) {
        this.ispIp = ispIp;
    }

    public Double getLocationAmplitude() {
        return locationAmplitude;
    }

    public void setLocationAmplitude(Double locationAmplitude) {
        this.locationAmplitude = locationAmplitude;
    }

    public Double getLocationAvgSpeed() {
        return locationAvgSpeed;
    }

    public void setLocationAvgSpeed(Double locationAvgSpeed) {
        this.locationAvgSpeed = locationAvgSpeed;
    }

    public Double getLocationBestAccuracy() {
        return locationBestAccuracy;
    }

    public void setLocationBestAccuracy(Double locationBestAccuracy) {
        this.locationBestAccuracy = locationBestAccuracy;
    }

    public Double getLocationWorstAccuracy() {
        return locationWorstAccuracy;
    }

    public void setLocationWorstAccuracy(Double locationWorstAccuracy) {
        this.locationWorstAccuracy = locationWorstAccuracy;
    }

    /**
     * A primitive getter, so an unset flag reads as false, not null.
     */
    public boolean getLocationEnabled() {
        return locationEnabled;
    }

    public void setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    public Long getNetworkQSGlobalTraffic() {
        return networkQSGlobalTraffic;
    }

    public void setNetworkQSGlobalTraffic(Long networkQSGlobalTraffic) {
        this.networkQSGlobalTraffic = networkQSGlobalTraffic;
    }

    public Integer getAllTechnos() {
        return allTechnos;
    }

    public void setAllTechnos(Integer allTechnos) {
        this.allTechnos = allTechnos;
    }

    public String getExternalIP() {
        return externalIP;
    }

    /**
     * setIpgeoloc overwrites this value when it runs later with a non-null lookup.
     */
    public void setExternalIP(String externalIP) {
        this.externalIP = externalIP;
    }

    public String getSignal() {
        return signal;
    }

    public void setSignal(String signal) {
        this.signal = signal;
    }

    public QSSwitchable getWifiSSID() {
        return wifiSSID;
    }

    public void setWifiSSID(QSSwitchable wifiSSID) {
        this.wifiSSID = wifiSSID;
    }

    public QSSwitchable getWifiBSSID() {
        return wifiBSSID;
    }

    public void setWifiBSSID(QSSwitchable wifiBSSID) {
        this.wifiBSSID = wifiBSSID;
    }

    public Integer getWifiRssi() {
        return wifiRssi;
    }

    public void setWifiRssi(Integer wifiRssi) {
        this.wifiRssi = wifiRssi;
    }

    /**
     * Reads false when never set, the same as locationEnabled.
     */
    public boolean getWifiEnabled() {
        return wifiEnabled;
    }

    public void setWifiEnabled(boolean wifiEnabled) {
        this.wifiEnabled = wifiEnabled;
    }

    public Integer getWifiLinkSpeed() {
        return wifiLinkSpeed;
    }

    public void setWifiLinkSpeed(Integer wifiLinkSpeed) {
        this.wifiLinkSpeed = wifiLinkSpeed;
    }

    public String getWifiLinkSpeedUnit() {
        return wifiLinkSpeedUnit;
    }

    public void setWifiLinkSpeedUnit(String wifiLinkSpeedUnit) {
        this.wifiLinkSpeedUnit = wifiLinkSpeedUnit;
    }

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

    /**
     * Boxed, unlike wifiEnabled, so it can be null when unknown.
     */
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

    /**
     * getSerialized sends this enum by its constant name.
     */
    public QSWifiBandwidth getWifiBandwidth() {
        return wifiBandwidth;
    }

    public void setWifiBandwidth(QSWifiBandwidth wifiBandwidth) {
        this.wifiBandwidth = wifiBandwidth;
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

    public Integer getLinkDownStreamBandwidthKbps() {
        return linkDownStreamBandwidthKbps;
    }

    public void setLinkDownStreamBandwidthKbps(Integer linkDownStreamBandwidthKbps) {
        this.linkDownStreamBandwidthKbps = linkDownStreamBandwidthKbps;
    }

    public Integer getLinkUpStreamBandwidthKbps() {
        return linkUpStreamBandwidthKbps;
    }

    public void setLinkUpStreamBandwidthKbps(Integer linkUpStreamBandwidthKbps) {
        this.linkUpStreamBandwidthKbps = linkUpStreamBandwidthKbps;
    }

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

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public String getCellBandwidths() {
        return cellBandwidths;
    }

    public void setCellBandwidths(String cellBandwidths) {
        this.cellBandwidths = cellBandwidths;
    }

    public Float getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(Float batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public Float getPacketLoss() {
        return packetLoss;
    }

    public void setPacketLoss(Float packetLoss) {
        this.packetLoss = packetLoss;
    }

    public Long getIdCycle() {
        return idCycle;
    }

    /**
     * Not sent by getSerialized, so changing it affects only toString output here.
     */
    public void setIdCycle(Long idCycle) {
        this.idCycle = idCycle;
    }

    public QSActionType getAction() {
        return action;
    }

    /**
     * The action is serialized through its getStringValue, not its enum name.
     */
    public void setAction(QSActionType action) {
        this.action = action;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Double getLocationSpeed() {
        return locationSpeed;
    }

    public void setLocationSpeed(Double locationSpeed) {
        this.locationSpeed = locationSpeed;
    }

    public Double getLocationAccuracy() {
        return locationAccuracy;
    }

    public void setLocationAccuracy(Double locationAccuracy) {
        this.locationAccuracy = locationAccuracy;
    }

    public Long getId() {
        return id;
    }

    /**
     * Stays null until assigned, because the field is boxed.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(Long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public Long getLaunchDuration() {
        return launchDuration;
    }

    /**
     * getFinalMetrics passes 0 when this is null.
     */
    public void setLaunchDuration(Long launchDuration) {
        this.launchDuration = launchDuration;
    }
    /**
     * Returns the held list, not a copy, and is null unless setTraces ran.
     */
    public List<QSTrace> getTraces() {
        return traces;
    }

    /**
     * Passing null drops the traces key from getSerialized, while an empty list keeps it.
     */
    public void setTraces(List<QSTrace> traces) {
        this.traces = traces;
    }

    /**
     * With no setter for this list, callers fill it through this live reference, and whatever they
     * add is what getSerialized sends under traces_begin_end.
     */
    public ArrayList<QSTrace> getTracesBeginEnd() {
        return tracesBeginEnd;
    }
    //endregion
}
