/*
 * Holds test settings and picks the server a test should run against. The server list is loaded
 * lazily from local storage by getServers or injected with setServers, but the selection methods
 * read the field directly, so one of these must run first or selection sees null and falls back to
 * the default test server. chooseServer reports its pick through a listener, which lets the rtt
 * policy hand the choice to a ping test, while chooseVideoServer returns its pick at once. Only
 * the update rate and choice policy setters persist their values to preferences.
 */
package melnenix.Webservices;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;

import melnenix.Database.room.Entities.QSServer;
import melnenix.QOSI;
import melnenix.TestModule.Engine.Testers.QSServerSelectionPingTest;
import melnenix.TestModule.Model.Exceptions.QSGenericError;
import melnenix.TestModule.Model.Exceptions.QSGenericException;
import melnenix.TestModule.Model.QSServerChoicePolicy;
import melnenix.Utils.MyUtils;
import melnenix.Webservices.Managers.QSServerManager;

public class QSTestConfiguration {
    private static final String TAG = "QSTestConfiguration";
    private ArrayList<QSServer> servers;
    private int traceRate;
    private int testUpdateRate;
    /**
     * Starts as none, which both selection methods map to the default test server.
     */
    private QSServerChoicePolicy serverChoicePolicy = QSServerChoicePolicy.none;
    private URL defaultServerUrl;
    private Context appContext;

    /**
     * Any context that is not an Application instance, such as an Activity, is rejected with a
     * wrongContext error; the accepted context is kept and used for the preference writes.
     */
    public QSTestConfiguration(Context appContext) throws QSGenericException {
        if (appContext instanceof Application){
            this.appContext=appContext;
        }else{
            throw new QSGenericException(QSGenericError.wrongContext,"context must be application context");
        }
    }

    public int getTraceRate() {
        return traceRate;
    }

    public void setTraceRate(int traceRate) {
        this.traceRate = traceRate;
    }

    public int getTestUpdateRate() {
        return testUpdateRate;
    }

    public void setTestUpdateRate(int testUpdateRate) {
        this.testUpdateRate = testUpdateRate;
        // Also written to preferences under the test_update_rate key, unlike the trace rate, which
        // stays only in memory.
        MyUtils.savePreference(appContext,"test_update_rate",testUpdateRate);
    }

    public QSServerChoicePolicy getServerChoicePolicy() {
        return serverChoicePolicy;
    }

    public void setServerChoicePolicy(QSServerChoicePolicy serverChoicePolicy) {
        this.serverChoicePolicy = serverChoicePolicy;
        // The policy is persisted by its code rather than by its enum name.
        MyUtils.savePreference(appContext,"server_choice_policy",serverChoicePolicy.getCode());
    }

    public ArrayList<QSServer> getServers() {
        // The loaded list is cached; if storage returns null the next call queries it again, and
        // setServers(null) forces a reload.
        if (servers != null) {
            return servers;
        }
        QSServerManager qsServerManager = QSServerManager.newInstance();
        servers = qsServerManager.getServersFromLocalStorage();
        return servers;
    }

    public void setServers(ArrayList<QSServer> servers) {
        this.servers = servers;
    }

    public URL getDefaultServerUrl() {
        return defaultServerUrl;
    }

    public void setDefaultServerUrl(URL defaultServerUrl) {
        this.defaultServerUrl = defaultServerUrl;
    }

    public void chooseServer(ServerSelectionListener serverSelectionListener) {
        // Every branch ends with the listener being given a server or handed on; random, closest
        // and the default answer synchronously, while rtt passes the listener to the ping test
        // when there are candidates.
        switch (serverChoicePolicy) {
            case random -> {

                serverSelectionListener.onSelected(getRandomServer(servers));
            }
            case closest -> {

                serverSelectionListener.onSelected(getClosestServer(servers));
            }
            case rtt -> {

                getRTTServer(servers,serverSelectionListener);
            }
            default -> {

                // Reached for none and any policy without its own case; a new default server
                // object is built on each call.
                serverSelectionListener.onSelected(new QSServer(QOSI.getDefaultTestServer().getUrl(), QOSI.getDefaultTestServer().getIp()));
            }
        }
    }

    private void getRTTServer(ArrayList<QSServer> servers,ServerSelectionListener serverSelectionListener) {
        Log.v(TAG,"ServerSelectionListener servers --> "+servers);
        // With a null or empty list the ping test is skipped and the default server is reported at
        // once.
        if (servers != null && !servers.isEmpty()) {
            QSServerSelectionPingTest qsServerSelectionPingTest = new QSServerSelectionPingTest();
            qsServerSelectionPingTest.startPing(servers,serverSelectionListener);
        } else {
            serverSelectionListener.onSelected(new QSServer(QOSI.getDefaultTestServer().getUrl(), QOSI.getDefaultTestServer().getIp()));
            Log.v(TAG,"ServerSelectionListener onSelected --> "+servers);
        }

    }

    public QSServer chooseVideoServer() {
        // The rtt policy has no case here and falls through to the default server.
        switch (serverChoicePolicy) {
            case random -> {
                return getRandomVideoServer(servers);
            }
            case closest -> {
                return getClosestServer(servers);
            }
            case none -> {
                return new QSServer(QOSI.getDefaultTestServer().getUrl(), QOSI.getDefaultTestServer().getIp());
            }
            default -> {
                return new QSServer(QOSI.getDefaultTestServer().getUrl(), QOSI.getDefaultTestServer().getIp());
            }
        }
    }

    private QSServer getRandomServer(ArrayList<QSServer> servers) {
        if (servers != null && !servers.isEmpty()) {
            // nextInt(size) returns 0 to size-1, so with three servers each of indexes 0, 1 and 2
            // is equally likely.
            int index = new SecureRandom().nextInt(servers.size());
            return servers.get(index);
        }
        return new QSServer(QOSI.getDefaultTestServer().getUrl(), QOSI.getDefaultTestServer().getIp());
    }

    private QSServer getRandomVideoServer(ArrayList<QSServer> servers) {
        ArrayList<QSServer> vServers = new ArrayList<>();
        if (servers != null && !servers.isEmpty()) {
            for (QSServer server:servers) {
                // Only servers flagged for video are candidates; if none are flagged, the default
                // server is returned even though the list is not empty.
                if (server.getVideo()){
                    vServers.add(server);
                }
            }
            if (vServers.isEmpty()){
               return new QSServer(QOSI.getDefaultTestServer().getUrl(), QOSI.getDefaultTestServer().getIp());
            }
            int index = new SecureRandom().nextInt(vServers.size());
            return vServers.get(index);
        }
        return new QSServer(QOSI.getDefaultTestServer().getUrl(), QOSI.getDefaultTestServer().getIp());
    }

    private QSServer getClosestServer(ArrayList<QSServer> servers) {
        // Ignores the list and returns the default test server.
        return new QSServer(QOSI.getDefaultTestServer().getUrl(), QOSI.getDefaultTestServer().getIp());
    }

    /**
     * Callback through which chooseServer delivers its selection, either directly or through the
     * ping test.
     */
    public interface ServerSelectionListener {

        public void onSelected(QSServer server);

    }
}
