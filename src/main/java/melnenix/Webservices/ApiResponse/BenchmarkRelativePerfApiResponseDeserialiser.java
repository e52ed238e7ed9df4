/*
 * Turns a JSON array of per-protocol entries into QSBenchmarkRelativePerf objects, mapping each
 * entry's protocol text to a QSActionType and copying its value and gap.
 */
package melnenix.Webservices.ApiResponse;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import melnenix.Benchmark.QSBenchmarkRelativePerf;
import melnenix.TestModule.Model.QSActionType;

public class BenchmarkRelativePerfApiResponseDeserialiser extends GenericApiResponseDeserialiser {

    public final static String OBJECT_KEY = "content";

    @Override
    public List<QSBenchmarkRelativePerf> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        List<QSBenchmarkRelativePerf> items = new ArrayList<QSBenchmarkRelativePerf>(0);
        JsonArray array = json.getAsJsonArray();

        if (array == null)
            return null;

        // Each element must be an object holding protocol, value and gap; for example
        // {"protocol":"download","value":12.5,"gap":-3.0} becomes
        // QSBenchmarkRelativePerf(download, 12.5, -3.0).
        for (JsonElement element : array) {
            final JsonObject asJsonObject = element.getAsJsonObject();
            String level = asJsonObject.get("protocol").getAsString();
            Double value = asJsonObject.get("value").getAsDouble();
            Double gap = asJsonObject.get("gap").getAsDouble();

            QSActionType protocol = null;
            // Only upload, download and latency are kept, with upload mapped to uploadGenerated;
            // any other protocol string is skipped by the continue, so the list can be shorter
            // than the array, or empty.
            switch (level) {
                case "upload":
                    protocol = QSActionType.uploadGenerated;
                    break;
                case "download":
                    protocol = QSActionType.download;
                    break;
                case "latency":
                    protocol = QSActionType.latency;
                    break;
                default:
                    continue;
            }
            items.add(new QSBenchmarkRelativePerf(protocol, value, gap));
        }

        return items;
    }


}
