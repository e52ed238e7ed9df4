/*
 * Turns a Gson JSON tree describing a test scenario into a QSScenario entity. deserialize hands
 * the body to generateQSScenarioFromRawScenario, which reads the top-level fields and passes the
 * actions, timeout groups and configuration to the three helper parsers. Each action becomes a
 * QSActionFactory holding a set of QSActionConfiguration objects; a switch on the action type
 * attaches a type-specific extra payload to each one. Parsing also changes global state through
 * QOSI: download configurations can reset the default test server URL, latency configurations set
 * its IP and port, and generated-upload configurations create a binary file. A missing required
 * attribute throws QSApiException, which deserialize turns into a null result.
 */
package melnenix.Webservices.ApiResponse;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import melnenix.Database.room.Entities.QSActionConfiguration;
import melnenix.Database.room.Entities.QSActionFactory;
import melnenix.Database.room.Entities.QSScenario;
import melnenix.Database.room.Entities.QSScenarioConfiguration;
import melnenix.Database.room.Entities.QSTimeoutGroup;
import melnenix.QOSI;
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationDownload;
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationLatency;
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationPing;
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationPingTCP;
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationRequest;
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationUploadEmbedded;
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationUploadGenerated;
import melnenix.TestModule.Model.Exceptions.QSApiException;
import melnenix.TestModule.Model.QSActionType;
import melnenix.TestModule.Model.QSLaunchMode;
import melnenix.TestModule.Model.QSNetworkFamily;
import melnenix.TestModule.Model.QSScenarioDeviceType;
import melnenix.TestModule.Model.QSScenarioType;
import melnenix.Utils.FilesUtil;
import melnenix.Webservices.QSApiError;

/**
 * this class deserialises a scenario received from the server
 */
public class ScenarioApiResponseDeserialiser extends GenericApiResponseDeserialiser {

    /**
     * Key of the nested object parsed by getQSScenarioConfigurationFromRawConfiguration;
     * generateQSScenarioFromRawScenario requires it to be present and to be a JSON object.
     */
    static String SCENARIO_CONFIGURATION_KEY = "configuration";

    /**
     * Top-level scenario keys, read by generateQSScenarioFromRawScenario from the root object.
     */
    static String SCENARIO_ID_KEY = "id";
    static String SCENARIO_NAME_KEY = "name";
    static String SCENARIO_TAG_KEY = "tag";
    private static final boolean DBG = false;
    private static int ACTION_CONFIG_DISPLAY_TIME_DEFAULT_VALUE = 2;
    static String SCENARIO_TYPE_KEY = "type";
    static String SCENARIO_ACTIONS_KEY = "actions";
    /**
     * Keys looked up inside the configuration object. The identifier key shares the text "id" with
     * SCENARIO_ID_KEY, but it is read from a different object, so the two never clash.
     */
    static String SCENARIO_CONFIG_IDENTIFIER = "id";
    static String SCENARIO_CONFIG_NAME = "name";

    static String SCENARIO_CONFIG_ASK_USER_INPUT = "ask_user_input";
    static String SCENARIO_CONFIG_LAUNCH_MODE = "launch_mode";
    /**
     * "type" is read from inside the launch_mode object, not from the configuration itself, and
     * selects the QSLaunchMode.
     */
    static String SCENARIO_CONFIG_LAUNCH_MODE_TYPE = "type";
    /**
     * The loop and autolaunch keys are also read from the launch_mode object: normal mode requires
     * the two loop values, and auto mode requires the two autolaunch delays.
     */
    static String SCENARIO_CONFIG_LOOP_COUNT = "loop_count";
    static String SCENARIO_CONFIG_LOOP_DELAY = "loop_delay";
    static String SCENARIO_CONFIG_AUTOLAUNCH_FIRST_DELAY = "autolaunch_first_delay";
    static String SCENARIO_CONFIG_AUTOLAUNCH_NEXT_DELAY = "autolaunch_next_delay";

    /**
     * The monitoring object sits inside launch_mode and is only examined, and then required, when
     * the launch mode is auto.
     */
    static String SCENARIO_CONFIG_MONITORING = "monitoring";

