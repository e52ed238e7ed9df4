/*
 * Network families (wired, wifi, cellular and the 2G to 5G generations, plus unknown,
 * not-available and isho) with their bit values. The methods here turn a string, a single techno
 * or a set of technos seen over time into one family. getBestFamily ORs the QSNetworkTechno values
 * of the set together and reads the combined type and generation bits, laid out as the masks below
 * describe. The string helpers convert in both directions, and fromOrdinal indexes the cached
 * declaration order.
 */
package melnenix.TestModule.Model;

import android.util.Log;

import java.util.HashSet;

public enum QSNetworkFamily {

    ethernetFamily(0x800000), isho(0x400000), cellularFamily(0x80000), wifiFamily(0x100000), unknownFamily(0x200000), notavailableFamily(0x200001),

    _2GFamily(0x08000), _3GFamily(0x10000), _4GFamily(0x20000), _5GFamily(0x40000);

    /**
     * These masks apply to QSNetworkTechno values. cellularFamilyBitMask keeps the generation bit,
     * 0x10000 for 2G up to 0x80000 for 5G. networktypeBitMask keeps the type bits: 0x100000 on
     * every cellular techno and 0x200000 on the wifi ones. hspaBitMask covers the hsdpa, hsupa and
     * hspa low bits, evdoBitMask covers the three evdo ones, and singleTechnoBitMask covers the
     * low 16 bits.
     */
    public static final int cellularFamilyBitMask = 0xF0000, networktypeBitMask = 0x1F00000, hspaBitMask = 0xe0, evdoBitMask = 0x1c, singleTechnoBitMask = 0xffff;
    private int value;
    /**
     * Cached once because values() returns a new array on each call.
     */
    private static QSNetworkFamily[] allValues = values();

