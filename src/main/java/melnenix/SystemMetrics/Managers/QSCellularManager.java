/*
 * Keeps a live picture of the phone's cellular radio in a QSCellularData and a
 * QSTelephonyStateData, and notifies registered Observers when parts of it change. The constructor
 * fetches the telephony and connectivity services and the default data subscription, then runs
 * init, which reads call, data and phone-type state and derives the network technology code.
 * Updates arrive only after addPhoneStateListener and addCarrierAggregationListener are called.
 * The PhoneStateListener callbacks and the carrier-aggregation BroadcastReceiver then write into
 * the shared qsCellularData, most of them re-derive the technology first, and they notify
 * observers with either the changed object or a MyUtils tag.
 */
package melnenix.SystemMetrics.Managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.NetworkRegistrationInfo;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;

import melnenix.SystemMetrics.Interfaces.IObservableProtocole;
import melnenix.SystemMetrics.Job.NRState;
import melnenix.SystemMetrics.Job.QSCellInfos;
import melnenix.SystemMetrics.Job.QSCellularData;
import melnenix.SystemMetrics.Job.QSCellularSignalStrength;
import melnenix.SystemMetrics.Job.QSTelephonyStateData;
import melnenix.SystemMetrics.QSSystemMetricsManager;
import melnenix.TestModule.Interfaces.IQSEventListener;
import melnenix.TestModule.Model.Exceptions.QSGenericError;
import melnenix.TestModule.Model.QSDuplexMode;
import melnenix.TestModule.Model.QSNetworkTechno;
import melnenix.Utils.MyUtils;
import melnenix.Utils.NetworkUtil;

/**
 * Observable supplies the observer list and changed flag that setObserver, removeObserver and
 * setObjectChanged wrap to fulfil IObservableProtocole.
 */
public class QSCellularManager extends Observable implements IObservableProtocole {

    private static final boolean DBG = false;
    Context mContext;
    QSCellularData qsCellularData;
    private TelephonyManager mTelephonyManager;
    private ConnectivityManager mConnectivityManager;
    private QSTelephonyStateData qsTelephonyStateData;
    private boolean isCAListenerRegistered = false;
    private BroadcastReceiver myCarrierAggregationListener = null;
    /**
     * Set in the constructor to the default data subscription id and only read afterwards in a log
     * line of onCellLocationChanged.
     */
    private int currentSubId = TelephonyManager.UNKNOWN_CARRIER_ID;
    /**
     * Replaced by each onCellInfoChanged call with the list it received, which may be null; it
     * starts empty rather than null.
     */
    List<CellInfo> savedAllCellInfo = new ArrayList<CellInfo>(0);
    Timer requestCellInfoTimer = null;
    private SignalStrength savedSignalStrength = null;
    private IQSEventListener eventListener = null;
    /**
     * Technology code from the last setDataNetworkType run, -1 until then; besides Android network
     * types it can hold the internal values 125 and 126 assigned below.
     */
    int tec = -1;

