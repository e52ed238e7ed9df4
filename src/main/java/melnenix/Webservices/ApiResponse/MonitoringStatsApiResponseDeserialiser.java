package melnenix.Webservices.ApiResponse;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import melnenix.Monitoring.QSMonitoringStatistics;

/**
 * Reads the monitoring statistics answer {meta:{code, message}, content:{...}}: the statistics
 * are built from its content. A body without content gives null.
 */
public class MonitoringStatsApiResponseDeserialiser extends GenericApiResponseDeserialiser {

    public final static String OBJECT_KEY = "content";

    @Override
    public QSMonitoringStatistics deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || !json.isJsonObject())
            return null;
        JsonElement content = json.getAsJsonObject().get(OBJECT_KEY);
        if (content == null || !content.isJsonObject())
            return null;
        return new Gson().fromJson(content, QSMonitoringStatistics.class);
    }
}
