/*
 * Mutable bean holding one snapshot of device values: each field has a getter that returns it and
 * a setter that overwrites it, with no checks, conversion or derived values. The Build fields and
 * userAgent are plain Strings, the telephony fields are typed Object so each can carry either kind
 * of value, and the remaining four fields are the ICC card flag, the subscription id, the slot
 * index and the battery level. Unset fields keep their defaults: null for Strings and Objects,
 * false for the flag, -1 for the subscription id, null for the slot index and 0f for the battery
 * level.
 */
package melnenix.SystemMetrics.Job;

/**
 * Device values collected by QSDeviceManager: Build values, TelephonyManager values (each holding
 * the read value or a QSGenericError), subscription and battery level (percent).
 */
public class QSDeviceData {

    /**
     * The Build strings have no initializer, so each reads null until its setter runs; nothing in
     * this class fills them from android.os.Build by itself.
     */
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
    private String buildOSVERSION;
    private String buildOsVersionRelease;
    /**
     * userAgent is filled only through setUserAgent, like the Build strings, and stays null until
     * then.
     */
    private String userAgent;
    /**
     * The telephony fields start at null, so a reader has to test for null and then for the
     * runtime type, for example instanceof QSGenericError, before treating a value as the one
     * read.
     */
    private Object telephonyManagerDeviceId = null;
    private Object telephonyManagerDeviceSoftwareVersion = null;
    private Object telephonyManagerLine1Number = null;
    private Object telephonyManagerNetworkCountryIso = null;
    private Object telephonyManagerNetworkOperator = null;
    private Object telephonyManagerNetworkOperatorName = null;
    private Object telephonyManagerPhoneType = null;
    private Object telephonyManagerSimState = null;
    private Object telephonyManagerSimCountryIso = null;
    private Object telephonyManagerSimOperator = null;
    private Object telephonyManagerSimOperatorName = null;
    private Object telephonyManagerSimSerialNumber = null;
    private Object telephonyManagerSubscriberId = null;
    private Object telephonyManagerVoiceMailNumber = null;
    /**
     * A primitive boolean, so false stands both for a device without an ICC card and for a value
     * never set.
     */
    private boolean telephonyManagerHasIccCard = false;
    /**
     * -1 until setSubscriptionId runs; as an int it can never be null.
     */
    private int subscriptionId = -1;
    /**
     * Boxed Integer, so null (not set) stays distinct from slot 0.
     */
    private Integer slotIndex = null;
    /**
     * Battery level in percent as a float; 0f until set, which reads the same as a measured 0
     * percent.
     */
    private float batteryLevel = 0f;

    public String getBuildBOARD() {
        return buildBOARD;
    }

    public void setBuildBOARD(String buildBOARD) {
        this.buildBOARD = buildBOARD;
    }

    public String getBuildBOOTLOADER() {
        return buildBOOTLOADER;
    }

    public void setBuildBOOTLOADER(String buildBOOTLOADER) {
        this.buildBOOTLOADER = buildBOOTLOADER;
    }

    public String getBuildBRAND() {
        return buildBRAND;
    }

    public void setBuildBRAND(String buildBRAND) {
        this.buildBRAND = buildBRAND;
    }

    public String getBuildDEVICE() {
        return buildDEVICE;
    }

    public void setBuildDEVICE(String buildDEVICE) {
        this.buildDEVICE = buildDEVICE;
    }

    public String getBuildDISPLAY() {
        return buildDISPLAY;
    }

    public void setBuildDISPLAY(String buildDISPLAY) {
        this.buildDISPLAY = buildDISPLAY;
    }

    public String getBuildFINGERPRINT() {
        return buildFINGERPRINT;
    }

    public void setBuildFINGERPRINT(String buildFINGERPRINT) {
        this.buildFINGERPRINT = buildFINGERPRINT;
    }

    public String getBuildHARDWARE() {
        return buildHARDWARE;
    }

    public void setBuildHARDWARE(String buildHARDWARE) {
        this.buildHARDWARE = buildHARDWARE;
    }

    public String getBuildHOST() {
        return buildHOST;
    }

    public void setBuildHOST(String buildHOST) {
        this.buildHOST = buildHOST;
    }

    public String getBuildID() {
        return buildID;
    }

    public void setBuildID(String buildID) {
        this.buildID = buildID;
    }

    public String getBuildMANUFACTURER() {
        return buildMANUFACTURER;
    }

    public void setBuildMANUFACTURER(String buildMANUFACTURER) {
        this.buildMANUFACTURER = buildMANUFACTURER;
    }

    public String getBuildMODEL() {
        return buildMODEL;
    }

    public void setBuildMODEL(String buildMODEL) {
        this.buildMODEL = buildMODEL;
    }

    public String getBuildPRODUCT() {
        return buildPRODUCT;
    }

    public void setBuildPRODUCT(String buildPRODUCT) {
        this.buildPRODUCT = buildPRODUCT;
    }

    public String getBuildSERIAL() {
        return buildSERIAL;
    }

    public void setBuildSERIAL(String buildSERIAL) {
        this.buildSERIAL = buildSERIAL;
    }

    public String getBuildTAGS() {
        return buildTAGS;
    }

    public void setBuildTAGS(String buildTAGS) {
        this.buildTAGS = buildTAGS;
    }

    public String getBuildTYPE() {
        return buildTYPE;
    }

    public void setBuildTYPE(String buildTYPE) {
        this.buildTYPE = buildTYPE;
    }

    public String getBuildOSVERSION() {
        return buildOSVERSION;
    }

    public void setBuildOSVERSION(String buildOSVERSION) {
        this.buildOSVERSION = buildOSVERSION;
    }

