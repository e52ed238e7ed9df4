/*
 * Radio and link technologies, each with a bit value made of type bits, a generation bit and low
 * bits specific to the techno. QSNetworkFamily.getBestFamily can therefore OR several of these
 * values and still read the mix. This enum converts Android TelephonyManager network types into
 * technos, classifies a techno as cellular, wifi or neither, and maps it to a family. It also
 * finds a techno again from its value through a table filled once when the enum class loads.
 */
package melnenix.TestModule.Model;

import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import melnenix.SystemMetrics.Job.QSNetworkData;
import melnenix.SystemMetrics.Managers.CurrentNetworkState;

public enum QSNetworkTechno {

    // generation 2G
    gprs(0x110001), gsm(0x110002), edge(0x110004), cdma(0x110008), iden(0x110010),

    // generation 3G
    xrtt(0x120001), umts(0x120002), evdo0(0x120004), evdoA(0x120008), evdoB(0x120010), hsdpa(0x120020), hsupa(0x120040),hspa(0x120080), hspap(0x120100), ehrpd(0x120200), tdcdma(0x120400),

    // generation 4G
    lte(0x140001), lteAdvance(0x140002),

    //generation 5G
    nr(0x180004),  nr_nsa(0x180008),

    // wifi
    wifi(0x200001), iwlan(0x200002),
    /**
     * The wifi sub-kinds add the 0x80 bit to the wifi base of 0x200000, so wifi_adsl is 0x200081,
     * wifi_fiber is 0x200082, and so on.
     */
    wifi_adsl(0x200081), wifi_fiber(0x200082), wifi_rtc(0x200084), wifi_other(0x200088),

    // ethernet
    ethernet(0x800000),

    // misc.
    unhandled(0x400001), notAvailable(0x400002);

    private int value;
    /**
     * Static fields initialize in source order after the enum constants, so this map exists before
     * the static block below fills it.
     */
    private static final Map<Integer,QSNetworkTechno> lookup = new HashMap<Integer,QSNetworkTechno>();