    static String SCENARIO_CONFIG_MONITORING_ENABLED = "enabled";
    static String SCENARIO_CONFIG_MONITORING_FREQUENCY = "monitoring_frequency";
    static String SCENARIO_CONFIG_MONITORING_BATCH_SIZE = "monitoring_batch_size";
    static String SCENARIO_CONFIG_CLOCK_MODE = "clock_mode";
    static String SCENARIO_CONFIG_SEND_CYCLE_ON_FINISH = "send_cycle_on_finish";
    static String SCENARIO_CONFIG_KEEP_TRACES = "keep_traces";
    static String SCENARIO_CONFIG_REVERSE_GEOCODING = "reverse_geocoding";
    static String SCENARIO_CONFIG_IP_GEOCODING = "ip_geocoding";
    static String ACTION_CONFIG_FINISH_ON_BUFFERED = "finish_on_buffered";
    static String ACTION_CONFIG_IS_HTTPS_KEY = "https";
    /**
     * Each action carries its configurations as a JSON array under this key; an empty or absent
     * array is rejected.
     */
    static String ACTION_CONFIG_KEY = "cfg";
    static String ACTION_CONFIG_ID_KEY = "id_configuration";
    static String ACTION_ID_KEY = "id_action";
    static String ACTION_TYPE_KEY = "type";
    static String ACTION_RESOURCE_KEY = "resource";
    static String ACTION_CONFIG_FILESIZE_KEY = "file_size";
    static String ACTION_CONFIG_FILENAME_KEY = "filename";
    static String ACTION_CONFIG_EXTENSION_KEY = "extension";
    /**
     * When these three keys are absent, the download and upload branches fall back to 1 thread, a
     * warmup max time of 3 and a transfer max time of 8.
     */
    static String ACTION_CONFIG_THREAD_NUMBER = "threads";
    static String ACTION_CONFIG_WARMUP_MAXTIME = "warmup_maxtime";
    static String ACTION_CONFIG_TRANSFER_MAXTIME = "transfer_maxtime";
    static String ACTION_CONFIG_URI = "uri";
    /**
     * Read only for uploadEmbedded configurations, and optional there (defaults to an empty
     * string).
     */
    static String ACTION_CONFIG_URL_KEY = "uploaded_file_url";

    /**
     * Read unconditionally for every action configuration, together with the id, endless, wait,
     * techno and default keys. Because no null test precedes these reads, a missing key yields
     * null from get, and the getAsInt call then throws NullPointerException rather than
     * QSApiException.
     */
    static String ACTION_CONFIG_TIMEOUT = "timeout";
    static String ACTION_CONFIG_COUNT_KEY = "count";
    /**
     * Optional for ping; tested with has, so a ping configuration without it keeps whatever pocket
     * size QSExtraConfigurationPing starts with.
     */
    static String ACTION_CONFIG_POCKETSIZE_KEY = "pocket_size";

    /**
     * Latency-only keys. Each is read with optString, so it is kept as text and becomes an empty
     * string when absent, even where the value looks numeric.
     */
    static String ACTION_CONFIG_SERVER_TYPE = "server_type";
    static String ACTION_CONFIG_HOST = "host";
    static String ACTION_CONFIG_PORT = "port";
    static String ACTION_CONFIG_MAX_TIME = "max_time";
    static String ACTION_CONFIG_DATAGRAMS = "datagrams";
    static String ACTION_CONFIG_INTER_PACKET_TIME = "inter_packet_time";
    static String ACTION_CONFIG_DELAY_TIMEOUT = "delay_timeout";

    static String ACTION_CONFIG_SENDING_MODE_KEY = "sending_mode";
    static String ACTION_CONFIG_VIDEO_ID_KEY = "video_id";
    static String ACTION_CONFIG_QUALITY_KEY = "quality";
    static String ACTION_CONFIG_TECHNO_KEY = "techno";
    static String ACTION_CONFIG_FULLSCREEN_MODE_KEY = "fullscreen";
    static String ACTION_CONFIG_LANSCAPE_MODE_KEY = "landscape";
    static String ACTION_CONFIG_FB_CREDENTIALS_KEY = "fb_credentials";
    static String ACTION_CONFIG_WAIT_DURATION_KEY = "wait_duration";
    static String ACTION_CONFIG_STREAM_LAUNCH_TIMEOUT = "launch_timeout";
    static String ACTION_CONFIG_ENDLESS_MODE_KEY = "endless_mode";
    static String ACTION_CONFIG_IS_DEFAULT_KEY = "is_default";
    static String ACTION_CONFIG_SMS_MODE = "sms_mode";
    static String ACTION_CONFIG_CALL_MODE = "call_mode";
    static String ACTION_CONFIG_WEB_SCREENSHOT = "screenshot";


    /**
     * Keys of each timeout-group element. All three are required, and the "location" value is
     * stored through setFrom.
     */
    static String TIMEOUT_GROUP_TIMEOUT_KEY = "timeout";
    static String TIMEOUT_GROUP_LENGTH_KEY = "length";
    static String TIMEOUT_GROUP_FROM_KEY = "location";
    static String SCENARIO_TIMEOUT_GROUP_KEY = "timeout_group";
    public static final String HTTP_DL_PATTERN_STR = "(https://.*?)/dl/";





    /**
     * The description is read with getAsString and so is required; device_type must be present as
     * a key but may be JSON null or an empty string.
     */
    static String SCENARIO_DETAILS_KEY = "description";
    static String SCENARIO_DEVICE_TYPE_KEY = "device_type";



    ArrayList<Object> rawScenarios;
    QSScenario scenario;
    Object rawObject;