    public String getBuildOsVersionRelease() {
        return buildOsVersionRelease;
    }

    public void setBuildOsVersionRelease(String buildOsVersionRelease) {
        this.buildOsVersionRelease = buildOsVersionRelease;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public Object getTelephonyManagerDeviceId() {
        return telephonyManagerDeviceId;
    }

    /**
     * Accepts any Object without a type check, so a value of an unexpected type is stored as is
     * and only shows up when a reader casts it.
     */
    public void setTelephonyManagerDeviceId(Object telephonyManagerDeviceId) {
        this.telephonyManagerDeviceId = telephonyManagerDeviceId;
    }

    public Object getTelephonyManagerDeviceSoftwareVersion() {
        return telephonyManagerDeviceSoftwareVersion;
    }

    public void setTelephonyManagerDeviceSoftwareVersion(Object telephonyManagerDeviceSoftwareVersion) {
        this.telephonyManagerDeviceSoftwareVersion = telephonyManagerDeviceSoftwareVersion;
    }

    public Object getTelephonyManagerLine1Number() {
        return telephonyManagerLine1Number;
    }

    public void setTelephonyManagerLine1Number(Object telephonyManagerLine1Number) {
        this.telephonyManagerLine1Number = telephonyManagerLine1Number;
    }

    public Object getTelephonyManagerNetworkCountryIso() {
        return telephonyManagerNetworkCountryIso;
    }

    public void setTelephonyManagerNetworkCountryIso(Object telephonyManagerNetworkCountryIso) {
        this.telephonyManagerNetworkCountryIso = telephonyManagerNetworkCountryIso;
    }

    public Object getTelephonyManagerNetworkOperator() {
        return telephonyManagerNetworkOperator;
    }

    public void setTelephonyManagerNetworkOperator(Object telephonyManagerNetworkOperator) {
        this.telephonyManagerNetworkOperator = telephonyManagerNetworkOperator;
    }

    public Object getTelephonyManagerNetworkOperatorName() {
        return telephonyManagerNetworkOperatorName;
    }

    public void setTelephonyManagerNetworkOperatorName(Object telephonyManagerNetworkOperatorName) {
        this.telephonyManagerNetworkOperatorName = telephonyManagerNetworkOperatorName;
    }

    public Object getTelephonyManagerPhoneType() {
        return telephonyManagerPhoneType;
    }

    public void setTelephonyManagerPhoneType(Object telephonyManagerPhoneType) {
        this.telephonyManagerPhoneType = telephonyManagerPhoneType;
    }

    public Object getTelephonyManagerSimState() {
        return telephonyManagerSimState;
    }

    public void setTelephonyManagerSimState(Object telephonyManagerSimState) {
        this.telephonyManagerSimState = telephonyManagerSimState;
    }

    public Object getTelephonyManagerSimCountryIso() {
        return telephonyManagerSimCountryIso;
    }

    public void setTelephonyManagerSimCountryIso(Object telephonyManagerSimCountryIso) {
        this.telephonyManagerSimCountryIso = telephonyManagerSimCountryIso;
    }

    public Object getTelephonyManagerSimOperator() {
        return telephonyManagerSimOperator;
    }

    public void setTelephonyManagerSimOperator(Object telephonyManagerSimOperator) {
        this.telephonyManagerSimOperator = telephonyManagerSimOperator;
    }

    public Object getTelephonyManagerSimOperatorName() {
        return telephonyManagerSimOperatorName;
    }

    public void setTelephonyManagerSimOperatorName(Object telephonyManagerSimOperatorName) {
        this.telephonyManagerSimOperatorName = telephonyManagerSimOperatorName;
    }

    public Object getTelephonyManagerSimSerialNumber() {
        return telephonyManagerSimSerialNumber;
    }

    public void setTelephonyManagerSimSerialNumber(Object telephonyManagerSimSerialNumber) {
        this.telephonyManagerSimSerialNumber = telephonyManagerSimSerialNumber;
    }

    public Object getTelephonyManagerSubscriberId() {
        return telephonyManagerSubscriberId;
    }

    public void setTelephonyManagerSubscriberId(Object telephonyManagerSubscriberId) {
        this.telephonyManagerSubscriberId = telephonyManagerSubscriberId;
    }

    public Object getTelephonyManagerVoiceMailNumber() {
        return telephonyManagerVoiceMailNumber;
    }

    public void setTelephonyManagerVoiceMailNumber(Object telephonyManagerVoiceMailNumber) {
        this.telephonyManagerVoiceMailNumber = telephonyManagerVoiceMailNumber;
    }

    /**
     * Named with get rather than is, but returns the same primitive flag; false when never set.
     */
    public boolean getTelephonyManagerHasIccCard() {
        return telephonyManagerHasIccCard;
    }

    public void setTelephonyManagerHasIccCard(boolean telephonyManagerHasIccCard) {
        this.telephonyManagerHasIccCard = telephonyManagerHasIccCard;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    /**
     * Stores any int without a check; passing -1 puts the field back to its unset default.
     */
    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    /**
     * May return null; assigning the result to an int unboxes it and throws NullPointerException
     * when no slot was set.
     */
    public Integer getSlotIndex() {
        return slotIndex;
    }

    public void setSlotIndex(Integer slotIndex) {
        this.slotIndex = slotIndex;
    }

    public float getBatteryLevel() {
        return batteryLevel;
    }

    /**
     * Stores the value without a range check, so the caller must already pass percent: 85f for a
     * battery at 85 percent is kept as is, and so would be a fraction such as 0.85f.
     */
    public void setBatteryLevel(float batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

}
