/*
 * Collects a snapshot of the device's Wi-Fi and DHCP state into one QSWifiData object and notifies
 * registered observers when the system reports a Wi-Fi change. Construction fetches the system
 * services, starts a dedicated handler thread and runs a first refresh. Each refresh reads the
 * active NetworkInfo, WifiInfo and DhcpInfo on the calling thread. A task queued on the handler
 * thread then runs the private setters, which copy each value into QSWifiData and store
 * QSGenericError markers when a source is null or throws. A broadcast receiver, added by
 * addWifiStateListener, refreshes on each event and then notifies observers on the main thread
 * with one of the WIFI_* codes.
 */
package melnenix.SystemMetrics.Managers;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import melnenix.QOSI;
import melnenix.SystemMetrics.Interfaces.IObservableProtocole;
import melnenix.SystemMetrics.Job.QSWifiData;
import melnenix.TestModule.Interfaces.IQSEventListener;
import melnenix.TestModule.Model.Exceptions.QSGenericError;
import melnenix.Utils.QSWifiUtils;

/**
 * Observers receive an Integer WIFI_* code as the notify argument. qsWifiData is written by the
 * handler thread and handed out as is by getQsWifiData.
 */
public class QSWifiManager extends Observable implements IObservableProtocole {

    public static final String TAG = "QSWifiManager";


    /**
     * Lets a new receiver be registered only after the old one is unregistered, and lets removal
     * skip the call when nothing is registered, since Context.unregisterReceiver throws for a
     * receiver that is not registered.
     */
    private boolean isWifiChangeListenerRegistered = false;

    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;
    private static final int PERMISSION_WRITE_EXTERNAL_STORAGE = 2;
    private Context context;

    private QSWifiData qsWifiData;


    /**
     * Optional; while it is null, traceEvent logs an error instead.
     */
    private IQSEventListener eventListener = null;

    /**
     * Snapshots taken by refreshEntities on the calling thread and read later by the background
     * task, so a newer refresh can replace them before an earlier queued task reads them.
     */
    private WifiInfo wifiInfo;
    private DhcpInfo dhcpInfo;
    private NetworkInfo networkInfo;
    private WifiManager wifiManager;
    private ConnectivityManager connManager;
    /**
     * Runs the setter task of every refresh and the first hop of each notification, one at a time
     * in posting order.
     */
    private Handler backgroundHandler;

    /**
     * Set to true here; isApi23OrMore and isApi21OrMore choose the branch taken in
     * setWifiMacAddress and setChannelFrequency.
     */
    boolean isApi17OrMore = true;
    boolean isApi23OrMore = true;
    boolean isApi21OrMore = true;


    private static final boolean DBG = false;

    /**
     * Codes passed as the notification argument by the receiver; WIFI_INFO_CHANGED is also used
     * for an action that matches no other branch.
     */
    public static final int WIFI_INFO_CHANGED = 1000;
    public static final int WIFI_SUPPLICANT_CHANGED = 1001;
    public static final int WIFI_STATE_CHANGED = 1002;
    public static final int WIFI_NETWORK_CHANGED = 1003;
    public static final int WIFI_RSSI_CHANGED = 1004;
    public static final int WIFI_EXTRA_DATA_CHANGED = 1005;

    private MyWifiStateReceiver myWifiStateReceiver;


    /**
     * init runs at once, so the first refresh is already queued when the constructor returns and
     * getQsWifiData may be read before its fields are filled.
     */
    public QSWifiManager(Context context) {
        this.context = context;
        this.qsWifiData = new QSWifiData();
        this.init();
    }

    public IQSEventListener getEventListener() {
        return eventListener;
    }

    private void setupBackgroundThread() {
        // start must come before getLooper, which only returns the looper of a thread that is
        // running.
        HandlerThread handlerThread = new HandlerThread("BackgroundThread");
        handlerThread.start();
        backgroundHandler = new Handler(handlerThread.getLooper());
    }

