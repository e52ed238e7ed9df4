package melnenix.Webservices.ApiResponse;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

import melnenix.Webservices.QSApiError;

/**
 * Reads the generic backend answer {meta:{code, message}, content}. A meta code other than 200
 * gives an ApiErrorResponse; otherwise an ApiResponse whose data is the content: a JSON object or
 * array as is, a number as an Integer (or a Double when it is not a whole int), a boolean as a
 * Boolean and a string as a String.
 */
public class ApiResponseDeserialiser extends GenericApiResponseDeserialiser {

    public final static String OBJECT_KEY = "content";

    @Override
    public GenericApiResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || !json.isJsonObject())
            return new ApiErrorResponse(500, "Response from server is not well formed : body is missing", QSApiError.serverError);
        final JsonObject asJsonObject = json.getAsJsonObject();

        JsonElement meta = asJsonObject.get("meta");
        if (meta == null || !meta.isJsonObject() || meta.getAsJsonObject().get("code") == null)
            return new ApiErrorResponse(500, "Response from server is not well formed : `meta` key is missing", QSApiError.serverError);

        int code = meta.getAsJsonObject().get("code").getAsInt();
        if (code != ApiResponse.SUCCESS_CODE) {
            JsonElement messageElement = meta.getAsJsonObject().get("message");
            String message = messageElement == null || messageElement.isJsonNull() ? null : messageElement.getAsString();
            return new ApiErrorResponse(code, message, QSApiError.fromErrorCode(code));
        }

        JsonElement content = asJsonObject.get(OBJECT_KEY);
        if (content == null || content.isJsonNull())
            return new ApiResponse<>(code, null);
        if (!content.isJsonPrimitive())
            return new ApiResponse<>(code, content);

        JsonPrimitive primitive = content.getAsJsonPrimitive();
        if (primitive.isBoolean())
            return new ApiResponse<>(code, primitive.getAsBoolean());
        if (primitive.isNumber()) {
            double value = primitive.getAsDouble();
            if (value == Math.rint(value) && value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE)
                return new ApiResponse<>(code, (int) value);
            return new ApiResponse<>(code, value);
        }
        return new ApiResponse<>(code, primitive.getAsString());
    }
}
