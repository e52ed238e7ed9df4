/*
 * Tracks the device's active network and copies what it learns into the shared QSNetworkData
 * singleton, telling Observable observers when the network family changes. Construction registers
 * an airplane-mode receiver and a ConnectivityManager callback, then init() takes a legacy
 * NetworkInfo snapshot, classifies the active network's transport and technology, picks an
 * internal IP and samples traffic counters. The callbacks later rerun the classification as
 * networks gain capabilities or are lost, and refreshNetworkEntities() reruns init() on demand.
 * Type and technology are only derived while the data object's connected flag is true, so the
 * order in which callbacks and setters write that flag decides the result. stopTracking() undoes
 * the registrations.
 */
package melnenix.SystemMetrics.Managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import melnenix.QOSI;
import melnenix.Receivers.AirPlaneBroadcastReceiver;
import melnenix.SystemMetrics.Interfaces.AirplaneModeChangeListener;
import melnenix.SystemMetrics.Interfaces.IObservableProtocole;
import melnenix.SystemMetrics.Job.QSNetworkData;
import melnenix.SystemMetrics.Job.QSTrafficsData;
import melnenix.SystemMetrics.Utils.QSGlobalTraffic;
import melnenix.TestModule.Interfaces.IQSEventListener;
import melnenix.TestModule.Model.Exceptions.QSGenericError;
import melnenix.TestModule.Model.QSNetworkFamily;
import melnenix.TestModule.Model.QSNetworkTechno;
import melnenix.Utils.MyUtils;
import melnenix.Utils.NetworkUtil;

/**
 * Serves as an Observable that pushes network-type event values and as the
 * AirplaneModeChangeListener handed to its own receiver; every gathered value goes to
 * QSNetworkData.INSTANCE, so all instances write the same object.
 */
public class QSNetworkManager extends Observable implements IObservableProtocole, AirplaneModeChangeListener {
    static String TAG = "QSNetworkManager";
    private static final boolean DBG = false;
    public static ConnectivityManager mConnectivityManager;

    public static TelephonyManager mTelephonyManager;

    public static ServiceStateListener serviceStateListener;

    /**
     * Legacy NetworkInfo snapshot taken by setNetworkExtraInfosByUsingOldNetInfos; it is null when
     * there is no active network or the lookup threw, and the nested receiver treats null as an
     * unknown network.
     */
    private NetworkInfo mNetworkInfo;

    /**
     * Set after registration; registerAirPlaneBroadcastReceiver checks it so a previously
     * registered receiver is removed before a new one is added.
     */
    private boolean isAirplaneModeBroadcastRegistered = false;
    private AirPlaneBroadcastReceiver mAirPlaneBroadcastReceiver;

    private IQSEventListener eventListener = null;

    /**
     * Last cellular subtype code seen by setActiveNetworkSubtype; it persists between calls, so
     * when the legacy NetworkInfo is missing or disconnected the previous code is reported again.
     */
    int tec = 0;
    /**
     * Created lazily the first time an API 30+ device is on a cellular network, then reused;
     * stopTracking detaches it with LISTEN_NONE.
     */
    CustomPhoneStateListener customPhoneStateListener = null;
    /**
     * Overwritten by each init() with a fresh traffic sample; getQsTrafficsData takes its own
     * sample instead of returning this one.
     */
    private QSTrafficsData qsTrafficsData = new QSTrafficsData();

