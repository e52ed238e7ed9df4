/*
 * Holds the settings of a latency test (probe count, server type, host, port, time limit, datagram
 * count, inter-packet time and delay timeout) and exports them through getKeyValues as an ordered
 * map with snake_case keys. Only count is an int; the rest stay strings exactly as set, with no
 * parsing or range check.
 */
package melnenix.TestModule.Model.ActionExtraConfiguration;

import java.util.LinkedHashMap;

public class QSExtraConfigurationLatency extends QSExtraConfiguration  {


    /**
     * Port and the three time values are plain strings, so their unit and number format are
     * whatever the caller supplies.
     */
    int count;
    String serverType;
    String host;
    String port;
    String maxTime;
    String datagrams;
    String interPacketTime;
    String delayTimeout;

    @Override
    public String toString() {
        // Unlike the other configurations here, fields are separated by spaces and printed without
        // quotes.
        return "QSExtraConfigurationLatency{" +
                "count=" + count +
                " serverType=" + serverType +
                " host=" + host +
                " port=" + port +
                " maxTime=" + maxTime +
                " datagrams=" + datagrams +
                " interPacketTime=" + interPacketTime +
                " delayTimeout=" + delayTimeout +
                '}';
    }

    @Override
    public LinkedHashMap<String, Object> getKeyValues() {
        // Key order is count, server_type, host, port, max_time, datagrams, inter_packet_time,
        // delay_timeout; null strings are stored as null values rather than left out.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>(0);
        map.put("count", count);
        map.put("server_type",serverType);
        map.put("host",host);
        map.put("port", port);
        map.put("max_time", maxTime);
        map.put("datagrams",datagrams);
        map.put("inter_packet_time", interPacketTime);
        map.put("delay_timeout", delayTimeout);
        return map;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getServerType() {
        return serverType;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getDatagrams() {
        return datagrams;
    }

    public void setDatagrams(String datagrams) {
        this.datagrams = datagrams;
    }

    public String getInterPacketTime() {
        return interPacketTime;
    }

    public void setInterPacketTime(String interPacketTime) {
        this.interPacketTime = interPacketTime;
    }

    public String getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public String getDelayTimeout() {
        return delayTimeout;
    }

    public void setDelayTimeout(String delayTimeout) {
        this.delayTimeout = delayTimeout;
    }

    /**
     * Leaves count at 0 and every string null.
     */
    public QSExtraConfigurationLatency() {
    }

    /**
     * Seven String parameters follow count in field order; since they share a type, swapping two
     * of them still compiles.
     */
    public QSExtraConfigurationLatency(int count, String serverType, String host, String port, String maxTime, String datagrams, String interPacketTime, String delayTimeout) {
        this.count = count;
        this.serverType = serverType;
        this.host = host;
        this.port = port;
        this.maxTime = maxTime;
        this.datagrams = datagrams;
        this.interPacketTime = interPacketTime;
        this.delayTimeout = delayTimeout;
    }
}