    QSNetworkFamily(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unmatched strings give unknownFamily, and "DEFAULT" gives cellularFamily. A null string
     * throws NullPointerException from the switch. "CELLULAR", which getStringFromFamily produces,
     * has no case here, so it reads back as unknownFamily.
     */
    public static QSNetworkFamily getFamilyFromString(String str)
    {
        QSNetworkFamily result = unknownFamily;
        switch (str)
        {
            case "ETHERNET":
                result = QSNetworkFamily.ethernetFamily;
                break;

            case "NOTAVAILABLE":
                result = QSNetworkFamily.notavailableFamily;
                break;

            case "2G":
                result = QSNetworkFamily._2GFamily;
                break;

            case "3G":
                result = QSNetworkFamily._3GFamily;
                break;

            case "4G":
                result = QSNetworkFamily._4GFamily;
                break;

            case "5G":
                result = QSNetworkFamily._5GFamily;
                break;

            case "WIFI":
                result = QSNetworkFamily.wifiFamily;
                break;

            case "DEFAULT":
                result = QSNetworkFamily.cellularFamily;
                break;
        }

        return result;
    }

    /**
     * Same mapping as QSNetworkTechno.getFamily, except that here iwlan gives wifiFamily, and
     * unhandled or notAvailable give notavailableFamily rather than unknownFamily.
     */
    public static QSNetworkFamily getFamilyFromTechno(QSNetworkTechno techno) {
        QSNetworkFamily networkFamily = QSNetworkFamily.unknownFamily;

        switch (techno) {
            case edge:
            case gprs:
            case iden:
            case gsm:
            case cdma:
                networkFamily = QSNetworkFamily._2GFamily;
                break;

            case umts:
            case ehrpd:
            case evdo0:
            case evdoA:
            case evdoB:
            case hspap:
            case hsdpa:
            case hspa:
            case hsupa:
            case xrtt:
            case tdcdma:
                networkFamily = QSNetworkFamily._3GFamily;
                break;

            case lte:
            case lteAdvance:
                networkFamily = QSNetworkFamily._4GFamily;
                break;
            
            case nr:
            case nr_nsa:
                networkFamily = QSNetworkFamily._5GFamily;
                break;

            case wifi:
            case iwlan:
            case wifi_adsl:
            case wifi_rtc:
            case wifi_fiber:
            case wifi_other:
                networkFamily = QSNetworkFamily.wifiFamily;
                break;

            case ethernet:
                networkFamily = QSNetworkFamily.ethernetFamily;
                break;

            case unhandled:
            case notAvailable:
                networkFamily = QSNetworkFamily.notavailableFamily;
                break;
        }

        return networkFamily;
    }

    /**
     * isho and unknownFamily both fall to the default and come out as "UNKNOWN".
     */
    public static String getStringFromFamily(QSNetworkFamily qsNetworkFamily)
    {
        String result;
        switch(qsNetworkFamily)
        {
            case ethernetFamily:
                result = "ETHERNET";
                break;

            case wifiFamily:
                result = "WIFI";
                break;

            case cellularFamily:
                result = "CELLULAR";
                break;

            case notavailableFamily:
                result = "NOTAVAILABLE";
                break;

            case _2GFamily:
                result = "2G";
                break;

            case _3GFamily:
                result = "3G";
                break;

            case _4GFamily:
                result = "4G";
                break;

            case _5GFamily:
                result = "5G";
                break;

            default:
                result = "UNKNOWN";
        }

        return result;
    }

    public boolean isEthernetFamily() {
        return  ( this == ethernetFamily);
    }

    public boolean isWifiFamily() {
        return  ( this == wifiFamily);
    }

    public boolean isCellularFamily() {
        return  ( this == cellularFamily) || ( this == _2GFamily) || ( this == _3GFamily) || ( this == _4GFamily) || ( this == _5GFamily);
    }


    /**
     * When the ORed value equals one of the listed technos, its generation is returned directly.
     * Otherwise the type bits decide. A cellular-only set such as {lte 0x140001, hspa 0x120080}
     * gives 0x160081, and with two generation bits set, the highest (4G) wins. A wifi-only set
     * {wifi 0x200001} yields wifiFamily. A set mixing wifi and cellular, such as 0x340001, matches
     * no single type and yields isho.
     */
    public static QSNetworkFamily getBestFamily(final HashSet<Integer> networkTechnoSet)
    {
        QSNetworkFamily result;

        // the passed parameter is a set of techno bits masked
        int alltechno = computeAlltechno( networkTechnoSet);

        // bIsWifi holds when the type bits are 0x100000, which every cellular techno carries, and
        // bIsUnknown holds when they are 0x200000, which the wifi technos carry; the b*GWifi flags
        // add the generation bit on top.
        boolean bIsWifi = ( ((alltechno & networktypeBitMask) == wifiFamily.getValue()) ? true: false);
        boolean bIsEthernet = ( ((alltechno & networktypeBitMask) == ethernetFamily.getValue()) ? true: false);
        boolean bIsUnknown = ( ((alltechno & networktypeBitMask) == unknownFamily.getValue()) ? true: false);
        boolean bIsIsho = ( ((alltechno & networktypeBitMask) == isho.getValue()) ? true: false);
        boolean b5GWifi = (bIsWifi && ((alltechno & cellularFamilyBitMask) == 0x80000) ? true: false);
        boolean b4GWifi = (bIsWifi && ((alltechno & cellularFamilyBitMask) == 0x40000) ? true: false);
        boolean b3GWifi = (bIsWifi && ((alltechno & cellularFamilyBitMask) == 0x20000) ? true: false);
        boolean b2GWifi = (bIsWifi && ((alltechno & cellularFamilyBitMask) == 0x10000) ? true: false);

        // An empty set becomes notAvailable in computeAlltechno and so lands on unknownFamily
        // here, as does iden alone.
        if ((alltechno == QSNetworkTechno.edge.getValue()) || (alltechno == QSNetworkTechno.gprs.getValue()))
            result = _2GFamily;
        else if ((alltechno == QSNetworkTechno.hspap.getValue()) || (alltechno == QSNetworkTechno.ehrpd.getValue()) || (alltechno == QSNetworkTechno.umts.getValue()) ||
                 (alltechno == QSNetworkTechno.xrtt.getValue()))
            result = _3GFamily;
        else if ((alltechno == QSNetworkTechno.lte.getValue()) || (alltechno == QSNetworkTechno.lteAdvance.getValue()))
            result = _4GFamily;
        else if ((alltechno == QSNetworkTechno.nr.getValue()) || (alltechno == QSNetworkTechno.nr_nsa.getValue()))
            result = _5GFamily;
        else if ((alltechno == QSNetworkTechno.iden.getValue()) || (alltechno == QSNetworkTechno.notAvailable.getValue()))
            result = unknownFamily;
        else
        {
            // Pure HSPA: only the hsdpa, hsupa or hspa low bits are set within 3G. For example,
            // hspa 0x120080 passes because 0x80 lies inside hspaBitMask. The next branch does the
            // same for the evdo variants.
            if (bIsWifi && b3GWifi  && (alltechno & hspaBitMask) > 0 && (alltechno & singleTechnoBitMask & ~hspaBitMask) == 0     /* Cellular HSPA */)
            {
                result = _3GFamily;
            }
            else if (bIsWifi && b3GWifi  && (alltechno & evdoBitMask) > 0 && (alltechno & singleTechnoBitMask & ~evdoBitMask) == 0     /* Cellular EvdoAB */)
            {
                result = _3GFamily;
            }
            else if (bIsWifi && b4GWifi)
            {
                result = _4GFamily;
            }
            else if (bIsWifi && b2GWifi)
            {
                result = _2GFamily;
            }
            else if (bIsWifi && b3GWifi)
            {
                result = _3GFamily;
            }
            else if (bIsWifi && b5GWifi)
            {
                result = _5GFamily;
            }
            else if (bIsWifi) // mixed generations: keep the highest generation bit present
            {
                if ( (alltechno & 0x80000) > 0)
                    result = _5GFamily;
                else if ( (alltechno & 0x40000) > 0)
                    result = _4GFamily;
                else if ( (alltechno & 0x20000) > 0)
                    result = _3GFamily;
                else
                    result = _2GFamily;
            }
            else if (bIsWifi || bIsUnknown || bIsIsho || bIsEthernet)
            {
                // Reached for wifi technos (bIsUnknown), ethernet and isho type bits; unhandled
                // (0x400001) has type bits 0x400000, equal to isho's value, and so ends here as
                // unknownFamily.
                if (bIsUnknown)
                    result = wifiFamily;
                else if (bIsEthernet)
                    result = ethernetFamily;
                else if ((alltechno != QSNetworkTechno.unhandled.getValue()) && !bIsIsho)
                    // both branches give 'unknown'
                    result = unknownFamily;
                else
                    result = unknownFamily;
            }
            else
            {
                // Any other combination of type bits, such as wifi plus cellular (0x300000) or
                // ethernet plus wifi, is reported as isho.
                result = isho;
            }
        }

        return result;
    }


    /**
     * An empty set ORs to 0, which is replaced by notAvailable's value, so getBestFamily sees the
     * not-available techno.
     */
    private static int computeAlltechno( final HashSet<Integer> families)
    {
        int res = 0;
        for (int elt : families)
        {
            res |= elt;
        }
        if (res == 0)
        {   res = QSNetworkTechno.notAvailable.getValue(); }

        Log.i("QSNetworkFamily", "computeAllTechno, res = " + res);
        return res;
    }

    /**
     * Negative or too large ordinals raise ArrayIndexOutOfBoundsException and give unknownFamily;
     * the index follows declaration order, not the bit values.
     */
    public static QSNetworkFamily fromOrdinal(int ordinal)
    {
        QSNetworkFamily enumValue = unknownFamily;

        try {
            enumValue = allValues[ordinal];
        }
        catch( ArrayIndexOutOfBoundsException e)
        {
            enumValue = unknownFamily;
        }

        return enumValue;
    }
}
