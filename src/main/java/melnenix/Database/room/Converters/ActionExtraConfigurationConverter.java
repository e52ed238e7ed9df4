/*
 * Turns an action's extra test configuration into a JSON object tagged with its type, and back
 * again, so Room can keep it in one text column. Writing builds a string-keyed map from the fields
 * of whichever subtype the config is, adds the tag from QSActionType, and lets Gson serialise the
 * map. Reading lets Gson parse the text into a map, picks the subtype by its tag and rebuilds it
 * from the map values. Both methods must use the same key names for each tag, so a key renamed on
 * one side must be renamed on the other, and rows already stored keep the old keys.
 */
package melnenix.Database.room.Converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfiguration;
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationDownload;
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationLatency;
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationPing;
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationPingTCP;
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationRequest;
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationUploadEmbedded;
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationUploadGenerated;
import melnenix.TestModule.Model.QSActionType;

public class ActionExtraConfigurationConverter {

    /**
     * Returns null instead of JSON for a null config or for any subtype outside the seven
     * branches, since instanceof is false for null and the final else is taken.
     */
    @TypeConverter
    public static String actionExtraConfigToString(QSExtraConfiguration config) {
        Map<String, Object> extraParameters = new HashMap<>(0);
        Gson gson = new Gson();

        // The branches are tested in this order and the first instanceof match wins, so a config
        // that belongs to more than one of these classes is written with the earliest matching
        // tag.
        if(config instanceof QSExtraConfigurationDownload) {
            QSExtraConfigurationDownload conf = (QSExtraConfigurationDownload) config;
            // The type tag is what the reader switches on. Download writes the same timing keys
            // (threads, warmup_maxtime, transfer_maxtime, uri) as both upload kinds, and the
            // reader parses them with the same defaults.
            extraParameters.put("type", QSActionType.download.getStringValue());
            extraParameters.put("filename", conf.getFilename());
            extraParameters.put("file_extension", conf.getFileExtension());
            extraParameters.put("threads", conf.getThreadNumber());
            extraParameters.put("warmup_maxtime", conf.getWarmupMaxTime());
            extraParameters.put("transfer_maxtime", conf.getTransferMaxTime());
            extraParameters.put("uri", conf.getUri());
        } else if (config instanceof QSExtraConfigurationRequest) {
            extraParameters.put("type", QSActionType.request.getStringValue());
            QSExtraConfigurationRequest conf = (QSExtraConfigurationRequest) config;
            extraParameters.put("filename", conf.getFilename());
            extraParameters.put("file_extension", conf.getFileExtension());
        } else if (config instanceof QSExtraConfigurationLatency) {
            QSExtraConfigurationLatency conf = (QSExtraConfigurationLatency) config;
            extraParameters.put("type", QSActionType.latency.getStringValue());
            // Latency values are stored as their getters return them; the reader turns every one
            // except count back into text with toString.
            extraParameters.put("count", conf.getCount());
            extraParameters.put("max_time", conf.getMaxTime());
            extraParameters.put("port", conf.getPort());
            extraParameters.put("host", conf.getHost());
            extraParameters.put("server_type", conf.getServerType());
            extraParameters.put("datagrams", conf.getDatagrams());
            extraParameters.put("inter_packet_time", conf.getInterPacketTime());
            extraParameters.put("delay_timeout", conf.getDelayTimeout());
        } else if (config instanceof QSExtraConfigurationPing) {
            extraParameters.put("type", QSActionType.ping.getStringValue());
            QSExtraConfigurationPing conf = (QSExtraConfigurationPing) config;
            extraParameters.put("count", conf.getCount());
            // The key is spelled pocket_size here and in the reader, and a row without it is still
            // rebuilt through the reader's one-argument constructor.
            extraParameters.put("pocket_size", conf.getPocketSize());
        } else if (config instanceof QSExtraConfigurationPingTCP) {
            extraParameters.put("type", QSActionType.pingTCP.getStringValue());
            QSExtraConfigurationPingTCP conf = (QSExtraConfigurationPingTCP) config;
            extraParameters.put("count", conf.getCount());
        } else if (config instanceof QSExtraConfigurationUploadEmbedded) {
            QSExtraConfigurationUploadEmbedded conf = (QSExtraConfigurationUploadEmbedded) config;
            extraParameters.put("type", QSActionType.uploadEmbedded.getStringValue());
            extraParameters.put("filename", conf.getFilename());
            extraParameters.put("file_extension", conf.getFileExtension());
            extraParameters.put("url", conf.getUrl());
            extraParameters.put("sendingMode", conf.getSendingMode());
            extraParameters.put("threads", conf.getThreadNumber());
            extraParameters.put("warmup_maxtime", conf.getWarmupMaxTime());
            extraParameters.put("transfer_maxtime", conf.getTransferMaxTime());
            extraParameters.put("uri", conf.getUri());
        } else if (config instanceof QSExtraConfigurationUploadGenerated) {
            QSExtraConfigurationUploadGenerated conf = (QSExtraConfigurationUploadGenerated) config;
            extraParameters.put("type", QSActionType.uploadGenerated.getStringValue());
            // Generated uploads store fileSize instead of a filename, and the reader needs that
            // key present.
            extraParameters.put("fileSize", conf.getFileSize());
            extraParameters.put("file_extension", conf.getFileExtension());
            extraParameters.put("sendingMode", conf.getSendingMode());
            extraParameters.put("threads", conf.getThreadNumber());
            extraParameters.put("warmup_maxtime", conf.getWarmupMaxTime());
            extraParameters.put("transfer_maxtime", conf.getTransferMaxTime());
            extraParameters.put("uri", conf.getUri());
        } else {
            return null;
        }

        // Each value becomes a JSON number or string according to its Java type. Numbers written
        // here come back as Double when they are read into an Object map.
        return gson.toJson(extraParameters);
    }