    QSNetworkTechno(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unlike QSNetworkFamily.getFamilyFromTechno, iwlan falls to the default here and, like
     * notAvailable and unhandled, gives unknownFamily. A null techno throws NullPointerException
     * from the switch.
     */
    public static QSNetworkFamily getFamily(final QSNetworkTechno networkTechno)
    {
        QSNetworkFamily qsNetworkFamily = QSNetworkFamily.unknownFamily;

        switch(networkTechno)
        {
            case cdma:
            case edge:
            case gprs:
            case iden:
            case gsm:
                qsNetworkFamily = QSNetworkFamily._2GFamily;
                break;

            case ehrpd:
            case evdo0:
            case evdoA:
            case evdoB:
            case hspap:
            case hsdpa:
            case hspa:
            case hsupa:
            case tdcdma:
            case umts:
            case xrtt:
                qsNetworkFamily = QSNetworkFamily._3GFamily;
                break;

            case lte:
            case lteAdvance:
                qsNetworkFamily = QSNetworkFamily._4GFamily;
                break;

            case nr:
            case nr_nsa:
                qsNetworkFamily = QSNetworkFamily._5GFamily;
                break;

            case wifi:
            case wifi_adsl:
            case wifi_fiber:
            case wifi_other:
            case wifi_rtc:
                qsNetworkFamily = QSNetworkFamily.wifiFamily;
                break;

            case ethernet:
                qsNetworkFamily = QSNetworkFamily.ethernetFamily;
                break;

            case notAvailable:
            case unhandled:
                qsNetworkFamily = QSNetworkFamily.unknownFamily;
                break;

            default:
                qsNetworkFamily = QSNetworkFamily.unknownFamily;
                break;
        }

        return qsNetworkFamily;
    }

    /**
     * True for every 2G to 5G techno; wifi, iwlan, ethernet, unhandled and notAvailable give
     * false.
     */
    public boolean isCellular() {
        switch(this) {
            case cdma:
            case edge:
            case gprs:
            case iden:
            case gsm:
            case ehrpd:
            case evdo0:
            case evdoA:
            case evdoB:
            case hspap:
            case hsdpa:
            case hspa:
            case hsupa:
            case tdcdma:
            case umts:
            case xrtt:
            case lte:
            case lteAdvance:
            case nr:
            case nr_nsa:
                return true;
            default:
                return false;
        }
    }

    /**
     * iwlan is not counted as wifi here, even though its value carries the wifi type bits.
     */
    public boolean isWifi() {
        switch(this) {
            case wifi:
            case wifi_adsl:
            case wifi_fiber:
            case wifi_other:
            case wifi_rtc:
                return true;
            default:
                return false;
        }
    }

    /**
     * So ethernet, iwlan, unhandled and notAvailable all count as unknown.
     */
    public boolean isUnknown() {
        return ((!isCellular() && ! isWifi()));
    }

    // looks the techno up by its value, not by its enum ordinal
    public static QSNetworkTechno fromOrdinal(int ordinal)
    {
        // A value that matches no techno gives null, since the map has no entry for it.
        return QSNetworkTechno.lookup.get(ordinal);
    }

    public static QSNetworkFamily getBestFamilyFromAlltechnos(int networkTechnos)
    {
        return null;
    }

    static {
        for(QSNetworkTechno techno : QSNetworkTechno.values())
        {
            // All values are distinct, so no entry overwrites another.
            lookup.put(techno.getValue(), techno);
        }
    }

    /**
     * Converts an Android network type code; codes with no case here give unhandled, and
     * NETWORK_TYPE_UNKNOWN is resolved against the current network state.
     */
    public static QSNetworkTechno getQSTechnoFromAndroidTechno(int nettype)
    {
        QSNetworkTechno technoResult;

        switch(nettype)
        {
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            {
                // An unknown mobile type is read as wifi when QSNetworkData reports the device on
                // wifi, and as notAvailable otherwise.
                if (QSNetworkData.INSTANCE.getCurrentNetworkState() == CurrentNetworkState.WIFI)
                {
                    technoResult = QSNetworkTechno.wifi;
                }
                else
                {
                    Log.i("getQSTechnoFromAndroid", "UNKNOWN TECHNO");
                    technoResult = QSNetworkTechno.notAvailable;
                }
                break;
            }

            case TelephonyManager.NETWORK_TYPE_GPRS:
                technoResult = QSNetworkTechno.gprs;
                break;

            case TelephonyManager.NETWORK_TYPE_GSM:
                technoResult = QSNetworkTechno.gsm;
                break;

            case TelephonyManager.NETWORK_TYPE_EDGE:
                technoResult = QSNetworkTechno.edge;
                break;

            case TelephonyManager.NETWORK_TYPE_CDMA:
                technoResult = QSNetworkTechno.cdma;
                break;

            case TelephonyManager.NETWORK_TYPE_IDEN:
                technoResult = QSNetworkTechno.iden;
                break;


            case TelephonyManager.NETWORK_TYPE_UMTS:
                technoResult = QSNetworkTechno.umts;
                break;

            case TelephonyManager.NETWORK_TYPE_1xRTT:
                technoResult = QSNetworkTechno.xrtt;
                break;

            case TelephonyManager.NETWORK_TYPE_HSPA:
                technoResult = QSNetworkTechno.hspa;
                break;

            case TelephonyManager.NETWORK_TYPE_EHRPD:
                technoResult = QSNetworkTechno.ehrpd;
                break;

            case TelephonyManager.NETWORK_TYPE_HSPAP:
                technoResult = QSNetworkTechno.hspap;
                break;

            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                technoResult = QSNetworkTechno.evdo0;
                break;

            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                technoResult = QSNetworkTechno.evdoA;
                break;

            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                technoResult = QSNetworkTechno.evdoB;
                break;

            case TelephonyManager.NETWORK_TYPE_HSDPA:
                technoResult = QSNetworkTechno.hsdpa;
                break;

            case TelephonyManager.NETWORK_TYPE_HSUPA:
                technoResult = QSNetworkTechno.hsupa;
                break;

            case TelephonyManager.NETWORK_TYPE_LTE:
                technoResult = QSNetworkTechno.lte;
                break;

            case TelephonyManager.NETWORK_TYPE_IWLAN:
                technoResult = QSNetworkTechno.iwlan;
                break;

            // LTE carrier aggregation (hidden platform constant), plus custom LTE-advanced code
            case 19:
            case 125:
                technoResult = QSNetworkTechno.lteAdvance;
                break;

            case TelephonyManager.NETWORK_TYPE_NR:
                technoResult = QSNetworkTechno.nr;
                break;

            // custom code for non-standalone 5G
            case 126:
                technoResult = QSNetworkTechno.nr_nsa;
                break;

            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                technoResult = QSNetworkTechno.tdcdma;
                break;

            default:
                technoResult = QSNetworkTechno.unhandled;
                break;
        }

        return technoResult;
    }
}
