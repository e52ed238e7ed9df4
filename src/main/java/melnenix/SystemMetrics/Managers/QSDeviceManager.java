/*
 * Collects a device snapshot into one QSDeviceData object: build properties, telephony details
 * read through a shared TelephonyManager, and a battery percentage that is re-read at most once a
 * minute. The constructor sets the context, the static TelephonyManager and the data object, then
 * init fills every field, so those three must exist before init runs. When the default data
 * subscription changes, the registered listener rebinds the static TelephonyManager to the new
 * subscription, refills the telephony fields and, below Android Q, notifies java.util.Observer
 * instances. updateTelephonyEntities lets callers force the same rebind for a given subscription
 * id.
 */
package melnenix.SystemMetrics.Managers;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import melnenix.QOSI;
import melnenix.SystemMetrics.Interfaces.IObservableProtocole;
import melnenix.SystemMetrics.Job.QSDeviceData;
import melnenix.TestModule.Interfaces.IQSEventListener;
import melnenix.TestModule.Model.Exceptions.QSGenericError;
import melnenix.Utils.MyUtils;

/**
 * Extends java.util.Observable so the IObservableProtocole methods below can delegate to
 * addObserver, deleteObserver and notifyObservers; observers receive an Object[] payload from the
 * subscription listener.
 */
public class QSDeviceManager extends Observable implements  IObservableProtocole {


    //======================================================================================================
    //                 Static Parameters
    //======================================================================================================
    //
    static final String TAG = "QSDeviceManager";
    /**
     * Static, so every instance shares one manager: each constructor overwrites it, and a
     * subscription change seen by any instance rebinds it for all of them.
     */
    public static TelephonyManager mTelephonyManager;
    /**
     * Minimum gap in milliseconds between two battery reads in setBatteryEntities.
     */
    private static final long INTERVALL_BETWEEN_BATTERY_CHECK = 60 * 1000; // 1 minute
    private static final boolean DBG = false;

    /**
     * Attributes
     */
    SubscriptionManager.OnSubscriptionsChangedListener subscriptionsChangedListener = null;

    /**
     * Created empty with room for two entries in init; the lookup helper getSubscriptionBySubId
     * takes a list of this type.
     */
    private ArrayList<SubscriptionInfo> mSubscriptionsInfos;
    /**
     * Holds -1 only until init, which replaces it with the default data subscription id.
     */
    private int    currentSubscriptionId = -1;
    /**
     * Starts as the QSGenericError undefined marker and is returned as is by isDualSim; it is
     * typed Object so it can hold that marker.
     */
    private Object isDualSim             = QSGenericError.undefinedValue;

    private IQSEventListener eventListener = null;


    /**
     * Starts at construction time, but the first read is forced by firstBatteryCheck, so this
     * start value never delays the first battery reading.
     */
    private long lastBatteryCallMillis = System.currentTimeMillis();
    private boolean firstBatteryCheck = true;
    //======================================================================================================
    //                 Device
    //======================================================================================================
    private String buildBOARD;
    private String buildBOOTLOADER;
    private String buildBRAND;
    private String buildDEVICE;
    private String buildDISPLAY;
    private String buildFINGERPRINT;
    private String buildHARDWARE;
    private String buildHOST;
    private String buildID;
    private String buildMANUFACTURER;
    private String buildMODEL;
    private String buildPRODUCT;
    private String buildSERIAL;
    private String buildTAGS;
    private String buildTYPE;
    private int    buildOSVERSION;
    private String buildOSVersionRelease;


    private String  userAgent;

    //======================================================================================================
    //                 Variables
    //======================================================================================================
    Context mContext;
    QSDeviceData qsDeviceData;

    SubscriptionManager subscriptionManager;

    //======================================================================================================
    //                 QSDataObserverInterfaces
    //======================================================================================================

    //**********************************************************************************************
    //* Method Name	: getEventListener
    //**********************************************************************************************

    public IQSEventListener getEventListener() {
        return eventListener;
    }