    @TypeConverter
    public static QSExtraConfiguration stringToQSExtraConfiguration(String strParams) {
        Gson gson = new Gson();
        // Gson gives a null map for null or empty text. The raw HashMap class leaves every value
        // typed Object, so JSON numbers arrive as Double and strings as String, which is why each
        // numeric field is cast to Double before intValue().
        Map<String, Object> extraParameters = gson.fromJson(strParams, new HashMap<String, Object>().getClass());

        // Text with no type key, like null or empty text, yields null and raises no exception.
        if(extraParameters != null && extraParameters.containsKey("type")) {
            // The tag must be a JSON string. It is compared against each QSActionType string value
            // in turn, and a tag that matches none of them falls through to the last else.
            String type = (String) extraParameters.get("type");

            if(type.equals(QSActionType.download.getStringValue())) {
                // A missing threads, warmup_maxtime or transfer_maxtime defaults to 1, and a
                // missing uri defaults to the empty string. Present values are truncated: 4 is
                // parsed as 4.0 and gives 4, and 2.7 gives 2.
                int nThreadNb = 1;
                if(extraParameters.get("threads") != null) nThreadNb = ((Double)extraParameters.get("threads")).intValue();
                int warmUpMaxTime = 1;
                if(extraParameters.get("warmup_maxtime") != null) warmUpMaxTime = ((Double)extraParameters.get("warmup_maxtime")).intValue();
                int transferMaxTime = 1;
                if(extraParameters.get("transfer_maxtime") != null) transferMaxTime = ((Double)extraParameters.get("transfer_maxtime")).intValue();
                String uri = "";
                if(extraParameters.get("uri") != null) uri = (String) extraParameters.get("uri");

                // filename and file_extension are passed through as found and are null when
                // absent.
                return new QSExtraConfigurationDownload((String) extraParameters.get("filename"),
                        (String) extraParameters.get("file_extension"), nThreadNb, warmUpMaxTime, transferMaxTime, uri);
            } else if (type.equals(QSActionType.request.getStringValue())) {
                return new QSExtraConfigurationRequest((String) extraParameters.get("filename"),
                        (String) extraParameters.get("file_extension"));
            } else if (type.equals(QSActionType.latency.getStringValue())) {
                // Each optional latency field becomes its toString text, or null when its key is
                // missing. count is required, because it is unboxed with no null check.
                Object server_type = extraParameters.get("server_type");
                Object host = extraParameters.get("host");
                Object port = extraParameters.get("port");
                Object max_time = extraParameters.get("max_time");
                Object datagrams = extraParameters.get("datagrams");
                Object inter_packet_time = extraParameters.get("inter_packet_time");
                Object delay_timeout = extraParameters.get("delay_timeout");
                return new QSExtraConfigurationLatency(((Double) extraParameters.get("count")).intValue(),
                        server_type != null ? server_type.toString() : null,
                        host != null ? host.toString() : null,
                        port != null ? port.toString() : null,
                        max_time != null ? max_time.toString() : null,
                        datagrams != null ? datagrams.toString() : null,
                        inter_packet_time != null ? inter_packet_time.toString() : null,
                        delay_timeout == null ? null : delay_timeout.toString());
            } else if (type.equals(QSActionType.ping.getStringValue())) {
                // The pocket size may be missing in stored entries
                if (extraParameters.containsKey("pocket_size"))
                    return new QSExtraConfigurationPing(((Double) extraParameters.get("count")).intValue(),
                            ((Double) extraParameters.get("pocket_size")).intValue());
                else
                    return new QSExtraConfigurationPing(((Double) extraParameters.get("count")).intValue());
            } else if (type.equals(QSActionType.pingTCP.getStringValue())) {
                // count is required here as well; if the key is absent, the cast yields null and
                // intValue() throws.
                return new QSExtraConfigurationPingTCP(((Double) extraParameters.get("count")).intValue());
            } else if (type.equals(QSActionType.uploadEmbedded.getStringValue())) {
                // Missing metrics get a default value so the action is still loadable
                int nThreadNb = 1;
                if(extraParameters.get("threads") != null) nThreadNb = ((Double)extraParameters.get("threads")).intValue();
                int warmUpMaxTime = 1;
                if(extraParameters.get("warmup_maxtime") != null) warmUpMaxTime = ((Double)extraParameters.get("warmup_maxtime")).intValue();
                int transferMaxTime = 1;
                if(extraParameters.get("transfer_maxtime") != null) transferMaxTime = ((Double)extraParameters.get("transfer_maxtime")).intValue();
                String uri = "";
                if(extraParameters.get("uri") != null) uri = (String) extraParameters.get("uri");
                // filename, file_extension, url and sendingMode stay null when absent; only the
                // three numeric fields and uri get defaults.
                return new QSExtraConfigurationUploadEmbedded((String) extraParameters.get("filename"),
                        (String) extraParameters.get("file_extension"),
                        (String) extraParameters.get("url"),
                        (String) extraParameters.get("sendingMode"),
                        nThreadNb, warmUpMaxTime, transferMaxTime, uri);
            } else if (type.equals(QSActionType.uploadGenerated.getStringValue())) {
                // Same defaults as download and embedded upload. fileSize has no default and must
                // be present.
                int nThreadNb = 1;
                if(extraParameters.get("threads") != null) nThreadNb = ((Double)extraParameters.get("threads")).intValue();
                int warmUpMaxTime = 1;
                if(extraParameters.get("warmup_maxtime") != null) warmUpMaxTime = ((Double)extraParameters.get("warmup_maxtime")).intValue();
                int transferMaxTime = 1;
                if(extraParameters.get("transfer_maxtime") != null) transferMaxTime = ((Double)extraParameters.get("transfer_maxtime")).intValue();
                String uri = "";
                if(extraParameters.get("uri") != null) uri = (String) extraParameters.get("uri");
                return new QSExtraConfigurationUploadGenerated(((Double) extraParameters.get("fileSize")).intValue(),
                        (String) extraParameters.get("file_extension"),
                        (String) extraParameters.get("sendingMode"), nThreadNb, warmUpMaxTime, transferMaxTime, uri);
            } else {
                // A tag that no branch matches gives null and raises no exception.
                return null;
            }
        } else return null;
    }
}