    public static final String OBJECT_KEY = "content";




    /**
     * Returns either a QSScenario, a QSApiException instance returned as a value rather than
     * thrown, or null. Any QSApiException thrown while parsing is caught and becomes null, so
     * callers cannot see its message. Runtime failures such as the IllegalArgumentException from
     * an unknown enum name are not caught and propagate to Gson.
     */
    @Override
    public Object deserialize(final JsonElement json,
                              final Type typeOfT,
                              final JsonDeserializationContext context) throws JsonParseException {

        // Gson's getAsJsonObject throws IllegalStateException when the element is not a JSON
        // object.
        final JsonObject body = json.getAsJsonObject();
        if (body == null) {
            return new QSApiException(QSApiError.serverError, "Response from server is not well formed : body is missing");
        } else {

            try {
                 // Every required-attribute failure anywhere in the nested parsers surfaces here
                 // as QSApiException.
                 return generateQSScenarioFromRawScenario(body);
            }catch(QSApiException apiException) {return null;}

        }
    }





    /**
     * Builds one QSTimeoutGroup per array element and keeps the server's order. A null array
     * returns null instead of an empty list, and an empty array returns an empty list. The first
     * element missing any of location, length or timeout aborts the whole call, so no partial list
     * is returned.
     */
    private ArrayList<QSTimeoutGroup> getQSTimeoutGroupsFromRawTimeoutGroups(JsonArray ja) throws QSApiException {

        ArrayList<QSTimeoutGroup> timeoutGroups = new ArrayList<>();

        if(ja==null) return  null;

        for(int i=0; i<ja.size(); i++) {

            QSTimeoutGroup tg = new QSTimeoutGroup();

            JsonObject rawTg = ja.get(i).getAsJsonObject();

            // The three attributes are checked in the order location, length, timeout, so the
            // exception message names the first one missing.
            if(rawTg.get(TIMEOUT_GROUP_FROM_KEY)!=null){
                tg.setFrom(rawTg.get(TIMEOUT_GROUP_FROM_KEY).getAsInt());
            }else throw new QSApiException(QSApiError.missingAttribute, "Attribute "+TIMEOUT_GROUP_FROM_KEY +" is missing");

            if(rawTg.get(TIMEOUT_GROUP_LENGTH_KEY)!=null){
                tg.setLength(rawTg.get(TIMEOUT_GROUP_LENGTH_KEY).getAsInt());
            }else throw new QSApiException(QSApiError.missingAttribute, "Attribute "+TIMEOUT_GROUP_LENGTH_KEY +" is missing");

            if(rawTg.get(TIMEOUT_GROUP_TIMEOUT_KEY)!=null){
                tg.setTimeout(rawTg.get(TIMEOUT_GROUP_TIMEOUT_KEY).getAsInt());
            }else throw new QSApiException(QSApiError.missingAttribute, "Attribute "+TIMEOUT_GROUP_TIMEOUT_KEY +" is missing");


            timeoutGroups.add(tg);
        }


        return timeoutGroups;

    }

    /**
     * Converts each action element into a QSActionFactory and keeps array order. The element must
     * be a JSON object (otherwise the cast throws ClassCastException), and id_action, type and cfg
     * are read without null tests. The resource attribute is the only optional one.
     */
    private ArrayList<QSActionFactory> getQSActionsFromRawActions(JsonArray ja) throws QSApiException {

        ArrayList<QSActionFactory> actionFactories = new ArrayList<>();

        for(int i=0; i<ja.size(); i++) {

            QSActionFactory af = new QSActionFactory();

            JsonObject rawAf= (JsonObject) ja.get(i);

            af.setObjectId(rawAf.get(ACTION_ID_KEY).getAsInt());

            af.setType(QSActionType.enumFromString(rawAf.get(ACTION_TYPE_KEY).getAsString()));
            // The action is rejected when the enum lookup yields null for the type string.
            if(af.getType()==null) throw new QSApiException(QSApiError.missingAttribute, "Attribute "+ACTION_TYPE_KEY +" is missing");


            //resource is an optional attribute for action factories
            if(rawAf.get(ACTION_RESOURCE_KEY)!=null)af.setResource(rawAf.get(ACTION_RESOURCE_KEY).getAsString());

            // The configurations are parsed after the type is known, because the extra payload
            // built for each one depends on that type.
            JsonArray acJsonArray = rawAf.get(ACTION_CONFIG_KEY).getAsJsonArray();

            HashSet<QSActionConfiguration> actionConfigurations = getQSActionsConfigurationsFromRawActionConfigurations(acJsonArray,af.getType());

            af.setConfigurations(actionConfigurations);

            actionFactories.add(af);
        }

        return actionFactories;
    }