    //**********************************************************************************************
    //* Method Name	: setEventListener
    //**********************************************************************************************
    public void setEventListener(IQSEventListener eventListener) {
        this.eventListener = eventListener;
    }
    //**********************************************************************************************
    //* Method Name	: removeEventListener
    //**********************************************************************************************
    public boolean removeEventListener() {
        // Returns false when no listener was set, so callers can tell whether anything was
        // removed.
        if (eventListener == null) {
            return false;
        }
        eventListener = null;
        return true;
    }

    @Override
    public void setObserver(Observer obs) {
        this.addObserver(obs);
    }

    @Override
    public void removeObserver(Observer obs) {
        this.deleteObserver(obs);
    }

    @Override
    public void setObjectChanged(Object object) {
        // java.util.Observable.notifyObservers does nothing unless the changed flag is set, so
        // setChanged must come first; notifyObservers clears the flag again afterwards.
        setChanged();
        notifyObservers(object);
    }


    private void init() {

        // empty list
        mSubscriptionsInfos = new ArrayList<>(2);
        // The subscription manager is fetched before the id lookup and the listener registration,
        // because both take it as an argument.
        subscriptionManager = (SubscriptionManager) mContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        setCurrentSubscriptionId(subscriptionManager);
        // Runs before any telephony field is read, so the rest of init starts from the current
        // subscription id.
        setIsDualSim();

        // Any exception during registration is swallowed, so construction still completes; the
        // instance then simply receives no subscription-change callbacks.
        try {
            registerSubscritionChangedListener(subscriptionManager);
        }catch(Exception e){
        }


        // Build values are fixed for the life of the process, so they are read only here, while
        // telephony and battery values can be refreshed later.
        setBuildBOARD();
        setBuildBOOTLOADER();
        setBuildBRAND();
        setBuildDEVICE();
        setBuildDISPLAY();
        setBuildFINGERPRINT();
        setBuildHARDWARE();
        setBuildHOST();
        setBuildID();
        setBuildMANUFACTURER();
        setBuildMODEL();
        setBuildPRODUCT();
        setBuildSERIAL();
        setBuildTAGS();
        setBuildTYPE();
        setBuildOSVERSION();
        setBuildOsVersionRelease();

        // Reads through the static mTelephonyManager, which the constructor assigns before calling
        // init; the same method is rerun after every subscription change.
        setTelephonyEntities();
        setBatteryEntities();
    }

    /**
     * Refreshes every telephony-backed field of qsDeviceData from the current mTelephonyManager.
     * Each setter catches its own failures, so one failing query does not stop the others.
     */
    void setTelephonyEntities(){
        setTelephonyManagerDeviceId();
        setTelephonyManagerDeviceSoftwareVersion();
        setTelephonyManagerLine1Number();
        setTelephonyManagerPhoneType();
        setTelephonyManagerSimCountryIso();
        setTelephonyManagerSimOperator();
        setTelephonyManagerSimOperatorName();
        setTelephonyManagerSimSerialNumber();
        setTelephonyManagerSimState();
        setTelephonyManagerSubscriberId();
        setTelephonyManagerVoiceMailAlphaTag();
        setTelephonyManagerVoiceMailNumber();
        setTelephonyManagerHasIccCard();
        setTelephonyManagerNetworkOperator();
        setTelephonyManagerNetworkOperatorName();
        setTelephonyManagerNetworkCountryIso();
    }

    void setBatteryEntities(){
        // Reads only on the first call or when more than a minute has passed. For example, with
        // the last read at 0 ms, a call at 30000 ms gives 30000 - 0 - 60000 < 0 and is skipped,
        // while a call at 61000 ms gives 1000 > 0 and reads again.
        if (firstBatteryCheck || ((System.currentTimeMillis() - lastBatteryCallMillis - INTERVALL_BETWEEN_BATTERY_CHECK) > 0) ) {
            firstBatteryCheck = false;

            // The timestamp is taken before the read, so a read that returns nothing still starts
            // a new one-minute wait.
            lastBatteryCallMillis = System.currentTimeMillis();
            // The sticky battery broadcast holds the last level; a null receiver only reads it.
            Intent batteryStatus = mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (batteryStatus != null) {
                int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // Converts the raw level to a percentage, for example level 45 on scale 50 gives
                // 45 * 100 / 50 = 90.0. Missing extras (-1) or a zero scale leave the previous
                // stored level untouched.
                if (level >= 0 && scale > 0) qsDeviceData.setBatteryLevel(level * 100f / scale);
            }
        }
    }

