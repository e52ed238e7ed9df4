/*
 * Builds Retrofit service proxies for the backend API from a Retrofit builder, an OkHttp client
 * builder and a Retrofit instance held in static fields. The authenticated overloads refresh the
 * fetched base URL, install an authentication interceptor for the given URL and authenticator,
 * choose a Gson setup and build a new Retrofit, from which the service proxy is created. Because
 * every overload replaces these shared fields, each is synchronized, and what one call leaves
 * behind, such as client timeouts, interceptors or the builder's converters, carries over to the
 * next. Retrofit callbacks are posted to the main looper.
 */
package melnenix.Webservices;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import melnenix.Database.room.Entities.QSScenario;
import melnenix.Database.room.Entities.QSServer;
import melnenix.Monitoring.QSMonitoringStatistics;
import melnenix.QOSI;
import melnenix.Utils.KeyFetcher;
import melnenix.Utils.QSEnvironment;
import melnenix.Webservices.APIServices.QSAppUserApiService;
import melnenix.Webservices.APIServices.QSCollectorApiService;
import melnenix.Webservices.APIServices.QSMonitoringApiService;
import melnenix.Webservices.ApiResponse.ApiResponseDeserialiser;
import melnenix.Webservices.ApiResponse.BenchmarkRelativePerfApiResponseDeserialiser;
import melnenix.Webservices.ApiResponse.GenericApiResponse;
import melnenix.Webservices.ApiResponse.GenericApiResponseDeserialiser;
import melnenix.Webservices.ApiResponse.MonitoringStatsApiResponseDeserialiser;
import melnenix.Webservices.ApiResponse.ScenarioApiResponseDeserialiser;
import melnenix.Webservices.ApiResponse.ServerApiResponseDeserialiser;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * <code>ServiceGenerator</code>
 * <p>
 * Utility class to provide methods to generate a service
 */
public class ServiceGenerator {

    /**
     * Debug flag
     */
    private static final boolean DBG = false;

    /**
     * Auth implementation
     */
    public static QSBackendAPIAuth authenticator;
    /**
     * Base url for api
     */
    public static String BASE_URL = KeyFetcher.INSTANCE.getBaseUrl();
    /**
     * Application environment
     */
    public static QSEnvironment environment = QOSI.getEnvironment();

    /**
     * Gson object
     */
    private static Gson gson = new GsonBuilder()
            .registerTypeAdapter(GenericApiResponse.class, new ApiResponseDeserialiser())
            .setLenient()
            .serializeSpecialFloatingPointValues()
            .create();

