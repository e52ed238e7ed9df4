package melnenix.Webservices.ApiResponse;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Base of the Gson deserialisers that ServiceGenerator registers for the backend responses. Each
 * subclass returns the type it is registered for.
 */
public abstract class GenericApiResponseDeserialiser implements JsonDeserializer<Object> {

    @Override
    public abstract Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException;
}