    public IQSEventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(IQSEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Returns false when no listener was set, and true after clearing one.
     */
    public boolean removeEventListener() {
        if(eventListener == null) {
            return false;
        }

        eventListener = null;
        return true;
    }

    /**
     * Both data holders are created before init because init writes into them immediately.
     */
    public QSCellularManager(Context context) {
        mContext = context;
        mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        currentSubId = SubscriptionManager.getDefaultDataSubscriptionId();
        qsTelephonyStateData = new QSTelephonyStateData();
        qsCellularData = new QSCellularData();
        init();
    }


    public void addCarrierAggregationListener() {

        registerCarrierAggregationListener();

    }

    /**
     * The mask selects which MyPhoneStateListener callbacks the system invokes; each call passes a
     * fresh listener instance.
     */
    public void addPhoneStateListener() {

        mTelephonyManager.listen(new MyPhoneStateListener(), PhoneStateListener.LISTEN_CALL_STATE
                | PhoneStateListener.LISTEN_CELL_LOCATION | PhoneStateListener.LISTEN_CELL_INFO
                | PhoneStateListener.LISTEN_SERVICE_STATE | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE
                | PhoneStateListener.LISTEN_DATA_ACTIVITY | PhoneStateListener.LISTEN_ACTIVE_DATA_SUBSCRIPTION_ID_CHANGE);

    }

    /**
     * Any earlier receiver is unregistered before a new one is built, so repeated calls leave one
     * active registration; unregister exceptions are swallowed so an already-removed receiver does
     * not abort the sequence.
     */
    private void registerCarrierAggregationListener() {

        if (isCAListenerRegistered == true) {
            unregisterCAListener();
        }
        // Runs even after unregisterCAListener; if the receiver is already gone the exception is
        // caught and ignored.
        if (myCarrierAggregationListener != null) {
            try {
                mContext.unregisterReceiver(myCarrierAggregationListener);
            } catch (Exception e) {

            }
        }

        myCarrierAggregationListener = new CarrierAggregationBroadcastReceiver();
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("com.sec.android.LTE_WIDEBAND_INFO"); //Samsung case
        intentfilter.addAction("com.lge.systemui.ACTION_Italy_CAT_6_CA_INDICATOR"); //LG case
        intentfilter.addAction("com.sec.android.LTE_CA_PARAMETER");

        // Registered through ContextCompat with RECEIVER_NOT_EXPORTED so the same call works on
        // every API level ContextCompat supports.
        ContextCompat.registerReceiver(
                mContext,
                myCarrierAggregationListener,
                intentfilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
        isCAListenerRegistered = true;


    }

    public void removeCarrierAggregationListener() {
        unregisterCAListener();
    }


    /**
     * The registered flag is cleared when there is no receiver or unregistering succeeds; if
     * unregisterReceiver throws, the flag stays true.
     */
    private void unregisterCAListener() {

        if (myCarrierAggregationListener != null) {
            try {
                mContext.unregisterReceiver(myCarrierAggregationListener);
                isCAListenerRegistered = false;
            } catch (Exception e) {
            }
        } else {
            isCAListenerRegistered = false;
        }
    }

    /**
     * init partial local entities
     */
    private void init() {

        // Telephony state is read before the technology is derived.
        setTelephonyStateEntities();
        setCellularEntities();

    }


    /**
     * initialise les entités de l'état téléphonique
     */
    private void setTelephonyStateEntities() {

        setTelephonyManagerInfo();
        setTelephonyManagerCallState();
        setTelephonyManagerDataActivity();
        setTeleponyManagerDataState();
        setPhoneType();
    }

    private void setPhoneType() {
        qsCellularData.setPhoneType(mTelephonyManager.getPhoneType());
    }

    /**
     * rafraîchit les entités cellulaires
     */
    public QSCellularManager refreshCellularEntities() {
        setCellularEntities();
        return this;
    }

    private void setCellularEntities() {
        setDataNetworkType();
    }

    /**
     * Parses the text form of a service state. Example: a string containing "EnDc=true" and "5G
     * Allocated=true" returns true, one containing only "EnDc=true" returns false, and null
     * returns false.
     */
    public static boolean isNRConnected(String serviceStateStr) {

        if (serviceStateStr == null) {
            return false;
        }

        if (serviceStateStr.contains("nrState=CONNECTED") ||
                serviceStateStr.contains("nsaState=5") ||
                (serviceStateStr.contains("EnDc=true") &&
                        serviceStateStr.contains("5G Allocated=true"))) {

            return true;
        }
        return false;
    }


    public static boolean isNRNSAConnected(TelephonyManager tm) {

        // The TelephonyManager argument is not consulted; the answer comes entirely from
        // NetworkUtil.
        if(NetworkUtil.INSTANCE.isNRConnected()){
            return true;
        }
        return false;

    }

    public void setNrState(ServiceState ss) {

        // NetworkRegistrationInfo exists only from Android R, so on older versions the NR state is
        // left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            if(ss != null) {
                ArrayList<NetworkRegistrationInfo> nr_business_list = (ArrayList<NetworkRegistrationInfo>) ss.getNetworkRegistrationInfoList();

                // Only the registration entry that offers data service is inspected; voice-only
                // entries are ignored.
                NetworkRegistrationInfo ary = getDataRegistrationInfo(nr_business_list);

                    if (ary != null) {
                        String ss_nr_state = ary.toString();

                        // The checks run in sequence and a later match overwrites an earlier one;
                        // "nrState=NOT_RESTRICTED" does not contain "nrState=RESTRICTED", so those
                        // two never both match. If no pattern matches, the previous NR state is
                        // kept.
                        if(ss_nr_state.contains("nrState=RESTRICTED")){
                            qsCellularData.setNrState(NRState.restricted);
                        }
                        if(ss_nr_state.contains("nrState=NOT_RESTRICTED")){
                            qsCellularData.setNrState(NRState.not_restricted);
                        }
                        if(ss_nr_state.contains("nrState=NONE")){
                            qsCellularData.setNrState(NRState.none);
                        }
                        if(ss_nr_state.contains("nrState=CONNECTED")){
                            qsCellularData.setNrState(NRState.connected);
                        }
                    }

            }


        }
    }

