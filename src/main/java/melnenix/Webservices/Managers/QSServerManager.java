/*
 * Fetches the list of test servers from a web API, either by city/state or by an encrypted
 * latitude/longitude pair, caches it in a Room database and picks one server according to the
 * configured choice policy. A successful fetch stores the list in the instance field servers, then
 * clears the server table and inserts the new list, and only then calls the completion handler.
 * Database work runs on the static single-thread pool, and each caller blocks on the returned
 * Future. newInstance must run before any method that touches db or pool, because both are set
 * only there.
 */
package melnenix.Webservices.Managers;

import android.location.Location;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import melnenix.Database.room.Entities.QSServer;
import melnenix.Database.room.QSDatabase;
import melnenix.Database.room.QSDatabaseHelper;
import melnenix.QOSI;
import melnenix.SystemMetrics.QSSystemMetricsManager;
import melnenix.TestModule.Model.EncryptionOutput;
import melnenix.TestModule.Model.Exceptions.QSGenericException;
import melnenix.TestModule.Model.QSServerChoicePolicy;
import melnenix.Utils.EncryptUtils;
import melnenix.Utils.FccEncLocationData;
import melnenix.Utils.MyUtils;
import melnenix.Utils.NetworkUtil;
import melnenix.Webservices.APIServices.IApiCompletionHandler;
import melnenix.Webservices.APIServices.QSServerApiService;
import melnenix.Webservices.ApiResponse.QSResponseBody;
import melnenix.Webservices.ApiResponse.ServerApiResponseDeserialiser;
import melnenix.Webservices.QSApiError;
import melnenix.Webservices.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class QSServerManager {

    private static final String TAG = "QSServerManager";
    private static final boolean DBG = false;

    /**
     * Last list received from the API; written by the response callbacks and read later by
     * recordServers on the pool thread, so it must not be replaced between those steps.
     */
    ArrayList<QSServer> servers;
    static QSDatabase db;
    static ExecutorService pool;

    /**
     * Counts retries made after the geo lookup returned an empty list; it is shared by every
     * request on this instance and reset to 0 once a non-empty list arrives.
     */
    int Attempt = 0;

    /**
     * db and pool are static; each call replaces db for every existing instance, and pool is
     * created once and shared. The single-thread pool runs database work in submission order.
     */
    public static QSServerManager newInstance() {
        // Makes sure the metrics manager has a context before any request is built; a
        // QSGenericException from that setup is ignored and creation continues.
        if(QSSystemMetricsManager.Companion.getContext()==null){
            try {
                QSSystemMetricsManager.getInstance(QOSI.getApplicationContext());
            } catch (QSGenericException e) {

            }
        }

        db = QSDatabaseHelper.getInstance(QOSI.getApplicationContext());
        if (pool == null) {
            pool = Executors.newFixedThreadPool(1);
        }

        return new QSServerManager();
    }

    /**
     * Results arrive only through the handler. Unlike the geo version, this one has no retry on an
     * empty list and no re-authentication on 401, and it clears and rewrites the table even when
     * the list is empty.
     */
    public ArrayList<QSServer> getAvailableServers(String cityState, final IApiCompletionHandler iCompletionHandler){
        ServiceGenerator.createService(QSServerApiService.class,"servers", ServiceGenerator.authenticator, ServerApiResponseDeserialiser.class)
                .getServers(cityState)
                .enqueue(new Callback<QSResponseBody<List<QSServer>>>() {
                    @Override
                    public void onResponse(Call<QSResponseBody<List<QSServer>>> call, Response<QSResponseBody<List<QSServer>>> response) {
                        if (response.code() == 200)//HTTP_OK
                        {
                            // The cast requires the response content to be an ArrayList at
                            // runtime; any other List implementation throws ClassCastException
                            // here.
                            servers = (ArrayList<QSServer>) response.body().getContent();
                            
                            // Deleting first means the table holds only this response. Both calls
                            // wait for the pool to finish, so the handler sees the database
                            // already updated.
                            deleteAllServersFromDatabase();
                            recordServers();
                            
                            iCompletionHandler.onSuccess(servers);
                            return;
                        }
                        iCompletionHandler.onError(QSApiError.fromErrorCode(response.code()),response.message(),null);
                    }
                    @Override
                    public void onFailure(Call<QSResponseBody<List<QSServer>>> call, Throwable t) {
                        iCompletionHandler.onError(QSApiError.serverError,t.getLocalizedMessage(),null);
                    }
                });

        // The value is always null; callers must use the handler or getServers() once onSuccess
        // fires.
        return null;
    }

    public ArrayList<QSServer> getAvailableServers(Location location, final IApiCompletionHandler iCompletionHandler) {
        final QSServerApiService serverApiRequest = ServiceGenerator.createService (QSServerApiService.class, "servers",ServiceGenerator.authenticator, ServerApiResponseDeserialiser.class);
        // A missing location is replaced by the fixed US centre coordinates from MyUtils, so a
        // request is always sent.
        if (location == null){
            location = new Location("gps");
            location.setLatitude(MyUtils.US_CENTER_LAT);
            location.setLongitude(MyUtils.US_CENTER_LAN);
        }
        Location finalLocation = location;

        // Each coordinate is encrypted separately. Its ciphertext, IV and tag, the last two
        // Base64-encoded without line breaks, are packed into one FccEncLocationData and sent as a
        // JSON string parameter.
        EncryptionOutput encryptionLatitudeOutput = EncryptUtils.INSTANCE.encryptAESWithSalt(String.valueOf(finalLocation.getLatitude()));
        String encryptedLatitude = encryptionLatitudeOutput.getCiphertext();
        String ivLatitude = Base64.encodeToString(encryptionLatitudeOutput.getIv(),Base64.NO_WRAP);
        String tagLatitude = Base64.encodeToString(encryptionLatitudeOutput.getTag(),Base64.NO_WRAP);
        final String latitude = new Gson().toJson(new FccEncLocationData(encryptedLatitude,ivLatitude,tagLatitude));

        EncryptionOutput encryptionLongitudeOutput = EncryptUtils.INSTANCE.encryptAESWithSalt(String.valueOf(finalLocation.getLongitude()));
        String encryptedLongitude = encryptionLongitudeOutput.getCiphertext();
        String ivLongitude = Base64.encodeToString(encryptionLongitudeOutput.getIv(),Base64.NO_WRAP);
        String tagLongitude = Base64.encodeToString(encryptionLongitudeOutput.getTag(),Base64.NO_WRAP);
        final String longitude = new Gson().toJson(new FccEncLocationData(encryptedLongitude,ivLongitude,tagLongitude));

        serverApiRequest.getServersByGeoPoint(latitude, longitude).enqueue(new Callback<QSResponseBody<List<QSServer>>>() {
            @Override
            public void onResponse(Call<QSResponseBody<List<QSServer>>> call, Response<QSResponseBody<List<QSServer>>> response) {
                if (response.code() == 200)//HTTP_OK
                {
                    servers = (ArrayList<QSServer>) response.body().getContent();
                    Timber.d("Servers selection :--> " + servers.size());

                    // An empty list leaves the database untouched. If Attempt is below 4 and the
                    // network is up, a retry is posted 30000 ms later with the same location.
                    // Attempt goes 0→1→2→3→4 across retries, so there are at most four retries
                    // until a non-empty result resets it.
                    if(servers.isEmpty()) {
                        Timber.d("Attempt :--> " + Attempt);
                        if (Attempt < 4 && NetworkUtil.INSTANCE.isNetworkAvailable()) {
                            // The no-argument Handler binds to the calling thread's Looper, so
                            // this callback must run on a thread that has one.
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    Timber.d("Attempt :--> " + Attempt);
                                    Attempt++;
                                    getAvailableServers(finalLocation, iCompletionHandler);
                                }
                            }, 30000L);
                        }
                    } else {
                        Attempt = 0;
                        deleteAllServersFromDatabase();
                        recordServers();
                    }

                    // onSuccess is called even for an empty list, so a handler can be called once
                    // for the first response and again for each scheduled retry.
                    iCompletionHandler.onSuccess(servers);
                    return;
                }
                //HTTP_UNAUTHORIZED
                if(response.code() == 401) {
                    try {
                        QOSI.setShouldForceAuthentication(true);
                        QOSI.authenticate(QOSI.getApplicationContext(), QOSI.getApplicationKey(), QOSI.getApplicationSecret(), new IApiCompletionHandler<String>() {
                            @Override
                            public void onSuccess(String object) {
                                serverApiRequest.getServersByGeoPoint(latitude, longitude).enqueue(new Callback<QSResponseBody<List<QSServer>>>() {
                                    @Override
                                    public void onResponse(Call<QSResponseBody<List<QSServer>>> call, Response<QSResponseBody<List<QSServer>>> response) {
                                        if (response.code() == 200)//HTTP_OK
                                        {
                                            // Same cast requirement as the first response: the
                                            // content must be an ArrayList at runtime.
                                            servers = (ArrayList<QSServer>) response.body().getContent();

                                            deleteAllServersFromDatabase();
                                            recordServers();

                                            iCompletionHandler.onSuccess(servers);
                                            return;
                                        }
                                        iCompletionHandler.onError(QSApiError.fromErrorCode(response.code()),response.message(),null);
                                    }

                                    @Override
                                    public void onFailure(Call<QSResponseBody<List<QSServer>>> call, Throwable t) {
                                        iCompletionHandler.onError(QSApiError.serverError,t.getLocalizedMessage(),null);
                                    }
                                });
                            }

                            @Override
                            public void onError(QSApiError error, String description, Object data) {
                                // Authentication failures are passed on unchanged, so the caller
                                // sees the auth error instead of the original 401.
                                iCompletionHandler.onError(error, description, data);
                            }
                        });

                    } catch (QSGenericException e) {
                        // Authentication errors are reported through the completion handler.
                        iCompletionHandler.onError(QSApiError.serverError,e.getLocalizedMessage(),null);
                    }
                    // Returning here keeps the generic error call below from also firing for a
                    // 401.
                    return;
                }
                iCompletionHandler.onError(QSApiError.fromErrorCode(response.code()),response.message(),null);
            }

            @Override
            public void onFailure(Call<QSResponseBody<List<QSServer>>> call, Throwable t) {
                iCompletionHandler.onError(QSApiError.serverError,t.getLocalizedMessage(),null);
            }
        });

        return null;
    }

    /**
     * The server list and the policy both come from the SDK configuration at call time. The none
     * policy and any unlisted policy return a new QSServer built from the default test server's
     * URL and IP.
     */
    public QSServer getServerFromAppServerChoicePolicy(){
        ArrayList<QSServer> servers = QOSI.getConfiguration().getServers();
        QSServerChoicePolicy serverChoicePolicy = QOSI.getConfiguration().getServerChoicePolicy();

        switch (serverChoicePolicy) {
            case none:
                return new QSServer(
                        QOSI.getDefaultTestServer().getUrl(),
                        QOSI.getDefaultTestServer().getIp()
                );

            case random:
                return getRandomServer(servers);

            case closest:
                return getClosestServer(servers);

            default:
                return new QSServer(
                        QOSI.getDefaultTestServer().getUrl(),
                        QOSI.getDefaultTestServer().getIp()
                );
        }
    }

    private QSServer getRandomServer(ArrayList<QSServer> servers){
        if(servers!=null && !servers.isEmpty()) {
            // nextInt(size) yields an index from 0 to size-1, so with three servers the result is
            // 0, 1 or 2 and is always a valid index.
            SecureRandom random = new SecureRandom();
            int number = random.nextInt(servers.size());
            Log.d(TAG, "Random launch between 0 and " + servers.size() + " = " + number);

            return servers.get(number);
        }else {
            // A null or empty list falls back to the default test server, so this method never
            // returns null.
            return new QSServer(
                    QOSI.getDefaultTestServer().getUrl(),
                    QOSI.getDefaultTestServer().getIp()
            );
        }
    }

    // Closest-server selection is not implemented; the default test server is returned.
    private QSServer getClosestServer(ArrayList<QSServer> servers){
        return new QSServer(
                QOSI.getDefaultTestServer().getUrl(),
                QOSI.getDefaultTestServer().getIp()
        );
    }

    public ArrayList<QSServer> getServers() {
        return servers;
    }

    public void setServers(ArrayList<QSServer> servers) {
        this.servers = servers;
    }

    /**
     * Each server from the servers field is inserted on the pool thread, and the caller blocks
     * until all inserts finish. An interruption or a failure inside the task is swallowed, so a
     * partial insert goes unreported.
     */
    private void recordServers(){
        try {
            Future<Integer> future = pool.submit(new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    // The field is read when the task runs, not when it is submitted, so it picks
                    // up whatever list is stored at that moment.
                    for (int i = 0; i < servers.size(); i++) {
                        QSServer qsServer = servers.get(i);
                        db.qsServerDao().insert(qsServer);
                    }
                    return null;
                }
            });
            future.get();
        } catch (InterruptedException | ExecutionException e) {

        }
    }

    /**
     * Runs on the same single-thread pool as the inserts, so a delete submitted first always
     * finishes before the following record step starts. Failures are swallowed.
     */
    private void deleteAllServersFromDatabase(){
        try {
            Future<Integer> future = pool.submit(() -> {
                    db.qsServerDao().deleteAllServers();
                return null;
            });
            future.get();
        } catch (InterruptedException | ExecutionException e) {
        }
    }

    /**
     * Blocks until the pool thread has read every stored server. It returns null if the wait is
     * interrupted or the query fails, and pool must already exist.
     */
    public ArrayList<QSServer> getServersFromLocalStorage(){

        Future<ArrayList<QSServer>> future = pool.submit(new Callable<ArrayList<QSServer>>() {
            @Override
            public ArrayList<QSServer> call() throws Exception {

                // The cast requires the DAO to return an ArrayList; any other List type surfaces
                // as an ExecutionException and therefore a null result.
                ArrayList<QSServer> servers = (ArrayList<QSServer>) db.qsServerDao().getAllServers();
                return servers;
            }
        });

        try {
            return future.get();
        } catch (InterruptedException | ExecutionException e) {
            return null;
        }
    }

    /**
     * A linear search over a fresh database read, matching on objectId. It returns null when the
     * read failed or no server has that id, and the first match wins when ids repeat.
     */
    public QSServer getServerFromLocalStorage(long idServer){
        ArrayList<QSServer> localServers = getServersFromLocalStorage();
        if (localServers == null) {
            return null;
        }
        for (QSServer qsServer: localServers) {
            if(qsServer.getObjectId() == idServer){
                return qsServer;
            }

        }
        return null;
    }
}