    public QSDeviceManager(Context context) {
        this.mContext = context;
        // Assigned before init because init reads telephony fields through this manager.
        mTelephonyManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // Must exist before init, since every setter called from init writes into it.
        qsDeviceData = new QSDeviceData();
        init();
    }
    //**********************************************************************************************
    //* Method Name	: getQsDeviceData
    //**********************************************************************************************
    /**
     * To get data collected by the QSDeviceManager
     *
     * @return QSDeviceData object
     */
    public QSDeviceData getQsDeviceData() {
        // Refreshes the battery level, subject to the one-minute gap, on every call, then returns
        // the same object created in the constructor, so callers holding it see later updates.
        setBatteryEntities();
        return qsDeviceData;
    }
    //**********************************************************************************************
    //* Method Name	: get / set build values and userAgent
    //**********************************************************************************************

    public String getBuildBOARD() {
        return buildBOARD;
    }

    private void setBuildBOARD() {
        // Each build setter assigns the field and passes the same value to qsDeviceData in one
        // expression, so the getter and the data object always agree.
        qsDeviceData.setBuildBOARD(this.buildBOARD = Build.BOARD);
    }

    public String getBuildBOOTLOADER() {
        return buildBOOTLOADER;
    }

    private void setBuildBOOTLOADER() {
        qsDeviceData.setBuildBOOTLOADER(this.buildBOOTLOADER = Build.BOOTLOADER);
    }

    public String getBuildBRAND() {
        return buildBRAND;
    }

    private void setBuildBRAND() {
        qsDeviceData.setBuildBRAND(this.buildBRAND = Build.BRAND);
    }

    public String getBuildDEVICE() {
        return buildDEVICE;
    }

    private void setBuildDEVICE() {
        qsDeviceData.setBuildDEVICE(this.buildDEVICE = Build.DEVICE);
    }

    public String getBuildDISPLAY() {
        return buildDISPLAY;
    }

    private void setBuildDISPLAY() {
        qsDeviceData.setBuildDISPLAY(this.buildDISPLAY = Build.DISPLAY);
    }

    public String getBuildFINGERPRINT() {
        return buildFINGERPRINT;
    }

    private void setBuildFINGERPRINT() {
        qsDeviceData.setBuildFINGERPRINT(this.buildFINGERPRINT = Build.FINGERPRINT);
    }

    public String getBuildHARDWARE() {
        return buildHARDWARE;
    }

    private void setBuildHARDWARE() {
        qsDeviceData.setBuildHARDWARE(this.buildHARDWARE = Build.HARDWARE);
    }

    public String getBuildHOST() {
        return buildHOST;
    }

    private void setBuildHOST() {
        qsDeviceData.setBuildHOST(this.buildHOST = Build.HOST);
    }

    public String getBuildID() {
        return buildID;
    }

    private void setBuildID() {
        qsDeviceData.setBuildID(this.buildID = Build.ID);
    }

    public String getBuildMANUFACTURER() {
        return buildMANUFACTURER;
    }

    private void setBuildMANUFACTURER() {
        qsDeviceData.setBuildMANUFACTURER(this.buildMANUFACTURER = Build.MANUFACTURER);
    }

    public String getBuildMODEL() {
        return buildMODEL;
    }

    private void setBuildMODEL() {
        qsDeviceData.setBuildMODEL(this.buildMODEL = Build.MODEL);
    }

    public String getBuildPRODUCT() {
        return buildPRODUCT;
    }