    /**
     * Returns the first entry whose available services include data, or null when the list has
     * none.
     */
    private NetworkRegistrationInfo getDataRegistrationInfo(ArrayList<NetworkRegistrationInfo> nr_business_list) {

        for (NetworkRegistrationInfo nri : nr_business_list) {

            if (nri.getAvailableServices().contains(NetworkRegistrationInfo.SERVICE_TYPE_DATA)) {
                return nri;
            }
        }
        return null;

    }


    /**
     * Plain substring test on the service state text.
     */
    private boolean isNRRestricted(String ss_nr_state) {

        if(ss_nr_state.contains("nrState=RESTRICTED")){
            return true;
        }
        else return false;
    }



    private boolean isNRNotRestricted(String ss_nr_state) {

        if(ss_nr_state.contains("nrState=NOT_RESTRICTED")){
            return true;
        }
        else return false;
    }


    /**
     * met à jour la technologie réseau utilisée.
     */
    public void setDataNetworkType() {

        try {
            NetworkUtil.INSTANCE.getNetworkGeneration();
            tec = NetworkUtil.INSTANCE.getNetworkType();

            // 125: LTE with NR attached, 126: LTE with carrier aggregation
            if (tec != 125) {
                // Cleared for every type other than 125, so a drop from NR to plain LTE or 3G
                // resets the flag; when NetworkUtil itself reports 125 the flag is left as it was.
                qsCellularData.setNRConnected(false);
                if (tec == TelephonyManager.NETWORK_TYPE_LTE) {
                    String ss_str = NetworkUtil.INSTANCE.getServiceStateStr();

                    qsCellularData.setNRConnected(false);

                    // Either NetworkUtil's flag or the parsed service-state text is enough to
                    // count LTE as NR-attached.
                    if (NetworkUtil.INSTANCE.isNRConnected() == true || isNRConnected(ss_str) == true) {
                        tec = 125;
                        qsCellularData.setNRConnected(true);

                    } else {
                        if (qsCellularData.isCA() == true) {
                            tec = 126;
                        }
                    }

                    // The restricted flags are only rewritten when a service-state string exists;
                    // otherwise they keep their previous values.
                    if(ss_str != null ) {
                        qsCellularData.setNRRestricted(isNRRestricted(ss_str));
                        qsCellularData.setNRNotRestricted(isNRNotRestricted(ss_str));
                    }

                    setNrState(NetworkUtil.INSTANCE.getServiceState()); //this will set NR restricted etc....


                }

            }
            // Runs for every technology, so the NR state also refreshes when the type is not LTE.
            setNrState(NetworkUtil.INSTANCE.getServiceState());

            qsCellularData.setNetworkTechno(QSNetworkTechno.getQSTechnoFromAndroidTechno(tec));

        } catch (Exception e) {

            // On any failure the techno field holds the generic error marker instead of a stale
            // value.
            qsCellularData.setNetworkTechno(QSGenericError.catchedError);
            Log.i(getClass().getCanonicalName() + " EXCEPTION", "qsCellularData tec = " + qsCellularData.getNetworkTechno().toString());
            Log.e(getClass().getCanonicalName(), "qsCellularData = " + e.getMessage());
        }

    }


