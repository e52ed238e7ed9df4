/*
 * Builds a single QSServer from one JSON server object, copying its id, name, ip, port, video flag
 * and url.
 */
package melnenix.Webservices.ApiResponse;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import melnenix.Database.room.Entities.QSServer;
import melnenix.TestModule.Model.Exceptions.QSApiException;
import melnenix.Webservices.QSApiError;

public class ServerApiResponseDeserialiser extends GenericApiResponseDeserialiser {

    private static final boolean DBG = false;
    public final static String OBJECT_KEY = "content";
    static String SERVER_ID_KEY = "id";
    static String SERVER_NAME_KEY = "name";
    static String SERVER_IP_KEY = "ip";
    static String SERVER_PORT_KEY = "port";
    static String SERVER_URL_KEY = "url";
    static String SERVER_VIDEO_KEY = "video";


    ArrayList<Object> rawServers;
    QSServer server;
    Object rawObject;

    /**
     * The result is a QSServer on success and null when the url is missing or malformed. When
     * getAsJsonObject returns null, the result is a QSApiException instance that is returned, not
     * thrown.
     */
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final JsonObject asJsonObject = json.getAsJsonObject();
        if (asJsonObject == null) {
            return new QSApiException(QSApiError.serverError, "Response from server is not well formed : body is missing");
        }

        try {
            return generateQSServerFromRawServer(asJsonObject);
        } catch (QSApiException e) {
            return null;
        }

    }


    /**
     * Id and video are read as ints, and name, ip and port as strings; video is true only when the
     * value is exactly 1, so 0 or 2 both give false. The url is checked for presence and then
     * parsed with java.net.URL, and each of those failures is thrown as a QSApiException with its
     * own error kind.
     */
    private QSServer generateQSServerFromRawServer(JsonObject rawServer) throws QSApiException {
        QSServer server = new QSServer();

        server.setObjectId(rawServer.get(SERVER_ID_KEY).getAsInt());
        server.setName(rawServer.get(SERVER_NAME_KEY).getAsString());
        server.setIp(rawServer.get(SERVER_IP_KEY).getAsString());
        server.setPort(rawServer.get(SERVER_PORT_KEY).getAsString());
        server.setVideo(rawServer.get(SERVER_VIDEO_KEY).getAsInt() == 1);

        // Only the url gets a presence check here; the other fields are read without one.
        if (rawServer.get(SERVER_URL_KEY) == null) {
            throw new QSApiException(QSApiError.missingAttribute, "Server Attribute missing :" + SERVER_URL_KEY);
        }

        try {
            server.setUrl(new URL(rawServer.get(SERVER_URL_KEY).getAsString()));
        } catch (MalformedURLException e) {
            throw new QSApiException(QSApiError.cannotCreateURL, "malformed url :" + rawServer.get(SERVER_URL_KEY).toString());
        }


        return server;
    }
}
