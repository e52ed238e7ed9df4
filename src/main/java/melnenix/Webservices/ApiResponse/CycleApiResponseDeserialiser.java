/*
 * Reads the server's reply to a cycle upload. It checks the meta block, turns a non-200 code into
 * an ApiErrorResponse, and on success returns an ApiResponse carrying the new cycle id and the
 * reported data usage.
 */
package melnenix.Webservices.ApiResponse;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import melnenix.Webservices.QSApiError;

import timber.log.Timber;

public class CycleApiResponseDeserialiser extends GenericApiResponseDeserialiser {

    public final static String OBJECT_KEY = "content";
    public final static String CREATED_ID_KEY = "created";
    public final static String QSCYCLE_ID_KEY = "id_qscycle";
    public final static String DATA_USAGE = "data_usage";

    @Override
    public GenericApiResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final JsonObject asJsonObject = json.getAsJsonObject();
        if (asJsonObject == null)
            return new ApiErrorResponse(500, "Response from server is not well formed : body is missing", QSApiError.serverError);


        // A missing meta or message element yields a 500 serverError response whose text names the
        // key; a code that throws UnsupportedOperationException when read as an int is reported
        // the same way.
        JsonElement meta = asJsonObject.get("meta");
        if (meta == null)
            return new ApiErrorResponse(500, "Response from server is not well formed : `meta` key is missing", QSApiError.serverError);

        int code;
        String message = null;
        try {
            code = meta.getAsJsonObject().get("code").getAsInt();
        } catch (UnsupportedOperationException e) {
            code = 500;
            message = "Response from server is not well formed : `code` key is missing";
            return new ApiErrorResponse(code, message, QSApiError.serverError);
        }

        // For a failing code the server's own message is kept and the error kind is derived from
        // the code, e.g. meta {"code":404,"message":"Not found"} gives ApiErrorResponse(404, "Not
        // found", QSApiError.fromErrorCode(404)).
        if (code != ApiResponse.SUCCESS_CODE) {
            JsonElement messageElement = meta.getAsJsonObject().get("message");
            if (messageElement == null)
                return new ApiErrorResponse(500, "Response from server is not well formed : `message` key is missing", QSApiError.serverError);

            message = messageElement.getAsString();
            return new ApiErrorResponse(code, message, QSApiError.fromErrorCode(code));
        } else {
            JsonElement data = asJsonObject.get(OBJECT_KEY);

            Integer created_id = data.getAsJsonObject().get(QSCYCLE_ID_KEY).getAsInt();
            JsonElement dataUsage = data.getAsJsonObject().get(DATA_USAGE);
            // A JSON null data_usage leaves the default "0", so content
            // {"id_qscycle":42,"data_usage":null} gives ApiResponse(200, 42, "0").
            String dataUsageText = "0";
            if (dataUsage.isJsonNull()) {
                Timber.d("dataUsage null --> %s", dataUsageText);
            } else {
                dataUsageText = dataUsage.getAsString();
            }
            return new ApiResponse<>(code, created_id, dataUsageText);
        }
    }
}