    private void setBuildPRODUCT() {
        qsDeviceData.setBuildPRODUCT(this.buildPRODUCT = Build.PRODUCT);
    }

    public String getBuildSERIAL() {
        return buildSERIAL;
    }

    private void setBuildSERIAL() {
        qsDeviceData.setBuildSERIAL(this.buildSERIAL = Build.SERIAL);
    }

    public String getBuildTAGS() {
        return buildTAGS;
    }

    private void setBuildTAGS() {
        qsDeviceData.setBuildTAGS(this.buildTAGS = Build.TAGS);
    }

    public String getBuildTYPE() {
        return buildTYPE;
    }

    private void setBuildTYPE() {
        qsDeviceData.setBuildTYPE(this.buildTYPE = Build.TYPE);
    }

    public int getBuildOSVERSION() {
        return buildOSVERSION;
    }

    private void setBuildOSVERSION() {
        this.buildOSVERSION = android.os.Build.VERSION.SDK_INT;
        // The SDK level is kept as an int here but stored as text in qsDeviceData, for example 29
        // becomes "29".
        qsDeviceData.setBuildOSVERSION(""+ buildOSVERSION);
    }

    private void setBuildOsVersionRelease() {
        this.buildOSVersionRelease = android.os.Build.VERSION.RELEASE;
        qsDeviceData.setBuildOsVersionRelease(buildOSVersionRelease);
    }

    public String getBuildOsVersionRelease() {
        return buildOSVersionRelease;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String _userAgent) {
        // The only place userAgent is assigned, so getUserAgent returns null until a caller
        // supplies one.
        qsDeviceData.setUserAgent(this.userAgent = _userAgent);
    }

    //**********************************************************************************************
    //* Method Name	: get / set dualSim and SubscriptionId
    //**********************************************************************************************