    public IQSEventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(IQSEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Returns false when no listener was set and true after clearing one, so callers can tell
     * whether anything was removed.
     */
    public boolean removeEventListener() {
        if (this.eventListener == null)
            return false;
        else
            this.eventListener = null;
        return true;
    }

    /**
     * Field initializers, including qsNetworkData declared further down, run before this body, so
     * the singleton is ready for init(). The receiver and callback are registered first, so a
     * callback may already write the shared data on another thread while init() runs.
     */
    public QSNetworkManager() {
        registerAirPlaneBroadcastReceiver();
        registerNetworkCallback();
        init();
    }

    private void init() {

        // These statics are shared by all instances. The managers are replaced on each init(); the
        // shared service-state listener is created once.
        mConnectivityManager =  (ConnectivityManager) Objects.requireNonNull(QOSI.getApplicationContext()).getSystemService(Context.CONNECTIVITY_SERVICE);

        mTelephonyManager =  (TelephonyManager) Objects.requireNonNull(QOSI.getApplicationContext()).getSystemService(Context.TELEPHONY_SERVICE);

        // Keeping a single listener object means repeated init() calls subscribe the same object
        // again rather than adding a new listener each time.
        if (serviceStateListener == null)
            serviceStateListener = new ServiceStateListener();

        // If listen throws IllegalStateException only the service-state subscription is skipped;
        // the snapshot steps below still run.
        try {
            mTelephonyManager.listen(serviceStateListener, PhoneStateListener.LISTEN_SERVICE_STATE);
        } catch (IllegalStateException exception) {
        }

        // The NetworkInfo snapshot must come first because later steps read mNetworkInfo.
        // setActiveNetworkType already ends by calling setActiveNetworkSubtype, so the technology
        // is derived twice per init(), both times from the current active network.
        setNetworkExtraInfosByUsingOldNetInfos();
        setActiveNetworkType();
        setActiveNetworkSubtype(mNetworkInfo);
        setInternalIp();

        qsTrafficsData = QSGlobalTraffic.getAllBytes();
    }

    /**
     * Also called from onCapabilitiesChanged, so the stored extra info follows the newest active
     * network rather than only the one seen at init().
     */
    private void setNetworkExtraInfosByUsingOldNetInfos() {
        mNetworkInfo = getCurrentActiveNetworkInfo();
        setActiveNetworkExtraInfo(mNetworkInfo);
    }

    /**
     * Returns a new QSGlobalTraffic sample on every call, so two calls can differ even without a
     * refresh.
     */
    public QSTrafficsData getQsTrafficsData() {
        return QSGlobalTraffic.getAllBytes();
    }

    @Deprecated
    private NetworkInfo getCurrentActiveNetworkInfo() {
        NetworkInfo activeNetworkInfo = null;
        try {

            activeNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            Log.e(TAG, "exception :" + e.getMessage());
        }
        return activeNetworkInfo;
    }

    @Override
    public void setObserver(Observer observer) {
        addObserver(observer);
    }

    @Override
    public void removeObserver(Observer observer) {
        deleteObserver(observer);
    }

    /**
     * setChanged() must precede notifyObservers() because Observable drops notifications unless
     * the changed flag is set; notifyObservers() clears it again, so each call delivers one
     * notification per registered observer.
     */
    @Override
    public void setObjectChanged(Object object) {
        setChanged();
        notifyObservers(object);
    }

    /**
     * Reverses the constructor's registrations and silences the cellular physical-channel listener
     * if one was created.
     */
    public void stopTracking() {
        unregisterAirPlaneBroadcastReceiver();
        unregisterNetworkCallback();
        if (customPhoneStateListener != null)
            mTelephonyManager.listen(customPhoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    /**
     * Stores the network's extra info, or null without a snapshot. On an exception the second
     * setter overwrites the first, so the stored text is catchedError followed by a space and the
     * exception's string.
     */
    private void setActiveNetworkExtraInfo(NetworkInfo _netInfo) {
        if (_netInfo != null) {
            try {

                qsNetworkData.setNetworkExtraInfo(_netInfo.getExtraInfo());

            } catch (Exception e) {
                qsNetworkData.setNetworkExtraInfo(QSGenericError.catchedError);
                qsNetworkData.setNetworkExtraInfo(QSGenericError.catchedError + " " + e.toString());

            }
        } else {
            qsNetworkData.setNetworkExtraInfo(null);
        }
    }

    /**
     * Stores the DetailedState enum ordinal as the detailed state; the network callbacks write
     * strings into the same field, so it holds whichever writer ran last.
     */
    private void setActiveNetworkInfoDetailedState(NetworkInfo _netInfo) {
        if (_netInfo != null) {
            try {

                qsNetworkData.setNetworkInfoDetailedState(_netInfo.getDetailedState().ordinal());

            } catch (Exception e) {

                qsNetworkData.setNetworkInfoDetailedState(QSGenericError.catchedError);

            }
        } else {
            qsNetworkData.setNetworkInfoDetailedState(QSGenericError.undefinedValue);
        }
    }

    /**
     * Copies every NetworkInfo fact from mNetworkInfo; each setter falls back to false, null or an
     * error marker when the snapshot is null, so this can run with no active network.
     */
    private void setNetworkInfos() {
        setActiveNetworkInfoDetailedState(mNetworkInfo);
        setActiveNetworkInfoDetailedState(mNetworkInfo);
        setActiveNetworkInfoState(mNetworkInfo);
        setActiveNetworkIsAvailable(mNetworkInfo);
        setActiveNetworkIsConnected(mNetworkInfo);
        setActiveNetworkIsConnectedOrConnecting(mNetworkInfo);
        setActiveNetworkIsFailover(mNetworkInfo);
        setActiveNetworkIsRoaming(mNetworkInfo);
        setActiveNetworkReason(mNetworkInfo);
        setActiveNetworkExtraInfo(mNetworkInfo);

    }

    /**
     * On an exception the stored state ends as catchedError plus a space and the exception's
     * string; without a snapshot it is null.
     */
    private void setActiveNetworkInfoState(NetworkInfo _netInfo) {
        if (_netInfo != null) {
            try {

                qsNetworkData.setNetworkInfoState(_netInfo.getState());

            } catch (Exception e) {

                qsNetworkData.setNetworkInfoState(QSGenericError.catchedError);
                qsNetworkData.setNetworkInfoState(qsNetworkData.getNetworkInfoState() + " " + e.toString());

            }
        } else {
            qsNetworkData.setNetworkInfoState(null);
        }
    }

    /**
     * Like the other boolean setters here, a null snapshot or a throwing getter both store false,
     * so false cannot distinguish "unavailable" from "unknown".
     */
    private void setActiveNetworkIsAvailable(NetworkInfo _netInfo) {
        if (_netInfo != null) {
            try {

                qsNetworkData.setAvailable(_netInfo.isAvailable());

            } catch (Exception e) {

                qsNetworkData.setAvailable(false);

            }
        } else {
            qsNetworkData.setAvailable(false);
        }
    }

    /**
     * The value written here is the connected flag that setActiveNetworkType and
     * setActiveNetworkSubtype require before classifying anything.
     */
    private void setActiveNetworkIsConnected(NetworkInfo _netInfo) {
        if (_netInfo != null) {
            try {

                qsNetworkData.setConnected(_netInfo.isConnected());
                Log.d(TAG, "in QSNetworkManager netinfo is connected");

            } catch (Exception e) {

                qsNetworkData.setConnected(false);

            }
        } else {
            qsNetworkData.setConnected(false);
            Log.d(TAG, "in QSNetworkManager netinfo is not connected");
        }
    }

    private void setActiveNetworkIsConnectedOrConnecting(NetworkInfo _netInfo) {
        if (_netInfo != null) {
            try {

                qsNetworkData.setNetworkIsConnectedOrConnecting((_netInfo.isConnectedOrConnecting()));

            } catch (Exception e) {

                qsNetworkData.setNetworkIsConnectedOrConnecting(false);

            }
        } else {
            qsNetworkData.setNetworkIsConnectedOrConnecting(false);
        }
    }

    private void setActiveNetworkIsFailover(NetworkInfo _netInfo) {
        if (_netInfo != null) {
            try {

                qsNetworkData.setNetworkIsFailover(_netInfo.isFailover());

            } catch (Exception e) {

                qsNetworkData.setNetworkIsFailover(false);

            }
        } else {
            qsNetworkData.setNetworkIsFailover(false);
        }
    }

    /**
     * Roaming from NetworkInfo; setActiveNetworkType later overwrites it from NetworkCapabilities
     * whenever the active network is connected.
     */
    private void setActiveNetworkIsRoaming(NetworkInfo _netInfo) {
        if (_netInfo != null) {
            try {

                qsNetworkData.setNetworkIsRoaming(_netInfo.isRoaming());

            } catch (Exception e) {

                qsNetworkData.setNetworkIsRoaming(false);

            }
        } else {
            qsNetworkData.setNetworkIsRoaming(false);
        }
    }

    /**
     * Classifies the active network from its NetworkCapabilities, writes family and
     * CurrentNetworkState, and tells observers the matching MyUtils event; it runs from init() and
     * from the onLost and onCapabilitiesChanged callbacks.
     */
    private void setActiveNetworkType() {
        try {
            NetworkCapabilities networkCapabilities = mConnectivityManager.getNetworkCapabilities(mConnectivityManager.getActiveNetwork());
            if (networkCapabilities != null && qsNetworkData.getConnected()) {

                // A network counts as roaming when it lacks NOT_ROAMING, so capabilities reporting
                // NOT_ROAMING store false.
                qsNetworkData.setNetworkIsRoaming(!networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING));
                // TEMPORARILY_NOT_METERED only exists from API 30; on older levels the not-metered
                // value keeps whatever was stored before.
                if (Build.VERSION.SDK_INT >= 30) {
                    qsNetworkData.setNetworkIsNotMetered(networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) || networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_TEMPORARILY_NOT_METERED));
                }

                // Transports are tested in order with cellular first, so capabilities reporting
                // both cellular and Wi-Fi transports are classed as cellular.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    qsNetworkData.setType(QSNetworkFamily.cellularFamily);
                    setObjectChanged(MyUtils.NETWORK_TYPE_CHANGED_TO_CELLULAR);
                    qsNetworkData.setCurrentNetworkState(CurrentNetworkState.CELLULAR);
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {

                    qsNetworkData.setType(QSNetworkFamily.wifiFamily);
                    setObjectChanged(MyUtils.NETWORK_TYPE_CHANGED_TO_WIFI);
                    qsNetworkData.setCurrentNetworkState(CurrentNetworkState.WIFI);

                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {

                    qsNetworkData.setType(QSNetworkFamily.wifiFamily);
                    setObjectChanged(MyUtils.NETWORK_TYPE_CHANGED_TO_WIFI);
                    qsNetworkData.setCurrentNetworkState(CurrentNetworkState.WIFI);

                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)) {

                    qsNetworkData.setType(QSNetworkFamily.wifiFamily);
                    setObjectChanged(MyUtils.NETWORK_TYPE_CHANGED_TO_WIFI);
                    qsNetworkData.setCurrentNetworkState(CurrentNetworkState.WIFI);

                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    qsNetworkData.setType(QSNetworkFamily.ethernetFamily);
                    setObjectChanged(MyUtils.NETWORK_TYPE_CHANGED_TO_ETHERNET);
                    qsNetworkData.setCurrentNetworkState(CurrentNetworkState.ETHERNET);
                }
            } else {
                // Reached when there are no capabilities for the active network or the connected
                // flag is false; the unknown event and state are stored together.
                setObjectChanged(MyUtils.NETWORK_TYPE_CHANGED_TO_UNKNOWN);
                qsNetworkData.setType(QSNetworkFamily.unknownFamily);
                qsNetworkData.setCurrentNetworkState(CurrentNetworkState.UNKNOWN);
            }
            // The technology is recomputed right after the family so both describe the same active
            // network.
            setActiveNetworkSubtype(null);
        } catch (Exception e) {
            // On an exception only the family is reset; CurrentNetworkState and observers are left
            // as they were.
            qsNetworkData.setType(QSNetworkFamily.unknownFamily);
        }
    }