    /**
     * Retrofit builder
     */
    private static Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(getCurrentBaseUrl())
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson));

    /**
     * Retrofit instance
     */
    private static Retrofit retrofit = builder.build();

    /**
     * Http logger
     */
    private static HttpLoggingInterceptor logging = new HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.BODY);

    /**
     * Http client
     */
    private static OkHttpClient.Builder httpClient =
            QOSI.getSharedHttpClient() != null?QOSI.getSharedHttpClient().newBuilder()
                    .callTimeout(30,TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true):null;

    /**
     * Return authenticator
     */
    public static QSBackendAPIAuth getAuthenticator() {
        // createService does not store its authenticator argument in this field; that argument
        // only feeds the interceptor built for that call.
        return authenticator;
    }

    /**
     * A non-empty custom URL takes precedence, and a null or empty one falls back to BASE_URL. The
     * static builder calls this during class initialisation, which works only because BASE_URL is
     * declared, and therefore set, before the builder.
     */
    private static String getCurrentBaseUrl() {
        if (QOSI.getCustomApiBaseUrl() != null && !QOSI.getCustomApiBaseUrl().equals("")) {
            return QOSI.getCustomApiBaseUrl();
        } else {
            return BASE_URL;
        }
    }

    /**
     * Generates new  service
     * Return {@link Retrofit }'s instance of the provided service's class
     *
     * @param serviceClass service
     */
    public static synchronized <S> S createService(
            Class<S> serviceClass, String url) {
        // Mutates whichever builder the last call left behind, so its converters and Gson setup
        // may come from an earlier authenticated call.
        builder.baseUrl(url);
        // A client is built from the shared client builder on each call, so any interceptor added
        // by an earlier call is included.
        builder.client(httpClient.build());
        retrofit = builder.build();

        return retrofit.create(serviceClass);
    }


    /**
     * Generates new  service
     * Return {@link Retrofit }'s instance of the provided service's class
     *
     * @param serviceClass          service
     * @param authenticator         auth
     * @param ApiDeserializerClass  deserialiser class
     * @param baseURL               base url
     */
    public static synchronized <S, T extends GenericApiResponseDeserialiser> S createService(
            Class<S> serviceClass, final String baseURL, QSBackendAPIAuth authenticator, Class<T> ApiDeserializerClass) {
        // build auth header
        init();
        try {
            // Collector and monitoring services get a client derived from the shared one, with 30
            // second call, read and connect timeouts, no retry on connection failure, and HTTP/1.1
            // plus HTTP/2. The new builder replaces the static field, so later calls of every kind
            // reuse these settings.
            if (QSCollectorApiService.class.isAssignableFrom(serviceClass) ||
                    QSMonitoringApiService.class.isAssignableFrom(serviceClass)){
                httpClient = QOSI.getSharedHttpClient().newBuilder().callTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS).connectTimeout(30,TimeUnit.SECONDS)
                        .retryOnConnectionFailure(false);
                List<Protocol> list = new ArrayList<>();
                list.add(Protocol.HTTP_1_1);
                list.add(Protocol.HTTP_2);
                httpClient.protocols(list);
            }

        }catch (Exception e ){
            // A failure here, for example when no shared client exists, is only logged, and the
            // previous client builder stays in use.
            Log.d("5gmark",e.toString());
        }
        // With an empty URL the interceptors are left untouched, so whatever interceptor an
        // earlier call installed still applies.
        if (!TextUtils.isEmpty(baseURL)) {
            AuthenticationInterceptor interceptor = new AuthenticationInterceptor(baseURL, authenticator);
            // Clearing first leaves the new authentication interceptor as the only one, dropping
            // any earlier interceptor bound to another URL or authenticator.
            if (!httpClient.interceptors().isEmpty()) {
                httpClient.interceptors().clear();
            }
            if (!httpClient.interceptors().contains(interceptor)) {
                httpClient.addInterceptor(interceptor);
            }
        }
        if (DBG && !httpClient.interceptors().contains(logging)) {
        }

        Gson gson = null;

        try {
            // The deserializer class needs an accessible no-argument constructor; if it cannot be
            // instantiated, the method returns null instead of a service.
            T deserializer = ApiDeserializerClass.newInstance();

            // The Retrofit base URL always comes from the custom or fetched setting; the baseURL
            // argument is used only by the interceptor.
            String baseUrl = getCurrentBaseUrl();
            // depending on the deserialiser we build a GSON object
            if (deserializer instanceof ScenarioApiResponseDeserialiser) {
                gson = new GsonBuilder()
                        .registerTypeAdapter(QSScenario.class, deserializer)
                        .setLenient()
                        .serializeSpecialFloatingPointValues()
                        .create();
            } else if (deserializer instanceof ServerApiResponseDeserialiser) {
                gson = new GsonBuilder()
                        .registerTypeAdapter(QSServer.class, deserializer)
                        .setLenient()
                        .serializeSpecialFloatingPointValues()
                        .create();
            } else if (deserializer instanceof BenchmarkRelativePerfApiResponseDeserialiser) {
                gson = new GsonBuilder()
                        .registerTypeAdapter(List.class, deserializer)
                        .setLenient()
                        .serializeSpecialFloatingPointValues()
                        .create();
            } else if (deserializer instanceof MonitoringStatsApiResponseDeserialiser) {
                gson = new GsonBuilder()
                        .registerTypeAdapter(QSMonitoringStatistics.class, deserializer)
                        .setLenient()
                        .serializeSpecialFloatingPointValues()
                        .create();
            } else {
                gson = new GsonBuilder()
                        .registerTypeAdapter(GenericApiResponse.class, deserializer)
                        .setLenient()
                        .serializeSpecialFloatingPointValues()
                        .create();
            }

            // The new builder replaces the static one, so the two-argument overload later reuses
            // this Gson configuration.
            builder = new Retrofit.Builder()
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl(baseUrl);
            // Using the freshly built client as the call factory sends every request through the
            // interceptor installed above.
            builder.callFactory(httpClient.build());
            retrofit = builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            return null;
        }

        return retrofit.create(serviceClass);
    }

    /**
     * Generates new  service with the default gson parser
     * Return {@link Retrofit }'s instance of the provided service's class
     *
     * @param serviceClass          service
     * @param baseURL               base url
     * @param authenticator         auth
     * @param <S>                   service class
     */
    public static synchronized <S> S createService(
            Class<S> serviceClass, final String baseURL, QSBackendAPIAuth authenticator) {

        Gson gson = null;
        String baseUrl;
        // Refreshing BASE_URL first means getCurrentBaseUrl sees the latest fetched URL when no
        // custom URL is set.
        init();
        // set auth header
        if (!TextUtils.isEmpty(baseURL)) {
            AuthenticationInterceptor interceptor = new AuthenticationInterceptor(baseURL, authenticator);
            if (!httpClient.interceptors().isEmpty()) {
                httpClient.interceptors().clear();
            }
            if (!httpClient.interceptors().contains(interceptor)) {
                httpClient.addInterceptor(interceptor);
            }

        }
        // Either way, the Retrofit base URL is the current setting, and baseURL only configures
        // the interceptor.
        if (serviceClass.equals(QSAppUserApiService.class)) {
            baseUrl = getCurrentBaseUrl();
        } else {
            baseUrl = getCurrentBaseUrl();
        }
        // A plain Gson with no custom adapters and no lenient parsing, unlike the
        // deserializer-based overload.
        gson = new GsonBuilder().create();
        builder = new Retrofit.Builder()
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl);
        builder.callFactory(httpClient.build());
        retrofit = builder.build();

        return retrofit.create(serviceClass);

    }

    /**
     * Re-reads the fetched base URL on each authenticated createService call, so a value that
     * changed after class loading is picked up.
     */
    private static void init(){
        BASE_URL = KeyFetcher.INSTANCE.getBaseUrl();
    }

}