    public void setEventListener(IQSEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Returns false when no listener was set, true when one was cleared.
     */
    public boolean removeEventListener() {
        if (this.eventListener == null) {
            return false;
        }
        this.eventListener = null;
        return true;
    }

    /**
     * The services must be fetched and the handler thread created before refreshEntities, which
     * uses both.
     */
    private void init() {
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        this.connManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.setupBackgroundThread();
        this.refreshEntities();
    }


// Observer protocole

    @Override
    public void setObserver(Observer observer) {
        // java.util.Observable ignores an observer that is already registered and throws
        // NullPointerException for null.
        addObserver(observer);
    }

    @Override
    public void removeObserver(Observer observer) {
        deleteObserver(observer);
    }

    @Override
    public void setObjectChanged(Object arg) {
        // setChanged is required first: notifyObservers does nothing unless the changed flag is
        // set, and it clears the flag after notifying.
        setChanged();
        notifyObservers(arg);
    }



// Starting getters methods implementations

    public QSWifiData getQsWifiData() {
        return qsWifiData;
    }


// Starting setters methods implementations


    private void setWifiEnabled() {
        // Any exception from WifiManager is recorded as Wi-Fi disabled.
        try {
            this.qsWifiData.setWifiEnabled(this.wifiManager.isWifiEnabled());
        } catch (Exception e) {
            this.qsWifiData.setWifiEnabled(false);
        }
    }

    /**
     * Like the other WifiInfo setters, a null snapshot stores unknownValue and an exception from
     * the getter stores catchedError, so readers can tell missing data from a failed read.
     */
    private void setWifiSSID(WifiInfo _wifiInfo) {
        if (_wifiInfo == null) {
            this.qsWifiData.setWifiSsid(QSGenericError.unknownValue);
            return;
        }
        try {
            this.qsWifiData.setWifiSsid(_wifiInfo.getSSID());

        } catch (Exception e) {
            this.qsWifiData.setWifiSsid(QSGenericError.catchedError);
        }
    }

    private void setWifiRssi(WifiInfo _wifiInfo) {
        if (_wifiInfo == null) {
            this.qsWifiData.setWifiRssi(QSGenericError.unknownValue);
            return;
        }
        try {
            this.qsWifiData.setWifiRssi(_wifiInfo.getRssi());
        } catch (Exception e) {
            this.qsWifiData.setWifiRssi(QSGenericError.catchedError);
        }

    }

    private void setWifiIP(WifiInfo _wifiInfo) {
        if (_wifiInfo == null) {
            this.qsWifiData.setWifiIp(QSGenericError.unknownValue);
            return;
        }
        try {
            this.qsWifiData.setWifiIp(QSWifiUtils.intToIp(this.wifiInfo.getIpAddress()));
        } catch (Exception e) {
            this.qsWifiData.setWifiIp(QSGenericError.catchedError);
        }
    }

    private void setWifiLinkSpeed(WifiInfo _wifiInfo) {
        if (_wifiInfo == null) {
            this.qsWifiData.setWifiLinkSpeed(QSGenericError.unknownValue);
            return;
        }
        try {
            this.qsWifiData.setWifiLinkSpeed(_wifiInfo.getLinkSpeed());
        } catch (Exception e) {
            this.qsWifiData.setWifiLinkSpeed(QSGenericError.catchedError);
        }
    }

    // link speed unit is always reported as Mbps
    private void setWifiLinkSpeedUnit() {
        this.qsWifiData.setWifiLinkSpeedUnit("Mbps");
    }

    private void setWifiNetWorkId(WifiInfo _wifiInfo) {
        if(_wifiInfo == null){
            this.qsWifiData.setWifiNetworkId(QSGenericError.unknownValue);
            return;
        }
        try {
            this.qsWifiData.setWifiNetworkId(_wifiInfo.getNetworkId());
        }catch (Exception e){
            this.qsWifiData.setWifiNetworkId(QSGenericError.catchedError);
        }
    }

    private void setWifiMacAddress(WifiInfo _wifiInfo) {
        if(_wifiInfo == null) {
            this.qsWifiData.setWifiMacAdress(QSGenericError.unknownValue);
            return;
        }
        try {
            // On the API 23 branch the address is read through QSWifiUtils instead of WifiInfo.
            if (isApi23OrMore) {
                this.qsWifiData.setWifiMacAdress(QSWifiUtils.getWifiMacAddress());
            } else {
                this.qsWifiData.setWifiMacAdress(_wifiInfo.getMacAddress());
            }
        } catch (Exception e) {
            this.qsWifiData.setWifiMacAdress(QSGenericError.catchedError);
        }
    }

    // only marks the router mac address as unknown when no valid gateway ip is available
    private void setWifiRouterMacAddress(Object _routerIP) {
        // Only the missing or error case is written here; with a usable gateway the field keeps
        // whatever value it already had. It relies on the gateway setter running earlier in the
        // same refresh task.
        if((_routerIP != null) && !(_routerIP instanceof QSGenericError)){
            return;
        }
        this.qsWifiData.setWifiRouterMacAdress(QSGenericError.unknownValue);
    }

    private void setWifiBSSID(WifiInfo _wifiInfo) {
        if(_wifiInfo == null){
            this.qsWifiData.setWifiBSSID(QSGenericError.unknownValue);
            return;
        }
        try {
            this.qsWifiData.setWifiBSSID(_wifiInfo.getBSSID());
        } catch (Exception e) {
            // Unlike the other setters, a failed read stores unknownValue rather than
            // catchedError.
            this.qsWifiData.setWifiBSSID(QSGenericError.unknownValue);
        }
    }

    /**
     * A null snapshot and a failure both record false, so false does not prove the SSID is
     * broadcast.
     */
    private void setWifiHiddenSSID(WifiInfo _wifiInfo) {
        if(_wifiInfo == null){
            this.qsWifiData.setWifiHiddenSSID(false);
            return;
        }
        try {
            this.qsWifiData.setWifiHiddenSSID(_wifiInfo.getHiddenSSID());
        } catch (Exception e) {
            this.qsWifiData.setWifiHiddenSSID(false);
        }
    }

    private void setWifiConnecting(NetworkInfo _netInfo) {
        if(_netInfo == null){
            this.qsWifiData.setWifiConnecting(false);
            return;
        }
        if (_netInfo.isConnectedOrConnecting())
        {
            _netInfo.isConnected();
        }
        // isConnectedOrConnecting is true both while connecting and once connected, so this flag
        // stays set when setWifiConnected records true.
        this.qsWifiData.setWifiConnecting(_netInfo.isConnectedOrConnecting());
    }

    private void setWifiConnected(NetworkInfo _netInfo) {
        if(_netInfo == null){
            this.qsWifiData.setWifiConnected(false);
            return;
        }
        this.qsWifiData.setWifiConnected(_netInfo.isConnected());
    }

    /**
     * There is no null branch: a null NetworkInfo throws here and is stored as catchedError. The
     * stored text is the DetailedState enum name, for example CONNECTED.
     */
    private void setWifiState(NetworkInfo _netInfo) {
        try {
            this.qsWifiData.setWifiState(_netInfo.getDetailedState().name());
        } catch (Exception e) {
            this.qsWifiData.setWifiState(QSGenericError.catchedError);
        }
    }

    public void setChannelFrequency(WifiInfo _wifiInfo) {
        // A null WifiInfo stores undefinedValue, not unknownValue. The channel is written only on
        // the API 21 branch, so on the other paths it keeps its previous value.
        if (_wifiInfo == null) {
            this.qsWifiData.setWifiChannelFrequency(QSGenericError.undefinedValue);
            return;
        }
        try {
            if (isApi21OrMore) {

                this.qsWifiData.setWifiChannelFrequency(_wifiInfo.getFrequency());
                this.qsWifiData.setWifiChannel(QSWifiManager.getWifiChannelFromFrequency(_wifiInfo.getFrequency()));
            } else {
                this.qsWifiData.setWifiChannelFrequency(QSGenericError.unknownValue);
            }
        } catch (Exception e) {
            this.qsWifiData.setWifiChannelFrequency(QSGenericError.catchedError);
        }
    }

    /**
     * Maps a frequency in MHz to a channel, giving -1 outside the two handled ranges. 2484 is
     * checked first because the 2.4 GHz formula would give (72/5)+1 = 15 for it. For example, 2437
     * gives (25/5)+1 = 6 and 5180 gives (10/5)+34 = 36; integer division rounds off-grid values
     * down to the channel below.
     */
    public static int getWifiChannelFromFrequency(int freq) {
        if (freq == 2484) {
            return 14;
        } else if (freq >= 2412 && freq <= 2484) {
            return ((freq - 2412) / 5) + 1;
        } else if (freq >= 5170 && freq <= 5825) {
            return ((freq - 5170) / 5) + 34;
        } else {
            return -1;
        }
    }

    /**
     * Turns any exception from WifiManager into null.
     */
    private DhcpInfo getDhcpInfo() {
        try {
            return wifiManager.getDhcpInfo();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The DHCP setters follow the same pattern as the WifiInfo ones: a null snapshot gives
     * unknownValue and a failed conversion gives catchedError, with the int fields converted by
     * QSWifiUtils.intToIp.
     */
    private void setWifiDhcpInfoDns1(DhcpInfo _dhcpInfo) {
        if(_dhcpInfo == null){
            this.qsWifiData.setWifiDhcpInfoDns1(QSGenericError.unknownValue);
            return;
        }
        try {
            this.qsWifiData.setWifiDhcpInfoDns1(QSWifiUtils.intToIp(_dhcpInfo.dns1));
        } catch (Exception e) {
            this.qsWifiData.setWifiDhcpInfoDns1(QSGenericError.catchedError);
        }
    }

    private void setWifiDhcpInfoDns2(DhcpInfo _dhcpInfo) {
        if(_dhcpInfo == null){
            this.qsWifiData.setWifiDhcpInfoDns2(QSGenericError.unknownValue);
            return;
        }
        try {
            this.qsWifiData.setWifiDhcpInfoDns2(QSWifiUtils.intToIp(_dhcpInfo.dns2));
        } catch (Exception e) {
            this.qsWifiData.setWifiDhcpInfoDns2(QSGenericError.catchedError);
        }
    }

    // default gateway
    private void setWifiDhcpInfoDefaultGateway(DhcpInfo _dhcpInfo) {
        if(_dhcpInfo == null){
            this.qsWifiData.setWifiDhcpInfoDefaultGateway(QSGenericError.unknownValue);
            return;
        }
        try {
            this.qsWifiData.setWifiDhcpInfoDefaultGateway(QSWifiUtils.intToIp(_dhcpInfo.gateway));
        } catch (Exception e) {
            this.qsWifiData.setWifiDhcpInfoDefaultGateway(QSGenericError.catchedError);
        }

    }

    // IP Address
    private void setWifiDhcpInfoIpAdress(DhcpInfo _dhcpInfo) {
        if(_dhcpInfo == null){
            this.qsWifiData.setWifiDhcpInfoIpAdress(QSGenericError.unknownValue);
            return;
        }
        try {
            this.qsWifiData.setWifiDhcpInfoIpAdress(QSWifiUtils.intToIp(_dhcpInfo.ipAddress));
        } catch (Exception e) {
            this.qsWifiData.setWifiDhcpInfoIpAdress(QSGenericError.catchedError);
        }
    }

    private void setWifiDhcpInfoLeaseDuration(DhcpInfo _dhcpInfo) {
        if(_dhcpInfo == null){
            this.qsWifiData.setWifiDhcpInfoLeaseDuration(QSGenericError.unknownValue);
            return;
        }
        try {
            // Stored as decimal text; for example, 86400 becomes "86400".
            this.qsWifiData.setWifiDhcpInfoLeaseDuration(Integer.toString(_dhcpInfo.leaseDuration));
        } catch (Exception e) {
            this.qsWifiData.setWifiDhcpInfoLeaseDuration(QSGenericError.catchedError);
        }
    }

    private void setWifiDhcpInfoNetMask(DhcpInfo _dhcpInfo) {
        if(_dhcpInfo == null){
            this.qsWifiData.setWifiDhcpInfoNetMask(QSGenericError.unknownValue);
            return;
        }
        try {
            this.qsWifiData.setWifiDhcpInfoNetMask(QSWifiUtils.intToIp(_dhcpInfo.netmask));
        } catch (Exception e) {
            this.qsWifiData.setWifiDhcpInfoNetMask(QSGenericError.catchedError);
        }
    }

    private void setWifiDhcpInfoServerAdress(DhcpInfo _dhcpInfo) {
        if(_dhcpInfo == null){
            this.qsWifiData.setWifiDhcpInfoServerAdress(QSGenericError.unknownValue);
            return;
        }
        try {
            this.qsWifiData.setWifiDhcpInfoServerAdress(QSWifiUtils.intToIp(_dhcpInfo.serverAddress));
        } catch (Exception e) {
            this.qsWifiData.setWifiDhcpInfoServerAdress(QSGenericError.catchedError);
        }
    }

    private void setWifiSupplicantState(WifiInfo _wifiInfo) {
        if(_wifiInfo == null){
            // A null snapshot is recorded as SupplicantState.INVALID.
            this.qsWifiData.setSupplicantState(SupplicantState.INVALID);
            return;
        }
        this.qsWifiData.setSupplicantState(_wifiInfo.getSupplicantState());
    }

    /**
     * The three snapshots are read synchronously by the caller; the setters then run on the
     * handler thread, queued behind any earlier refresh or notification hop.
     */
    private void refreshEntities() {
        this.networkInfo = this.connManager.getActiveNetworkInfo();
        this.wifiInfo = this.wifiManager.getConnectionInfo();
        this.dhcpInfo = this.wifiManager.getDhcpInfo();
        //refresh values on background
        this.backgroundHandler.post(() -> {
            //call all setters here

            setWifiState(this.networkInfo);
            setChannelFrequency(this.wifiInfo);
            setWifiConnecting(this.networkInfo);
            setWifiConnected(this.networkInfo);
            setWifiBSSID(this.wifiInfo);
            setWifiEnabled();
            setWifiHiddenSSID(this.wifiInfo);
            setWifiIP(this.wifiInfo);
            setWifiLinkSpeed(this.wifiInfo);
            setWifiLinkSpeedUnit();
            setWifiMacAddress(this.wifiInfo);
            setWifiNetWorkId(this.wifiInfo);
            setWifiRssi(this.wifiInfo);
            setWifiSSID(this.wifiInfo);
            setWifiSupplicantState(this.wifiInfo);

            //info do dhcp client
            setWifiDhcpInfoDefaultGateway(this.dhcpInfo);

            //passar Default Gateway ip para pegar o router mac address
            setWifiRouterMacAddress(this.qsWifiData.getWifiDhcpInfoDefaultGateway());

            setWifiDhcpInfoDns1(this.dhcpInfo);
            setWifiDhcpInfoDns2(this.dhcpInfo);
            setWifiDhcpInfoIpAdress(this.dhcpInfo);
            setWifiDhcpInfoLeaseDuration(this.dhcpInfo);
            setWifiDhcpInfoNetMask(this.dhcpInfo);
            setWifiDhcpInfoServerAdress(this.dhcpInfo);
            // Runs last because it can block the handler thread for about a second while waiting
            // on the scan, which also delays any task queued behind it.
            setwifiSnr(this.wifiManager);
        });
    }

    /**
     * If either permission is missing and an activity is available, it requests location and Wi-Fi
     * change permissions with request code 10 and returns. Without an activity, or if the request
     * throws, it goes on to scan anyway.
     */
    private void setwifiSnr(WifiManager wifiManager) {
        // Check for location permission
        if (ActivityCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this.context, Manifest.permission.CHANGE_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
            try{
                if(QOSI.getActivityContext() != null){
                    ActivityCompat.requestPermissions((Activity)QOSI.getActivityContext(), new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CHANGE_WIFI_STATE}, 10);
                    return;
                }
            }
            catch(Exception e){
                e.printStackTrace();
            }

        }
        // Start a Wi-Fi scan
        wifiManager.startScan();

        // Wait for a short time to allow the scan to complete
        try {
            // Blocks the handler thread; an interrupt ends the wait early and is not re-raised.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // interruption is ignored
        }

        // Get the list of Wi-Fi scan results
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Find the connected Wi-Fi network in the scan results
            ScanResult connectedNetwork = null;
            // Results are read only with fine location granted; the first entry whose BSSID equals
            // the current connection's BSSID is taken.
            Iterator<ScanResult> iterator = wifiManager.getScanResults().iterator();
            while (iterator.hasNext()) {
                ScanResult result = iterator.next();
                if (result.BSSID.equals(wifiManager.getConnectionInfo().getBSSID())) {
                    connectedNetwork = result;
                    break;
                }
            }

            // Check if the connected network was found
            if (connectedNetwork != null) {
                int rssi = connectedNetwork.level; // RSSI in dBm
                int snr = wifiInfo.getRssi() - rssi - rssi;
                this.qsWifiData.setWifiSnr(snr);
                Log.d(TAG, "snr --->" + snr);
            } else {
                // When no entry matches, the SNR field keeps its previous value.
                Log.d(TAG, "snr Connected Wi-Fi network not found in scan results");
            }
        }
    }

    /**
     * Replaces any receiver already registered, so repeated calls leave exactly one registered.
     */
    public void addWifiStateListener() {
        registerWifiChangeListener();

    }

    public void removeWifiStateListener() {
        if (isWifiChangeListenerRegistered) {
            this.unregisterWifiChangeListener();
        }
    }

    private void registerWifiChangeListener() {
        if (this.isWifiChangeListenerRegistered) {
            this.unregisterWifiChangeListener();
        }
        // A new receiver object is made on each call; the old one is unregistered first because
        // only the latest instance is kept for later unregistering.
        this.myWifiStateReceiver = new MyWifiStateReceiver();
        IntentFilter filter = new IntentFilter();
        // These five strings are the values of WifiManager's supplicant state, supplicant
        // connection, Wi-Fi state, network state and RSSI change action constants that onReceive
        // compares against.
        filter.addAction("android.net.wifi.supplicant.STATE_CHANGE");
        filter.addAction("android.net.wifi.supplicant.CONNECTION_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.wifi.RSSI_CHANGED");
        try {
            // RECEIVER_NOT_EXPORTED stops other apps from sending to this receiver, while system
            // broadcasts such as these still arrive.
            ContextCompat.registerReceiver(context, myWifiStateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }catch (Exception e){}

        this.isWifiChangeListenerRegistered = true;
    }

    private void unregisterWifiChangeListener() {
        context.unregisterReceiver((this.myWifiStateReceiver));
        this.isWifiChangeListenerRegistered = false;
    }

    /**
     * Forwards the text to the listener when one is set.
     */
    private void traceEvent(String stringEvent) {
        if (this.eventListener != null) {
            this.eventListener.traceEvent(stringEvent);
        } else
            Log.e(TAG, "cannot trace event because listener is null");
    }

    /**
     * Tests the capability string against the modes from last to first and returns the first
     * match, so WPA2 is tested before the WPA it contains. For example, "[WPA2-PSK-CCMP]" gives
     * WPA2, and a string containing none of the modes gives OPEN.
     */
    public static String getScanResultSecurity(ScanResult scanResult) {
        final String cap = scanResult.capabilities;
        final String[] securityModes = {"WEP", "WPA", "WPA2", "WPA_EAP", "IEEE8021X"};
        for (int i = securityModes.length - 1; i >= 0; i--) {
            if (cap.contains(securityModes[i])) {
                return securityModes[i];
            }
        }
        return "OPEN";
    }

    /**
     * Inner receiver that uses the outer instance's snapshots, handler and observers.
     */
    private class MyWifiStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            intent.getExtras();

            // send respective type of notification according to received action
            int anythingChanged = WIFI_INFO_CHANGED;                        // no information
            // Each matched action triggers a refresh and picks its code; the supplicant state
            // action also maps to WIFI_INFO_CHANGED, and an unmatched action sends that code
            // without refreshing.
            if (intent.getAction().equals(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION)) {
                anythingChanged = WIFI_SUPPLICANT_CHANGED;
                refreshEntities();
            } else if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                anythingChanged = WIFI_STATE_CHANGED;
                refreshEntities();
            } else if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                anythingChanged = WIFI_NETWORK_CHANGED;
                refreshEntities();
            } else if (intent.getAction().equals(WifiManager.RSSI_CHANGED_ACTION)) {
                anythingChanged = WIFI_RSSI_CHANGED;
                refreshEntities();
            } else if (intent.getAction().equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
                anythingChanged = WIFI_INFO_CHANGED;
                refreshEntities();
            }

            // Copied into a final local so the lambdas can capture it.
            final int changed = anythingChanged;
            // Posting through the handler thread first puts the notification behind the refresh
            // task queued above, so observers run after the new values are stored. The second post
            // moves the call to the main thread, where observers are invoked.
            backgroundHandler.post(() -> new Handler(Looper.getMainLooper()).post(() -> setObjectChanged(changed)));

        }


    }
}