    public Object isDualSim() {
        return isDualSim;
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void getSIMInfo() {
    }

    private void setIsDualSim() {
    }

    private void setCurrentSubscriptionId(SubscriptionManager subscriptionManager) {
        // Logs the old and the new id before the field is overwritten, so both values appear in
        // the trace.
        Log.d(TAG,"OLD  SIM subId =====>"+ currentSubscriptionId+" NEW active Subid ======>"+SubscriptionManager.getDefaultDataSubscriptionId());
        // Uses the system default data subscription rather than anything the passed manager
        // reports, so the result depends only on the system setting.
        currentSubscriptionId = SubscriptionManager.getDefaultDataSubscriptionId();
        qsDeviceData.setSubscriptionId(currentSubscriptionId);
        // SubscriptionManager.getSlotIndex exists only from Android Q on, so on older releases the
        // slot index in qsDeviceData is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        qsDeviceData.setSlotIndex(SubscriptionManager.getSlotIndex(currentSubscriptionId));
    }

    public int getCurrentSubscriptionId(){
        return currentSubscriptionId;
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void showWhatChangedInSimInfo() {
        SubscriptionManager subscriptionManager = (SubscriptionManager) mContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        Log.e(TAG,"no active subscriptionInfoList, check SIM Card!");
    }

    /**
     * List through subscriptions and return the SubscritionInfo that match the subId
     * @param items
     * @param subId
     * @return the element of the items list,
     *          null if no match was found
     */
    @TargetApi(Build.VERSION_CODES.O)
    private SubscriptionInfo getSubscriptionBySubId(ArrayList<SubscriptionInfo> items, int subId) {
        // Linear scan that returns the first entry whose id matches, or null after logging when
        // none matches or the list is empty.
        for ( SubscriptionInfo s : items ) {
            if (s.getSubscriptionId() == subId) return s;
        }
        Log.e(TAG,"NO MATCH, sorry");
        return null;
    }

    /**
     * On subscription changes, replace the telephonyManager with one for the current subscription.
     *
     * @param subscriptionManager
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private void registerSubscritionChangedListener(final SubscriptionManager subscriptionManager) {

        // The listener is built only once and then reused, so the instance passed to remove in
        // unregisterSubscriptionChangedListener is the same one that was added.
        if (subscriptionsChangedListener == null) {
            subscriptionsChangedListener = new SubscriptionManager.OnSubscriptionsChangedListener() {
                @Override
                public void onSubscriptionsChanged() {
                    Log.i(TAG, "Subscriptions changed");

                    // The subscription id is re-read only when a manager was supplied; the rebind
                    // below then uses whatever id is current.
                    if (subscriptionManager != null) {

                        getSIMInfo();
                        showWhatChangedInSimInfo();
                        setCurrentSubscriptionId(subscriptionManager);
                    }

                    // Override the mTelephony manager with new active subscription
                    mTelephonyManager = mTelephonyManager.createForSubscriptionId(getCurrentSubscriptionId());
                    setTelephonyEntities();
                    // From Android Q on this listener refreshes the data but sends no observer
                    // notification.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        // event code 117 with the new subscription id
                        Object[] args = {MyUtils.SIM_CARD_CHANGED, getCurrentSubscriptionId()};
                        // Observers receive an Object[] of two elements: the
                        // MyUtils.SIM_CARD_CHANGED code first, then the subscription id as an
                        // Integer.
                        setObjectChanged(args);
                    }
                }
            };
        }
        subscriptionManager.addOnSubscriptionsChangedListener( subscriptionsChangedListener );
    }

    private void unregisterSubscriptionChangedListener(final SubscriptionManager subscriptionManager) {

        // Does nothing if no listener was ever created.
        if (subscriptionsChangedListener != null)
            subscriptionManager.removeOnSubscriptionsChangedListener(subscriptionsChangedListener);
    }

    //**********************************************************************************************
    //* Method Name	: setTelephonyManagerXXX
    //**********************************************************************************************

    /**
     * Get unique ID from serial plus android_id
     */
    private void setTelephonyManagerDeviceId() {
        // Pro apps build the id from the serial plus ANDROID_ID; other apps take it from
        // MyUtils.deviceIdentifier.
        if (QOSI.isProApp()) {
            try {
                // Computed only while no id is stored, so later refreshes after a subscription
                // change keep the first value.
                if (qsDeviceData.getTelephonyManagerDeviceId() == null) {
                    try {
                        qsDeviceData.setTelephonyManagerDeviceId(Build.SERIAL + Settings.Secure.getString(mContext.getContentResolver(),
                                Settings.Secure.ANDROID_ID));
                    } catch (Exception e) {
                        // On failure the error marker is stored and then read back so the
                        // exception text can be appended to it.
                        qsDeviceData.setTelephonyManagerDeviceId(QSGenericError.catchedError);
                        qsDeviceData.setTelephonyManagerDeviceId(qsDeviceData.getTelephonyManagerDeviceId() + e.toString());
                    }
                }
            } catch (Exception e) {
                qsDeviceData.setTelephonyManagerDeviceId(QSGenericError.catchedError);
                qsDeviceData.setTelephonyManagerDeviceId(qsDeviceData.getTelephonyManagerDeviceId() + " " + e.toString());
            }
        } else { // call the complete unique ID
            Context cx = QOSI.getApplicationContext();
            // Falls back to this manager's own context when QOSI returns no application context.
            if (cx == null) cx = mContext;
            qsDeviceData.setTelephonyManagerDeviceId(MyUtils.deviceIdentifier(cx));
        }
    }

    private void setTelephonyManagerDeviceSoftwareVersion() {
        // Only non-pro apps get the permission-denied marker; for pro apps nothing is written here
        // and qsDeviceData keeps whatever it already holds.
        if(!QOSI.isProApp()) {
            qsDeviceData.setTelephonyManagerDeviceSoftwareVersion(QSGenericError.permissionDenied);
        }
    }


    private void setTelephonyManagerLine1Number() {
        if(!QOSI.isProApp()) {
            qsDeviceData.setTelephonyManagerLine1Number(QSGenericError.permissionDenied);
        }
    }


    private void setTelephonyManagerNetworkCountryIso(){
        try{
            // Each network and SIM setter below follows the same pattern: on an exception it
            // stores the QSGenericError marker and then appends a space and the exception text,
            // read back from qsDeviceData.
            qsDeviceData.setTelephonyManagerNetworkCountryIso(mTelephonyManager.getNetworkCountryIso());
        } catch (Exception e) {
            qsDeviceData.setTelephonyManagerNetworkCountryIso(QSGenericError.catchedError);
            qsDeviceData.setTelephonyManagerNetworkCountryIso
                    (qsDeviceData.getTelephonyManagerNetworkCountryIso()+" "+e.toString());
        }
    }


    /**
     * MCC + MNC (mobile country code + mobile network code) of the provider of the network.
     */

    private void setTelephonyManagerNetworkOperator(){
        try{
            qsDeviceData.setTelephonyManagerNetworkOperator(mTelephonyManager.getNetworkOperator());
        } catch (Exception e) {
            qsDeviceData.setTelephonyManagerNetworkOperator(QSGenericError.catchedError);
            qsDeviceData.setTelephonyManagerNetworkOperator
                    (qsDeviceData.getTelephonyManagerNetworkOperator()+" "+e.toString());
        }
    }


    /**
     *           Retrieves the operator name as set by the operator MCC network
     */

    private void setTelephonyManagerNetworkOperatorName(){
        try{
            qsDeviceData.setTelephonyManagerNetworkOperatorName(mTelephonyManager.getNetworkOperatorName());
        } catch (Exception e) {
            qsDeviceData.setTelephonyManagerNetworkOperatorName(QSGenericError.catchedError);
            qsDeviceData.setTelephonyManagerNetworkOperatorName
                    (qsDeviceData.getTelephonyManagerNetworkOperatorName()+" "+e.toString());
        }
    }

    /**
     * Get the type of the phone:
     {@link android.telephony.TelephonyManager#PHONE_TYPE_NONE},
     {@link android.telephony.TelephonyManager#PHONE_TYPE_GSM},
     {@link android.telephony.TelephonyManager#PHONE_TYPE_CDMA}
     */
    private void setTelephonyManagerPhoneType() {
        try{
            qsDeviceData.setTelephonyManagerPhoneType(mTelephonyManager.getPhoneType());
        } catch (Exception e){
            // Unlike the string fields, phone type stores the bare marker with no exception text.
            qsDeviceData.setTelephonyManagerPhoneType(QSGenericError.catchedError);
        }
    }



    private void setTelephonyManagerSimState(){
        try {
            qsDeviceData.setTelephonyManagerSimState(mTelephonyManager.getSimState());
        } catch (Exception e){
            // Stores the bare error marker with no exception text, the same as phone type.
            qsDeviceData.setTelephonyManagerSimState(QSGenericError.catchedError);
        }
    }


    /**
     * Stores the ISO country code equivalent of the SIM provider's country code
     */
    private void setTelephonyManagerSimCountryIso(){

        try{
            qsDeviceData.setTelephonyManagerSimCountryIso(mTelephonyManager.getSimCountryIso());
        } catch (Exception e){
            qsDeviceData.setTelephonyManagerSimCountryIso(QSGenericError.catchedError);
            qsDeviceData.setTelephonyManagerSimCountryIso(qsDeviceData
                    .getTelephonyManagerSimCountryIso()+" "+e.toString());
        }

    }


    /**
     * Stores the MCC+MNC (mobile country code + mobile network code) of the provider of the SIM.
     */

    private void setTelephonyManagerSimOperator(){
        try{
            qsDeviceData.setTelephonyManagerSimOperator(mTelephonyManager.getSimOperator());
        } catch (Exception e) {
            qsDeviceData.setTelephonyManagerSimOperator(QSGenericError.catchedError);
            qsDeviceData.setTelephonyManagerSimOperator(qsDeviceData
                    .getTelephonyManagerSimOperator()+" "+e.toString());
        }
    }



    /**
     * Stores the Service Provider Name (SPN).
     */

    private void setTelephonyManagerSimOperatorName(){
        try{
            qsDeviceData.setTelephonyManagerSimOperatorName(mTelephonyManager.getSimOperatorName());
        } catch (Exception e){
            qsDeviceData.setTelephonyManagerSimOperatorName(QSGenericError.catchedError);
            qsDeviceData.setTelephonyManagerSimOperatorName(qsDeviceData
                    .getTelephonyManagerSimOperatorName()+" "+e.toString());
        }
    }

    /**
     * Marks the SIM serial number as denied when not a pro app
     */
    private void setTelephonyManagerSimSerialNumber() {
        if (!QOSI.isProApp()) {
            qsDeviceData.setTelephonyManagerSimSerialNumber(QSGenericError.permissionDenied);
        }
    }

    /**
     * Marks the subscriber id as denied when not a pro app, or as an error
     * from Android Q on when android_id is not available.
     */
    private void setTelephonyManagerSubscriberId() {
        // Non-pro apps get the denied marker. For pro apps from Android Q on, the error marker is
        // stored only when android_id reads as null; otherwise nothing is written here.
        if (!QOSI.isProApp()) {
            qsDeviceData.setTelephonyManagerSubscriberId(QSGenericError.permissionDenied);
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String startId = Settings.Secure.getString(mContext.getContentResolver(), "android_id");
                if (startId == null) {
                    qsDeviceData.setTelephonyManagerSubscriberId(QSGenericError.catchedError);
                }
            }
        }
    }

    private void setTelephonyManagerVoiceMailAlphaTag() {
    }

    private void setTelephonyManagerVoiceMailNumber() {
        if (!QOSI.isProApp()) {
            qsDeviceData.setTelephonyManagerVoiceMailNumber(QSGenericError.permissionDenied);
        }
    }


    private void setTelephonyManagerHasIccCard(){
        try {
            qsDeviceData.setTelephonyManagerHasIccCard(mTelephonyManager.hasIccCard());
        } catch (Exception e){
            // A failed query is reported as no card present rather than as an error marker.
            qsDeviceData.setTelephonyManagerHasIccCard(false); // default hasIccCard = false
        }
    }


    private void traceEvent( String msg ){
        // Forwards the message to the event listener when one is set; otherwise it only logs, so
        // the event is lost.
        if (eventListener != null) {
            eventListener.traceEvent(msg);
        } else
            Log.e(TAG,"cannot trace event because listener is null");
    }
    //**********************************************************************************************
    //**********************************************************************************************
    //* Method Name	: updateTelephonyEntities()
    //**********************************************************************************************
    //**********************************************************************************************
    /**
     *  If there is a new subscription Id overwrite mTelephonyManager with new values
     * @param newSubId
     */
    public void updateTelephonyEntities(int newSubId) {

        Log.d(TAG, "updateTelephonyEntities : currentSubID = "+ currentSubscriptionId + "  new = "+newSubId);
        // Rebinds only when a manager exists and the id differs. For example, current 1 and new 2
        // rebinds to subscription 2, while a new id equal to the current one skips straight to the
        // refresh.
        if (mTelephonyManager != null && newSubId != currentSubscriptionId) { // new subId
            currentSubscriptionId = newSubId;
            // Derives the new manager from the shared static one, so the change also applies to
            // every other user of mTelephonyManager.
            mTelephonyManager =  mTelephonyManager.createForSubscriptionId(currentSubscriptionId);
            qsDeviceData.setSubscriptionId(currentSubscriptionId);
            // As in setCurrentSubscriptionId, the slot index is updated only from Android Q on,
            // because getSlotIndex needs that release.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                qsDeviceData.setSlotIndex(SubscriptionManager.getSlotIndex(newSubId));
        }
        // Runs whether or not the id changed, so a call with the current id still refreshes every
        // telephony field; unlike the listener, this path notifies no observers.
        setTelephonyEntities();
    }

	
}