    /**
     * Parses all configurations of one action and collects them in a HashSet, so iteration order
     * does not follow the server's array order. A null or empty array throws, which guarantees
     * every action factory has at least one configuration. The actionType is used in the message
     * before any element is read.
     */
    private HashSet<QSActionConfiguration> getQSActionsConfigurationsFromRawActionConfigurations(JsonArray ja, QSActionType actionType) throws QSApiException {

        if(ja==null || ja.size()==0) throw new QSApiException(QSApiError.missingAttribute, "no configuration was found for Action : "+actionType.name());

        HashSet<QSActionConfiguration> actionConfigurations = new HashSet<>();

        for(int i =0; i<ja.size(); i++) {

            QSActionConfiguration ac = new QSActionConfiguration();

            JsonObject rawAc = (JsonObject) ja.get(i);

            // These common fields are set for every action type before the type-specific switch,
            // using Gson getters directly on the raw element.
            ac.setObjectId(rawAc.get(ACTION_CONFIG_ID_KEY).getAsInt());
            ac.setEndlessMode(rawAc.get(ACTION_CONFIG_ENDLESS_MODE_KEY).getAsBoolean());
            ac.setWaitDuration(rawAc.get(ACTION_CONFIG_WAIT_DURATION_KEY).getAsInt());
            ac.setTechno(QSNetworkFamily.getFamilyFromString(rawAc.get(ACTION_CONFIG_TECHNO_KEY).getAsString()));
            ac.setTimeout(rawAc.get(ACTION_CONFIG_TIMEOUT).getAsInt());
            ac.setDefault(rawAc.get(ACTION_CONFIG_IS_DEFAULT_KEY).getAsBoolean());

            // Chooses the extra payload by action type. Download, uploadEmbedded, uploadGenerated
            // and latency re-parse the element with org.json to use its opt* defaults, and
            // request, ping and pingTCP read the Gson object directly. A QSApiException thrown
            // inside those try blocks is not a JSONException, so it escapes the catch and aborts
            // parsing.
            switch (actionType){

                case download:

                    QSExtraConfigurationDownload ecd = new QSExtraConfigurationDownload();
                    try {
                        // The Gson element is serialised to text and re-parsed with org.json so
                        // that optString and optInt can supply defaults.
                        JSONObject json = new JSONObject(ja.get(i).toString());
                        String filename = json.optString(ACTION_CONFIG_FILENAME_KEY, "");
                        // optString with an empty default makes an absent key and an explicit
                        // empty string equivalent; both are reported as missing.
                        if(filename.length()==0) throw new QSApiException(QSApiError.missingAttribute, "configuration error : attribute '"+ACTION_CONFIG_FILENAME_KEY+"' is missing");
                        String extension = json.optString(ACTION_CONFIG_EXTENSION_KEY, "");
                        if(extension.length()==0) throw new QSApiException(QSApiError.missingAttribute, "configuration error : attribute '"+ACTION_CONFIG_EXTENSION_KEY+"' is missing");
                        int threadNumber = json.optInt(ACTION_CONFIG_THREAD_NUMBER, 1);
                        int warmupMaxTime = json.optInt(ACTION_CONFIG_WARMUP_MAXTIME, 3);
                        int transferMaxTime = json.optInt(ACTION_CONFIG_TRANSFER_MAXTIME, 8);
                        String uri = json.optString(ACTION_CONFIG_URI, "");

                        String inputString = uri;

                        Pattern pattern = Pattern.compile(HTTP_DL_PATTERN_STR);
                        Matcher matcher = pattern.matcher(inputString);

                        // Changes global state: every download configuration whose uri matches
                        // replaces the default test server URL with the captured prefix, so the
                        // last matching configuration processed wins.
                        if (matcher.find()) {
                            try {
                                QOSI.getDefaultTestServer().setUrl(new URL(matcher.group(1)));
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // On no match the test server is left unchanged, but the full uri is
                            // still stored on the extra below.
                            System.out.println("No match found");
                        }



                        ecd.setFilename(filename);
                        ecd.setFileExtension(extension);
                        ecd.setThreadNumber(threadNumber);
                        ecd.setWarmupMaxTime(warmupMaxTime);
                        ecd.setTransferMaxTime(transferMaxTime);
                        ecd.setUri(uri);

                    } catch (JSONException err){

                    }




                    // The extra is attached even if org.json failed to parse the element, in which
                    // case it keeps only the values QSExtraConfigurationDownload starts with.
                    ac.setExtra(ecd);

                    break;
                case uploadEmbedded:

                    // uploadEmbedded requires filename, extension and sending_mode, each rejected
                    // when empty. The url and uri are optional and default to empty strings.
                    QSExtraConfigurationUploadEmbedded ecue = new QSExtraConfigurationUploadEmbedded();

                    try {
                        JSONObject json = new JSONObject(ja.get(i).toString());
                        String filename = json.optString(ACTION_CONFIG_FILENAME_KEY, "");
                        if(filename.length()==0) throw new QSApiException(QSApiError.missingAttribute, "configuration error : attribute '"+ACTION_CONFIG_FILENAME_KEY+"' is missing");

                        String extension = json.optString(ACTION_CONFIG_EXTENSION_KEY, "");
                        if(extension.length()==0) throw new QSApiException(QSApiError.missingAttribute, "configuration error : attribute '"+ACTION_CONFIG_EXTENSION_KEY+"' is missing");
                        String sendingMode = json.optString(ACTION_CONFIG_SENDING_MODE_KEY, "");
                        if(sendingMode.length()==0) throw new QSApiException(QSApiError.missingAttribute, "configuration error : attribute '"+ACTION_CONFIG_SENDING_MODE_KEY+"' is missing");
                        int threadNumber = json.optInt(ACTION_CONFIG_THREAD_NUMBER, 1);
                        int warmupMaxTime = json.optInt(ACTION_CONFIG_WARMUP_MAXTIME, 3);
                        int transferMaxTime = json.optInt(ACTION_CONFIG_TRANSFER_MAXTIME, 8);
                        String uri = json.optString(ACTION_CONFIG_URI, "");
                        String url = json.optString(ACTION_CONFIG_URL_KEY, "");

                        ecue.setFilename(filename);
                        ecue.setFileExtension(extension);
                        ecue.setUrl(url);
                        ecue.setSendingMode(sendingMode);
                        ecue.setThreadNumber(threadNumber);
                        ecue.setWarmupMaxTime(warmupMaxTime);
                        ecue.setTransferMaxTime(transferMaxTime);
                        ecue.setUri(uri);

                    } catch (JSONException err){

                    }




                    ac.setExtra(ecue);
                    break;
                case uploadGenerated:

                    QSExtraConfigurationUploadGenerated ecug = new QSExtraConfigurationUploadGenerated();


                    try {
                        JSONObject json = new JSONObject(ja.get(i).toString());
                        // Integer.MIN_VALUE marks an absent file_size, since optInt cannot
                        // otherwise distinguish absent from a real value.
                        int fileSize = json.optInt(ACTION_CONFIG_FILESIZE_KEY, Integer.MIN_VALUE);

                        // The file is generated before the missing-size check, named from the
                        // size: a file_size of 1024 produces "1024.bin". A size of 0 or below
                        // skips generation but is still accepted and stored, because only the
                        // sentinel value throws.
                        if(fileSize>0) FilesUtil.INSTANCE.generateBinaryFile(fileSize+".bin", fileSize, QOSI.getApplicationContext());

                        if(fileSize==Integer.MIN_VALUE) throw new QSApiException(QSApiError.missingAttribute, "configuration error : attribute '"+ACTION_CONFIG_FILESIZE_KEY+"' is missing");
                        // Unlike the other upload type, the extension is optional here; only
                        // sending_mode is required.
                        String extension = json.optString(ACTION_CONFIG_EXTENSION_KEY, "");
                        String sendingMode = json.optString(ACTION_CONFIG_SENDING_MODE_KEY, "");
                        if(sendingMode.length()==0) throw new QSApiException(QSApiError.missingAttribute, "configuration error : attribute '"+ACTION_CONFIG_SENDING_MODE_KEY+"' is missing");
                        int threadNumber = json.optInt(ACTION_CONFIG_THREAD_NUMBER, 1);
                        int warmupMaxTime = json.optInt(ACTION_CONFIG_WARMUP_MAXTIME, 3);
                        int transferMaxTime = json.optInt(ACTION_CONFIG_TRANSFER_MAXTIME, 8);
                        String uri = json.optString(ACTION_CONFIG_URI, "");

                        ecug.setFileSize(fileSize);
                        ecug.setFileExtension(extension);
                        ecug.setSendingMode(sendingMode);
                        ecug.setThreadNumber(threadNumber);
                        ecug.setWarmupMaxTime(warmupMaxTime);
                        ecug.setTransferMaxTime(transferMaxTime);
                        ecug.setUri(uri);

                    } catch (JSONException err){

                    }


                    ac.setExtra(ecug);
                    break;

                case request:

                    ac.setExtra(new QSExtraConfigurationRequest());
                    // The extra is attached before this check. An extension that is JSON null
                    // throws QSApiException, but a key that is absent altogether makes get return
                    // null, so isJsonNull throws NullPointerException instead.
                    if(rawAc.get(ACTION_CONFIG_EXTENSION_KEY).isJsonNull()) throw new QSApiException(QSApiError.missingAttribute, "configuration error : attribute '"+ACTION_CONFIG_EXTENSION_KEY+"' is missing");
                    ((QSExtraConfigurationRequest)ac.getExtra()).setFileExtension(rawAc.get(ACTION_CONFIG_EXTENSION_KEY).getAsString());

                    break;
                case latency:

                    // Latency requires only count, which uses the same Integer.MIN_VALUE sentinel;
                    // all the other values are kept as strings defaulting to empty.
                    QSExtraConfigurationLatency ecl = new QSExtraConfigurationLatency();

                    try {
                        JSONObject json = new JSONObject(ja.get(i).toString());

                        int count = json.optInt(ACTION_CONFIG_COUNT_KEY, Integer.MIN_VALUE);
                        if(count==Integer.MIN_VALUE) throw new QSApiException(QSApiError.missingAttribute, "configuration error : attribute '"+ACTION_CONFIG_COUNT_KEY+"' is missing");

                        String serverType = json.optString(ACTION_CONFIG_SERVER_TYPE, "");
                        String host = json.optString(ACTION_CONFIG_HOST, "");
                        String port = json.optString(ACTION_CONFIG_PORT, "");
                        String maxTime = json.optString(ACTION_CONFIG_MAX_TIME, "");
                        String datagrams = json.optString(ACTION_CONFIG_DATAGRAMS, "");
                        String interPacketTime = json.optString(ACTION_CONFIG_INTER_PACKET_TIME, "");
                        String delayTimeout = json.optString(ACTION_CONFIG_DELAY_TIMEOUT, "");

                        // Changes global state: the default test server takes this host and port
                        // even when they are empty strings, and the last latency configuration
                        // processed wins.
                        QOSI.getDefaultTestServer().setIp(host);
                        QOSI.getDefaultTestServer().setPort(port);

                        ecl.setCount(count);
                        ecl.setServerType(serverType);
                        ecl.setHost(host);
                        ecl.setPort(port);
                        ecl.setMaxTime(maxTime);
                        ecl.setDatagrams(datagrams);
                        ecl.setInterPacketTime(interPacketTime);
                        ecl.setDelayTimeout(delayTimeout);


                    } catch (JSONException err){

                    }

                    ac.setExtra(ecl);

                    break;


                case ping:

                    // Ping requires count, checked with a null test on get; pocket_size is
                    // optional.
                    ac.setExtra(new QSExtraConfigurationPing());
                    if(rawAc.get(ACTION_CONFIG_COUNT_KEY)!=null){
                        ((QSExtraConfigurationPing)ac.getExtra()).setCount(rawAc.get(ACTION_CONFIG_COUNT_KEY).getAsInt());
                    }else
                        throw new QSApiException(QSApiError.missingAttribute, "configuration error : attribute '"+ACTION_CONFIG_COUNT_KEY+"' is missing");

                    if(rawAc.has(ACTION_CONFIG_POCKETSIZE_KEY)){
                        ((QSExtraConfigurationPing)ac.getExtra()).setPocketSize(rawAc.get(ACTION_CONFIG_POCKETSIZE_KEY).getAsInt());
                    }
                    break;
                case pingTCP:
                    // pingTCP requires only count and reads no pocket size.
                    ac.setExtra(new QSExtraConfigurationPingTCP());
                    if(rawAc.get(ACTION_CONFIG_COUNT_KEY)!=null)
                        ((QSExtraConfigurationPingTCP)ac.getExtra()).setCount((rawAc.get(ACTION_CONFIG_COUNT_KEY).getAsInt()));
                    else
                        throw new QSApiException(QSApiError.missingAttribute, "configuration error : attribute '"+ACTION_CONFIG_COUNT_KEY+"' is missing");

                    break;
                // Any other action type carries no extra payload.
                default:
                    ac.setExtra(null);
                    break;
            }

            actionConfigurations.add(ac);


        }

        return actionConfigurations;
    }






    /**
     * Builds the scenario in a fixed order. Actions are parsed before the timeout groups and the
     * configuration, so the global test-server changes made while parsing actions happen even if a
     * later section fails. Keys other than device_type are read without null tests, and an unknown
     * type string makes valueOf throw IllegalArgumentException.
     */
    private QSScenario generateQSScenarioFromRawScenario(JsonObject data) throws QSApiException {
        QSScenario scenario = new QSScenario();
        scenario.setObjectId(data.get(SCENARIO_ID_KEY).getAsLong());
        scenario.setName(data.get(SCENARIO_NAME_KEY).getAsString());
        scenario.setType(QSScenarioType.valueOf(data.get(SCENARIO_TYPE_KEY).getAsString()));
        // device_type is applied only when it is neither JSON null nor an empty string; otherwise
        // the scenario keeps its default device type. The key itself must exist, or get returns
        // null before isJsonNull is reached.
        if(!data.get(SCENARIO_DEVICE_TYPE_KEY).isJsonNull() && !data.get(SCENARIO_DEVICE_TYPE_KEY).getAsString().isEmpty()) scenario.setDeviceType(QSScenarioDeviceType.valueOf(data.get(SCENARIO_DEVICE_TYPE_KEY).getAsString()));
        scenario.setDetails(data.get(SCENARIO_DETAILS_KEY).getAsString());
        scenario.setActions(getQSActionsFromRawActions(data.get(SCENARIO_ACTIONS_KEY).getAsJsonArray()));
        // The timeout_group value must be a JSON array here, so the null branch of the helper is
        // not reached through this call.
        scenario.setTimeoutGroups(getQSTimeoutGroupsFromRawTimeoutGroups(data.get(SCENARIO_TIMEOUT_GROUP_KEY).getAsJsonArray()));
        scenario.setConfiguration(getQSScenarioConfigurationFromRawConfiguration(data.get(SCENARIO_CONFIGURATION_KEY).getAsJsonObject()));
        // The tag is read last, so a missing tag fails only after all nested parsing and its side
        // effects have run.
        scenario.setTag(data.get(SCENARIO_TAG_KEY).getAsString());
        return scenario;
    }

    /**
     * Every top-level attribute is required. Integer flags are turned into booleans with a
     * greater-than-zero test: 1 or 2 become true, while 0 or -1 become false.
     */
    private QSScenarioConfiguration getQSScenarioConfigurationFromRawConfiguration(JsonObject rawConfiguration) throws QSApiException {
        QSScenarioConfiguration configuration = new QSScenarioConfiguration();

        if(rawConfiguration.get(SCENARIO_CONFIG_IDENTIFIER)!=null){
            configuration.setObjectId(rawConfiguration.get(SCENARIO_CONFIG_IDENTIFIER).getAsInt());
        }else throw new QSApiException(QSApiError.missingAttribute,"configuration error : attribute '"+SCENARIO_CONFIG_IDENTIFIER +"' is missing");

        if(rawConfiguration.get(SCENARIO_CONFIG_NAME)!=null){
            configuration.setName(rawConfiguration.get(SCENARIO_CONFIG_NAME).getAsString());
        }else throw new QSApiException(QSApiError.missingAttribute,"configuration error : attribute '"+SCENARIO_CONFIG_NAME +"' is missing");

        if(rawConfiguration.get(SCENARIO_CONFIG_ASK_USER_INPUT)!=null){
            configuration.setAskUserInput(rawConfiguration.get(SCENARIO_CONFIG_ASK_USER_INPUT).getAsInt()>0);
        }else throw new QSApiException(QSApiError.missingAttribute,"configuration error : attribute '"+SCENARIO_CONFIG_ASK_USER_INPUT +"' is missing");

        if(rawConfiguration.get(SCENARIO_CONFIG_LAUNCH_MODE)==null)
            throw new QSApiException(QSApiError.missingAttribute,"configuration error : attribute '"+SCENARIO_CONFIG_LAUNCH_MODE +"' is missing");
        // launch_mode must be a JSON object. Its type string is mapped by
        // QSLaunchMode.enumFromString, and a null result is reported as a missing type.
        JsonObject rawLaunchMode = rawConfiguration.get(SCENARIO_CONFIG_LAUNCH_MODE).getAsJsonObject();
        QSLaunchMode launchMode = QSLaunchMode.enumFromString(rawLaunchMode.get(SCENARIO_CONFIG_LAUNCH_MODE_TYPE).getAsString());
        if(launchMode!=null)
            configuration.setLaunchMode(launchMode);
        else
            throw new QSApiException(QSApiError.missingAttribute,"configuration error : attribute '"+SCENARIO_CONFIG_LAUNCH_MODE_TYPE +"' is missing");

        if(rawConfiguration.get(SCENARIO_CONFIG_CLOCK_MODE)!=null){
            configuration.setClockMode(rawConfiguration.get(SCENARIO_CONFIG_CLOCK_MODE).getAsInt()>0);
        }else throw new QSApiException(QSApiError.missingAttribute,"configuration error : attribute '"+SCENARIO_CONFIG_CLOCK_MODE +"' is missing");

        if(rawConfiguration.get(SCENARIO_CONFIG_SEND_CYCLE_ON_FINISH)!=null){
            configuration.setSendCycleOnFinish(rawConfiguration.get(SCENARIO_CONFIG_SEND_CYCLE_ON_FINISH).getAsInt()>0);
        }else throw new QSApiException(QSApiError.missingAttribute,"configuration error : attribute '"+SCENARIO_CONFIG_SEND_CYCLE_ON_FINISH +"' is missing");

        if(rawConfiguration.get(SCENARIO_CONFIG_KEEP_TRACES)!=null){
            configuration.setKeepTraces(rawConfiguration.get(SCENARIO_CONFIG_KEEP_TRACES).getAsInt()>0);
        }else throw new QSApiException(QSApiError.missingAttribute,"configuration error : attribute '"+SCENARIO_CONFIG_KEEP_TRACES +"' is missing");

        if(rawConfiguration.get(SCENARIO_CONFIG_REVERSE_GEOCODING)!=null){
            configuration.setReverseGeocoding(rawConfiguration.get(SCENARIO_CONFIG_REVERSE_GEOCODING).getAsInt()>0);
        }else throw new QSApiException(QSApiError.missingAttribute,"configuration error : attribute '"+SCENARIO_CONFIG_REVERSE_GEOCODING +"' is missing");

        if(rawConfiguration.get(SCENARIO_CONFIG_IP_GEOCODING)!=null){
            configuration.setIpGeocoding(rawConfiguration.get(SCENARIO_CONFIG_IP_GEOCODING).getAsInt()>0);
        }else throw new QSApiException(QSApiError.missingAttribute,"configuration error : attribute '"+SCENARIO_CONFIG_IP_GEOCODING +"' is missing");


        // Reads the mode-specific values from the launch_mode object. normal needs loop_count and
        // loop_delay, auto needs both autolaunch delays plus a monitoring object, and any other
        // mode reads nothing further.
        switch (launchMode){
            case normal:
                if(rawLaunchMode.get(SCENARIO_CONFIG_LOOP_COUNT)!=null){
                    configuration.setLoopCount(rawLaunchMode.get(SCENARIO_CONFIG_LOOP_COUNT).getAsInt());
                }else throw new QSApiException(QSApiError.missingAttribute,"configuration error : attribute '"+SCENARIO_CONFIG_LOOP_COUNT +"' is missing");

                if(rawLaunchMode.get(SCENARIO_CONFIG_LOOP_DELAY)!=null){
                    configuration.setLoopDelay(rawLaunchMode.get(SCENARIO_CONFIG_LOOP_DELAY).getAsInt());
                }else throw new QSApiException(QSApiError.missingAttribute,"configuration error : attribute '"+SCENARIO_CONFIG_LOOP_DELAY +"' is missing");

                break;
            case auto:
                if(rawLaunchMode.get(SCENARIO_CONFIG_AUTOLAUNCH_FIRST_DELAY)!=null){
                    configuration.setAutoLaunchFirstDelay(rawLaunchMode.get(SCENARIO_CONFIG_AUTOLAUNCH_FIRST_DELAY).getAsInt());
                }else throw new QSApiException(QSApiError.missingAttribute,"configuration error : attribute '"+SCENARIO_CONFIG_AUTOLAUNCH_FIRST_DELAY +"' is missing");

                if(rawLaunchMode.get(SCENARIO_CONFIG_AUTOLAUNCH_NEXT_DELAY)!=null){
                    configuration.setAutoLaunchNextDelay(rawLaunchMode.get(SCENARIO_CONFIG_AUTOLAUNCH_NEXT_DELAY).getAsInt());
                }else throw new QSApiException(QSApiError.missingAttribute,"configuration error : attribute '"+SCENARIO_CONFIG_AUTOLAUNCH_NEXT_DELAY +"' is missing");

                // A monitoring key that is present but not an object makes getAsJsonObject throw
                // IllegalStateException.
                JsonObject monitoringObject = rawLaunchMode.get(SCENARIO_CONFIG_MONITORING)!=null ? rawLaunchMode.get(SCENARIO_CONFIG_MONITORING).getAsJsonObject() : null;

                // Inside monitoring, enabled is required. With enabled 0 or below, monitoring is
                // not switched on and frequency and batch size are neither required nor read. With
                // enabled above 0, both become mandatory.
                if(monitoringObject!=null){
                    if(monitoringObject.get(SCENARIO_CONFIG_MONITORING_ENABLED)!=null){
                        if(monitoringObject.get(SCENARIO_CONFIG_MONITORING_ENABLED).getAsInt()>0){
                            configuration.setMonitoringEnabled(true);
                            if(monitoringObject.get(SCENARIO_CONFIG_MONITORING_FREQUENCY)!=null){
                                configuration.setMonitoringFrequency(monitoringObject.get(SCENARIO_CONFIG_MONITORING_FREQUENCY).getAsInt());
                            }else throw new QSApiException(QSApiError.missingAttribute,"configuration error : attribute '"+SCENARIO_CONFIG_MONITORING_FREQUENCY +"' is missing");

                            if(monitoringObject.get(SCENARIO_CONFIG_MONITORING_BATCH_SIZE)!=null){
                                configuration.setMonitoringBatchSize(monitoringObject.get(SCENARIO_CONFIG_MONITORING_BATCH_SIZE).getAsInt());
                            }else throw new QSApiException(QSApiError.missingAttribute,"configuration error : attribute '"+SCENARIO_CONFIG_MONITORING_BATCH_SIZE +"' is missing");
                        }
                    }else throw new QSApiException(QSApiError.missingAttribute,"configuration error : attribute '"+SCENARIO_CONFIG_MONITORING_ENABLED +"' is missing");
                }else throw new QSApiException(QSApiError.missingAttribute,"configuration error : attribute '"+SCENARIO_CONFIG_MONITORING +"' is missing");
                break;
            default:
                break;
        }

        return configuration;
    }


}