    /**
     * @return current NetworkInfo if available using ConnectivityManager. pas de callback
     */
    private NetworkInfo getCurrentActiveNetworkInfo() {
        try {
            return mConnectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * On failure the error marker is written and then immediately replaced by the exception's
     * text.
     */
    private void setTelephonyManagerInfo() {
        try {
            qsTelephonyStateData.setTelephonyManagerInfo(mTelephonyManager.toString());
        } catch (Exception e) {
            qsTelephonyStateData.setTelephonyManagerInfo(QSGenericError.catchedError);
            qsTelephonyStateData.setTelephonyManagerInfo(e.toString());
        }
    }


    /**
     * Each of these setters stores QSGenericError.catchedError on failure, so one failing query
     * does not stop the others in setTelephonyStateEntities.
     */
    private void setTelephonyManagerCallState() {
        try {
            qsTelephonyStateData.setTelephonyManagerCallState(mTelephonyManager.getCallState());
        } catch (Exception e) {
            qsTelephonyStateData.setTelephonyManagerCallState(QSGenericError.catchedError);
        }
    }


    private void setTelephonyManagerDataActivity() {

        try {
            qsTelephonyStateData.setTelephonyManagerDataActivity(mTelephonyManager.getDataActivity());
        } catch (Exception e) {
            qsTelephonyStateData.setTelephonyManagerDataActivity(QSGenericError.catchedError);
        }
    }


    private void setTeleponyManagerDataState() {

        try {
            qsTelephonyStateData.setTelephonyManagerDataState(mTelephonyManager.getDataState());
        } catch (Exception e) {
            qsTelephonyStateData.setTelephonyManagerDataState(QSGenericError.catchedError);
        }
    }


    /**
     * register des objet autorisés aux notifs
     *
     * @param iobj = Objjet à rajouter à la liste
     * @see melnenix.SystemMetrics.QSSystemMetricsManager
     */
    @Override
    public void setObserver(Observer iobj) {
        addObserver(iobj);
    }

    /**
     * supprime des objet autorisés aux notifs
     *
     * @param iobj = objet à supprimer de la liste
     * @see melnenix.SystemMetrics.QSSystemMetricsManager
     */
    @Override
    public void removeObserver(Observer iobj) {
        deleteObserver(iobj);
    }

    /**
     * lève un flag et notifie tous les objet abonnés d'un changement au niveau d'un objet métier ou bon lui semble.
     *
     * @param obj = objet passé en paramètre (complètement libre).
     */
    @Override
    public void setObjectChanged(Object obj) {
        // Observable.notifyObservers does nothing unless the changed flag is set, so setChanged
        // must come first; the flag is cleared again once observers are notified.
        setChanged();
        notifyObservers(obj);
    }


    /**
     * Copies the current LTE RSSNR into the new cell infos only when theirs is missing, and fills
     * the singleton's shared signal strength only when that is missing too. Any exception, such as
     * a null along the getter chain, leaves both untouched.
     */
    private void insertValidSignalStrength(QSCellInfos qsCellInfos, QSCellularSignalStrength signalStrength) {

        try {
            if (qsCellInfos.getQsCellSignalStrength().getLteRssnr() == null && signalStrength != null) {
                qsCellInfos.getQsCellSignalStrength().setLteRssnr(signalStrength.getLteRssnr());
                if (QSSystemMetricsManager.getInstance().getQsCellularData().getSignalStrength().getLteRssnr() == null) {
                    QSSystemMetricsManager.getInstance().getQsCellularData().getSignalStrength().setLteRssnr(signalStrength.getLteRssnr());
                }
            }
        } catch (Exception e) {

        }

    }

    public QSCellularData getQsCellularData() {
        return qsCellularData;
    }


    /**
     * Reads the CA flag from the first extra present, "caindicator" before "4G+". It then
     * recomputes the technology, so LTE can turn into 126 or back, and notifies with
     * IS_CA_CHANGED.
     */
    private class CarrierAggregationBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.hasExtra("caindicator") == true) {
                qsCellularData.setCA(intent.getBooleanExtra("caindicator", false));
                setCellularEntities();
                setObjectChanged(MyUtils.IS_CA_CHANGED);
                return;

            }

            if (intent.hasExtra("4G+") == true) {

                qsCellularData.setCA(intent.getBooleanExtra("4G+", false));
                setCellularEntities();
                setObjectChanged(MyUtils.IS_CA_CHANGED);
                return;
            }

            //unknown context
            qsCellularData.setCA(false);
            setCellularEntities();
            setObjectChanged(MyUtils.IS_CA_CHANGED);
        }
    }

    private class MyPhoneStateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int _state, String incomingNumber) {
            Log.d("CellularMgr", ">>> onCallStateChanged ");
            // The state from the callback is stored, then init re-reads call, data and phone-type
            // state from TelephonyManager and recomputes the technology.
            qsCellularData.setCallState(_state);
            init();
        }

        @Override
        public void onCellLocationChanged(CellLocation _cellLocation) {
            Log.d("CellularMgr", ">>>>>>>>>>>>>> onCellLocationChanged , current suibId = " + currentSubId + "  listener hashcode = " + this.hashCode());
            setCellularEntities();
            // The location is stored even when null, but observers are notified only for a
            // non-null location.
            qsCellularData.setCellLocation(_cellLocation);

            if (_cellLocation != null) {
                setObjectChanged(_cellLocation);
            }

        }

        @Override
        public void onCellInfoChanged(List<CellInfo> cellInfo) {
            // Saved unconditionally, so a null or empty list replaces the previous one.
            savedAllCellInfo = cellInfo;

            if (cellInfo != null) {
                if (!cellInfo.isEmpty()) {

                    // Cell infos are rebuilt only above API 28; on older versions the list is
                    // saved but qsCellularData keeps its old cell infos.
                    if (Build.VERSION.SDK_INT > 28) {
                        QSCellularSignalStrength qsCellularSignalStrength = qsCellularData.getSignalStrength();
                        QSCellInfos qsCellInfos = new QSCellInfos(cellInfo);
                        insertValidSignalStrength(qsCellInfos, qsCellularSignalStrength);
                        qsCellularData.setCellInfos(qsCellInfos);
                    }


                }
            }

            // Observers get CELL_INFO_CHANGED on every callback, including null or empty lists.
            setObjectChanged(MyUtils.CELL_INFO_CHANGED);

        }

        @Override
        public void onServiceStateChanged(ServiceState _serviceState) {
            Log.d("CellularMgr", ">>> onServiceStateChanged ");
            // The technology is recomputed on every service-state callback, whether or not the
            // state changed.
            setCellularEntities();
            // The other fields are refreshed and observers notified only when the state code
            // differs from the stored one; roaming or channel changes under an unchanged state are
            // not recorded.
            if (qsCellularData.getServiceState() != _serviceState.getState()) {
                qsCellularData.setServiceState(_serviceState.getState());
                qsCellularData.setRoaming(_serviceState.getRoaming());
                qsCellularData.setChannelNumber(_serviceState.getChannelNumber());
                qsCellularData.setCellBandwidths(Arrays.toString(_serviceState.getCellBandwidths()));
                qsCellularData.setDuplexMode(QSDuplexMode.getQSDuplewModeFromAndroidDuplexMode(_serviceState.getDuplexMode()));
                qsCellularData.setManualSelected(_serviceState.getIsManualSelection());
                setObjectChanged(_serviceState);
            }
        }

        @Override
        public void onDataConnectionStateChanged(int state, int NetworkType) {
            Log.d("CellularMgr", ">>> onDataConnectionStateChanged state =" + state + "  networkType =" + NetworkType);
            setCellularEntities();
            // Observers receive the new state as an Integer, and only when it differs from the
            // stored one.
            if (qsCellularData.getDataConnectionState() != state) {
                qsCellularData.setDataConnectionState(state);
                setObjectChanged(state);
            }
        }

        @Override
        public void onDataActivity(int direction) {
            // Stored without recomputing or notifying observers.
            qsCellularData.setDataActivity(direction);
        }

        //info about subscription id change
        @Override
        public void onActiveDataSubscriptionIdChanged(int subId) {
            Log.d("CellularMgr", ">>> onActiveDataSubscriptionIdChanged : subId =" + subId);
            // init re-reads telephony state for the new subscription before observers receive a
            // two-element array holding SIM_CARD_CHANGED and the new subId.
            init();
            Object[] obj = {MyUtils.SIM_CARD_CHANGED, subId};
            setObjectChanged(obj);
        }
    }

}