    /**
     * Non-null while a callback is registered; registerNetworkCallback and
     * unregisterNetworkCallback use it to avoid double registration.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * The bandwidths come from the capabilities passed to the callback, which may belong to a
     * network other than the active one; a null argument is logged and the previous values stay.
     */
    private void setNetworkBandwidths(final NetworkCapabilities capabilities) {
        if (capabilities != null) {
            qsNetworkData.setLinkDownstreamBandwithKbps(capabilities.getLinkDownstreamBandwidthKbps());
            qsNetworkData.setLinkUpstreamBandwithKbps(capabilities.getLinkUpstreamBandwidthKbps());
        } else {
            Log.w(TAG, "capabilities is null");
        }
    }

    /**
     * Derives the technology of the active network: cellular networks map their legacy subtype
     * through QSNetworkTechno, Wi-Fi maps to wifi and anything else, including a false connected
     * flag or an exception, to notAvailable.
     */
    private void setActiveNetworkSubtype(NetworkInfo _netInfo) {
        try {
            NetworkCapabilities networkCapabilities = mConnectivityManager.getNetworkCapabilities(mConnectivityManager.getActiveNetwork());
            if (networkCapabilities != null && qsNetworkData.getConnected()) {

                try {

                    // Mobile-connected is true only for a cellular transport that also has the
                    // INTERNET capability; every other case, including an exception, stores false.
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {

                        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                            qsNetworkData.setMobileConnected(true);
                        } else {
                            qsNetworkData.setMobileConnected(false);
                        }

                    } else {
                        qsNetworkData.setMobileConnected(false);
                    }

                } catch (Exception e) {
                    qsNetworkData.setMobileConnected(false);
                }
                //Cellular
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {

                    //register phone state listener
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // On API 30+ the listener is subscribed on every cellular pass, reusing
                        // the same object each time.
                        if (customPhoneStateListener == null)
                            customPhoneStateListener = new CustomPhoneStateListener(QOSI.getApplicationContext());
                        // physical channel configuration events
                        mTelephonyManager.listen(customPhoneStateListener, 1048576);
                    }

                    NetworkInfo activeNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                    // tec changes only when the legacy info is present and connected; otherwise
                    // the previous code is reused below.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        tec = activeNetworkInfo.getSubtype();
                    }
                    Log.d(TAG, "setActiveNetworkSubtype: tec " + tec);
                    try {
                        // 125 marks LTE with a 5G NR connection
                        if (tec != 125) {
                            // Example: a subtype of NETWORK_TYPE_LTE (13) becomes 125 when either
                            // NR check returns true and stays 13 when both return false or a check
                            // throws; any other subtype passes through unchanged.
                            if (tec == TelephonyManager.NETWORK_TYPE_LTE) {
                                try {

                                    tec = (NetworkUtil.INSTANCE.isNRConnected() || QSCellularManager.isNRNSAConnected(mTelephonyManager)) ? 125 : TelephonyManager.NETWORK_TYPE_LTE;

                                } catch (Exception e) {

                                }
                            }
                        }
                    } catch (Exception ignored) {

                    }
                    Log.d(TAG, "setActiveNetworkSubtype: tec1 " + tec);
                    // Both the mapped technology and the raw code are stored, so a value of 125
                    // appears as technoValue 125.
                    qsNetworkData.setTechno(QSNetworkTechno.getQSTechnoFromAndroidTechno(tec));
                    qsNetworkData.setTechnoValue(tec);
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    qsNetworkData.setTechno(QSNetworkTechno.wifi);
                } else {
                    qsNetworkData.setTechno(QSNetworkTechno.notAvailable);
                }
                Log.d(TAG, "setActiveNetworkSubtype: Techno " + qsNetworkData.getTechno());
            } else {
                // Not connected or no capabilities gives notAvailable, while technoValue keeps the
                // last stored code.
                qsNetworkData.setTechno(QSNetworkTechno.notAvailable);
            }

        } catch (Exception e) {
            qsNetworkData.setTechno(QSNetworkTechno.notAvailable);
        }

    }

    /**
     * Airplane-mode changes are forwarded to observers unchanged as the map the receiver built.
     */
    @Override
    public void onAirplaneModeChanged(HashMap<?, ?> sharedHashMap) {
        setObjectChanged(sharedHashMap);
    }

    /**
     * A null snapshot stores undefinedValue; an exception stores catchedError plus a space and the
     * exception's string.
     */
    private void setActiveNetworkReason(NetworkInfo _netInfo) {
        if (_netInfo != null) {
            try {

                qsNetworkData.setNetworkReason(_netInfo.getReason());

            } catch (Exception e) {

                qsNetworkData.setNetworkReason(QSGenericError.catchedError);
                qsNetworkData.setNetworkReason(qsNetworkData.getNetworkReason() + " " + e.toString());

            }
        } else {
            qsNetworkData.setNetworkReason(QSGenericError.undefinedValue);
        }

    }

    /**
     * Walks every interface and address, skipping loopback. An IPv6 address is stored and ends the
     * search at once; IPv4 addresses overwrite each other, so the last one seen stays unless a
     * later IPv6 address appears.
     */
    private void setInternalIp() {
        try {
            for (Enumeration<NetworkInterface> enNetInterface = NetworkInterface.getNetworkInterfaces(); enNetInterface.hasMoreElements(); ) {
                NetworkInterface nInterf = enNetInterface.nextElement();
                for (Enumeration<InetAddress> enInetAddress = nInterf.getInetAddresses(); enInetAddress.hasMoreElements(); ) {

                    InetAddress inetAddress = enInetAddress.nextElement();

                    if (!inetAddress.isLoopbackAddress()) {
                        if (inetAddress instanceof Inet6Address) {
                            qsNetworkData.setInternalIp(inetAddress.getHostAddress().toString());
                            return;
                        } else {
                            qsNetworkData.setInternalIp(inetAddress.getHostAddress().toString());
                        }
                    }
                }

            }
        } catch (Exception ex) {

            // Any failure while enumerating stores catchedError in place of an address.
            qsNetworkData.setInternalIp(QSGenericError.catchedError);
            ex.toString();
        }
    }

    /**
     * Every instance points at the same singleton, so values written by one manager, or by its
     * callbacks, are seen through all of them.
     */
    private QSNetworkData qsNetworkData = QSNetworkData.INSTANCE;

    /**
     * Forwards to the event listener when one is set; otherwise only an error is logged and the
     * event is dropped.
     */
    private void traceEvent(String eventLog) {
        if (this.eventListener != null)
            this.eventListener.traceEvent(eventLog);
        else
            Log.e(TAG, "cannot trace event because listener is null");
    }

    public QSNetworkData getQsNetworkData() {
        return qsNetworkData;
    }

    /**
     * Reruns the full init() snapshot and returns this so the call can be chained with
     * getQsNetworkData().
     */
    public QSNetworkManager refreshNetworkEntities() {
        init();
        return this;
    }

    /**
     * A new receiver object is made on each registration, and the flag is checked so an earlier
     * one is unregistered first.
     */
    private void registerAirPlaneBroadcastReceiver() {
        if (isAirplaneModeBroadcastRegistered) {
            unregisterAirPlaneBroadcastReceiver();
        }
        mAirPlaneBroadcastReceiver = new AirPlaneBroadcastReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        //registering the receiver with the used interface

        if (QOSI.getApplicationContext() != null) {
            // ContextCompat requires an export flag here; system broadcasts such as airplane-mode
            // changes still reach a receiver registered as not exported.
            ContextCompat.registerReceiver(QOSI.getApplicationContext(), mAirPlaneBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        isAirplaneModeBroadcastRegistered = true;

    }

    /**
     * Unregisters whichever receiver object was last stored in the field.
     */
    private void unregisterAirPlaneBroadcastReceiver() {
        QOSI.getApplicationContext().unregisterReceiver(this.mAirPlaneBroadcastReceiver);
    }

    /**
     * Registers one callback with ConnectivityManager, first removing a previous one, so at most
     * one callback per instance is active.
     */
    private void registerNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) Objects.requireNonNull(QOSI.getApplicationContext()).getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            if (networkCallback != null) {
                unregisterNetworkCallback();
            }

            // These methods run on a thread owned by ConnectivityManager, not the caller's, and
            // write the same singleton that init() writes.
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    Log.d(TAG, "onAvailable() called with: network = [" + network + "]");
                    // onAvailable marks availability but leaves the connected flag alone;
                    // onCapabilitiesChanged is what sets it.
                    qsNetworkData.setNetworkInfoDetailedState(NetworkState.AVAILABLE);
                    qsNetworkData.setAvailable(true);
                }

                @Override
                public void onLosing(Network network, int maxMsToLive) {
                    super.onLosing(network, maxMsToLive);
                    Log.d(TAG, "onLosing() called with: network = [" + network + "], maxMsToLive = [" + maxMsToLive + "]");
                    // Example: a maxMsToLive of 3000 stores the ONLOSING text followed by "
                    // maxMsToLive =3000".
                    qsNetworkData.setNetworkInfoDetailedState(NetworkState.ONLOSING + " maxMsToLive =" + maxMsToLive);

                }

                @Override
                public void onBlockedStatusChanged(Network network, boolean blocked) {
                    super.onBlockedStatusChanged(network, blocked);
                    Log.d(TAG, "onBlockedStatusChanged() called with: network = [" + network + "], blocked = [" + blocked + "]");
                    qsNetworkData.setNetworkInfoDetailedState(blocked ? NetworkState.BLOCKED : NetworkState.UNBLOCKED);

                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);

                    Log.d(TAG, "onLost() called with: network = [" + network + "]");
                    qsNetworkData.setNetworkInfoDetailedState(NetworkState.LOST);
                    // The flag is cleared only when no other network stays active. Clearing it
                    // makes the following setActiveNetworkType() take its unknown branch
                    // (observers get 112) and makes the subtype fall back to notAvailable.
                    Network activeNetwork = mConnectivityManager.getActiveNetwork();
                    // Example: losing Wi-Fi while cellular is active leaves a different active
                    // network, so the flag stays true and classification continues on cellular.
                    qsNetworkData.setConnected(activeNetwork != null && !network.equals(activeNetwork));
                    setActiveNetworkType();


                }

                @Override
                public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                    Log.d(TAG, "onLinkPropertiesChanged() called with: network = [" + network + "], linkProperties = [" + linkProperties + "]");
                    // Link-property changes are only logged; no stored value changes.
                    super.onLinkPropertiesChanged(network, linkProperties);
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    Log.d(TAG, "onUnavailable() called");
                    // Marks the data unavailable without touching the connected flag.
                    qsNetworkData.setNetworkInfoDetailedState(NetworkState.UNAVAILABLE);
                    qsNetworkData.setAvailable(false);
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                    Log.d(TAG, "onCapabilitiesChanged() called with: network = [" + network + "], networkCapabilities = [" + networkCapabilities + "]");

                    // The flag is set before setActiveNetworkType so its connected check passes;
                    // the detailed state is then overwritten with the capabilities' text form.
                    qsNetworkData.setConnected(true);
                    super.onCapabilitiesChanged(network, networkCapabilities);
                    qsNetworkData.setNetworkInfoDetailedState(networkCapabilities.toString());

                    setActiveNetworkType();
                    // Order: classification first, then bandwidths from these capabilities, then a
                    // fresh legacy NetworkInfo for the extra info.
                    setNetworkBandwidths(networkCapabilities);
                    setNetworkExtraInfosByUsingOldNetInfos();

                }
            };

            // A builder with no changes requests its default capabilities, so callbacks can arrive
            // for every matching network, not only the default one; each handler re-reads the
            // active network itself.
            NetworkRequest request = new NetworkRequest.Builder().build();

            connectivityManager.registerNetworkCallback(request, networkCallback);
        }

    }

    /**
     * Clearing the field afterwards lets registerNetworkCallback and later calls skip
     * unregistering a callback that is already gone.
     */
    private void unregisterNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) QOSI.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
        networkCallback = null;
    }

    /**
     * Reacts to a broadcast by rerunning init() and mapping the legacy network type to an observer
     * event and CurrentNetworkState.
     */
    private class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            intent.getExtras();

            // init() refreshes mNetworkInfo, so the checks below use the state at broadcast time.
            init();
            if (mNetworkInfo == null) {

                setObjectChanged(MyUtils.NETWORK_TYPE_CHANGED_TO_UNKNOWN);
                qsNetworkData.setCurrentNetworkState(CurrentNetworkState.UNKNOWN);
                return;
            }
            switch (mNetworkInfo.getType()) {
                case ConnectivityManager.TYPE_MOBILE: {
                    setObjectChanged(MyUtils.NETWORK_TYPE_CHANGED_TO_CELLULAR);
                    qsNetworkData.setCurrentNetworkState(CurrentNetworkState.CELLULAR);

                    break;
                }
                case ConnectivityManager.TYPE_WIFI: {
                    setObjectChanged(MyUtils.NETWORK_TYPE_CHANGED_TO_WIFI);
                    qsNetworkData.setCurrentNetworkState(CurrentNetworkState.WIFI);


                    break;
                }
                case ConnectivityManager.TYPE_ETHERNET: {
                    setObjectChanged(MyUtils.NETWORK_TYPE_CHANGED_TO_ETHERNET);
                    qsNetworkData.setCurrentNetworkState(CurrentNetworkState.ETHERNET);


                    break;
                }
                // WiMAX is reported with the Wi-Fi event and state.
                case ConnectivityManager.TYPE_WIMAX: {
                    setObjectChanged(MyUtils.NETWORK_TYPE_CHANGED_TO_WIFI);
                    qsNetworkData.setCurrentNetworkState(CurrentNetworkState.WIFI);

                    break;
                }
                default: {
                    setObjectChanged(MyUtils.NETWORK_TYPE_CHANGED_TO_UNKNOWN);
                    qsNetworkData.setCurrentNetworkState(CurrentNetworkState.UNKNOWN);

                    break;
                }
            }
        }

    }

    /**
     * Carries only a context; its subscription to physical channel configuration events happens in
     * setActiveNetworkSubtype.
     */
    public class CustomPhoneStateListener extends PhoneStateListener {

        Context context;

        CustomPhoneStateListener(Context c) {
            super();
            context = c;
        }
    }

}
