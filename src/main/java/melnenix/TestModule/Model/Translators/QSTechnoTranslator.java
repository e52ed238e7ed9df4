/*
 * Turns a packed int network-technology code into a ServerTestTechno label, and a label into a
 * coarser ServerTestType. In the code, bits 20–24 hold the network class, bits 16–19 the cellular
 * family and the low 16 bits the single technology. convert tries exact QSNetworkTechno values
 * first, then falls back on these bit fields; getTypeFromTechno groups any label, such as one
 * convert returned. Both methods are static and share no state.
 */
package melnenix.TestModule.Model.Translators;

import melnenix.TestModule.Model.QSNetworkTechno;

public class QSTechnoTranslator {
    /**
     * Class values compared in convert are single bits: 20 cellular, 21 wifi, 22 not available, 23
     * ethernet; family bits run from 19 (5G) down to 16 (2G).
     */
    public static final int networktypeBitMask = 0b00000001_11110000_00000000_00000000; // class of network
    public static final int cellularFamilyBitMask = 0b00000000_00001111_00000000_00000000; // 5G / 4G / 3G / 2G
    /**
     * Though written with fewer digits, these select bits 5–7 and 2–4, inside the low 16 bits that
     * singleTechnoBitMask covers.
     */
    public static final int hspaBitMask = 0b00000000_00000000_11100000;
    public static final int evdoBitMask = 0b00000000_00000000_00011100;
    public static final int singleTechnoBitMask = 0b00000000_00000000_11111111_11111111;

    public enum ServerTestTechno {
        WIFI, ADSL, RTC, FIBER, WIFI_OTHER,
        LTE, HSPA, UMTS, ALL3G, EDGE, GPRS, ALL2G,
        ISHO, ELSE, NOTAVAILABLE, UNKNOWN, HSPAP, EVDO, EHRPD, xRTT, LTE_A, ALL4G, ISHO2G,
        ISHO3G, ISHO4G, ETHERNET, NR, NR_NSA, ALL5G, ISHO5G

    }

    public enum ServerTestType {
        WIFI, CELLULAR, NOTAVAILABLE, ISHO, ETHERNET, UNKNOWN;
    }

    /**
     * Returns the first branch that matches, so branch order settles overlaps; every path returns
     * a constant, ending in ELSE when nothing else fits.
     */
    public static ServerTestTechno convert(int netTechno) {

        boolean iscellular;
        boolean isEthernet, is2G, is3G, is4G, is5G;
        // Only exact class values set a flag: 0x00300000 (cellular plus wifi), or bit 24 alone,
        // sets none of them.
        int networkType = QSTechnoTranslator.networktypeBitMask & netTechno;
        // class of network
        isEthernet      = networkType == 0b00000000_10000000_00000000_00000000;
        iscellular      = networkType == 0b00000000_00010000_00000000_00000000;
        boolean iswifi  = networkType == 0b00000000_00100000_00000000_00000000;
        boolean isna    = networkType == 0b00000000_01000000_00000000_00000000;
        boolean ishoft  = networkType == 0b00000000_00000000_00000000_00000000;

        // cellular family
        is5G = iscellular && ((netTechno & cellularFamilyBitMask) == 0b00000000_00001000_00000000_00000000);
        is4G = iscellular && ((netTechno & cellularFamilyBitMask) == 0b00000000_00000100_00000000_00000000);
        is3G = iscellular && ((netTechno & cellularFamilyBitMask) == 0b00000000_00000010_00000000_00000000);
        is2G = iscellular && ((netTechno & cellularFamilyBitMask)  == 0b00000000_00000001_00000000_00000000);

        // Exact QSNetworkTechno values are tried first. Next, a cellular 3G code whose low 16 bits
        // lie only inside the EVDO or HSPA mask gives EVDO or HSPA, e.g. 0x00120004. A class that
        // is not exactly cellular, wifi, not available or ethernet, class 0 included, gives ISHO.
        // Single-class codes then give WIFI, ETHERNET or ALL2G to ALL5G; the unhandled value is
        // tested only after these, then not available. Cellular codes with several family bits
        // take the highest: 0x001C0000 gives ISHO5G, 0x00160000 ISHO4G, 0x00130000 ISHO3G.
        if      (netTechno == QSNetworkTechno.edge.getValue())      return ServerTestTechno.EDGE;
        else if (netTechno == QSNetworkTechno.gprs.getValue())      return ServerTestTechno.GPRS;
        else if (netTechno ==  QSNetworkTechno.umts.getValue())     return ServerTestTechno.UMTS;
        else if (netTechno == QSNetworkTechno.hspap.getValue())     return ServerTestTechno.HSPAP;
        else if (netTechno == QSNetworkTechno.ehrpd.getValue())     return ServerTestTechno.EHRPD;
        else if (netTechno ==  QSNetworkTechno.xrtt.getValue())     return ServerTestTechno.xRTT;
        else if (netTechno ==  QSNetworkTechno.lte.getValue())      return ServerTestTechno.LTE;
        else if (netTechno == QSNetworkTechno.lteAdvance.getValue()) return ServerTestTechno.LTE_A;
        else if (netTechno == QSNetworkTechno.nr.getValue())        return ServerTestTechno.NR;
        else if (netTechno == QSNetworkTechno.nr_nsa.getValue())    return ServerTestTechno.NR_NSA;
        else if (netTechno == QSNetworkTechno.iden.getValue())      return ServerTestTechno.ELSE;
        else if (netTechno == QSNetworkTechno.wifi_adsl.getValue()) return ServerTestTechno.ADSL;
        else if (netTechno ==  QSNetworkTechno.wifi_fiber.getValue()) return ServerTestTechno.FIBER;
        else if (netTechno == QSNetworkTechno.wifi_rtc.getValue())   return ServerTestTechno.RTC;
        else if (netTechno == QSNetworkTechno.wifi_other.getValue()) return ServerTestTechno.WIFI_OTHER;
        else if (netTechno == QSNetworkTechno.notAvailable.getValue()) return ServerTestTechno.NOTAVAILABLE;
        else if ((iscellular) && (is3G) && (netTechno & evdoBitMask)>0 && (netTechno & (singleTechnoBitMask & ~evdoBitMask))==0) return ServerTestTechno.EVDO;
        else if ((iscellular) && (is3G) && ((netTechno & hspaBitMask)>0 && ((netTechno & (singleTechnoBitMask & ~hspaBitMask))==0))) return ServerTestTechno.HSPA;
        else if ((!(iscellular) && !(iswifi) && !(isna) && !(isEthernet)) ) return ServerTestTechno.ISHO; // combined ISHO

        else if(iswifi) return ServerTestTechno.WIFI;
        else if(isEthernet) return ServerTestTechno.ETHERNET;
        else if(is2G) return ServerTestTechno.ALL2G;
        else if(is3G) return ServerTestTechno.ALL3G;
        else if(is4G) return ServerTestTechno.ALL4G;
        else if(is5G) return ServerTestTechno.ALL5G;
        else if (netTechno == QSNetworkTechno.unhandled.getValue()) return ServerTestTechno.UNKNOWN;
        else if (isna) return ServerTestTechno.NOTAVAILABLE;
        
        else if(iscellular && ((netTechno & 0b00000000_00001000_00000000_00000000) > 0) && !is5G) return ServerTestTechno.ISHO5G; // ISHO 5G
        else if(iscellular && ((netTechno & 0b00000000_00000100_00000000_00000000) > 0) && !is4G) return ServerTestTechno.ISHO4G; // ISHO 4G
        else if(iscellular && ((netTechno & 0b00000000_00000100_00000000_00000000) == 0) && ((netTechno & 0b00000000_00000010_00000000_00000000) > 0) && !is3G) return ServerTestTechno.ISHO3G; // ISHO 3G
        else if(((netTechno & 0b00000000_01000000_00000000_00000000) > 0) && ((netTechno & 0b00000000_00000001_00000000_00000000) > 0) && !is2G) return ServerTestTechno.ISHO2G; // ISHO 2G
        else if (ishoft) return ServerTestTechno.ELSE;
        else return ServerTestTechno.ELSE; // other non ISHO unknown


    }

    /**
     * A null argument throws NullPointerException at the switch.
     */
    public static ServerTestType getTypeFromTechno(ServerTestTechno techno) {
        switch (techno) {
            case ELSE:
                return ServerTestType.UNKNOWN;
            // Techno NOTAVAILABLE and UNKNOWN both give type NOTAVAILABLE, while ELSE gives type
            // UNKNOWN.
            case NOTAVAILABLE:
            case UNKNOWN:
                return ServerTestType.NOTAVAILABLE;
            case ISHO:
                return ServerTestType.ISHO;
            case ETHERNET:
                return ServerTestType.ETHERNET;
            case WIFI_OTHER:
            case WIFI:
            case ADSL:
            case RTC:
            case FIBER:
                return ServerTestType.WIFI;
            case ALL2G:
            case ALL3G:
            case HSPAP:
            case HSPA:
            case EVDO:
            case EHRPD:
            case xRTT:
            case UMTS:
            case ALL4G:
            case LTE:
            case LTE_A:
            case ALL5G:
            case NR:
            case NR_NSA:
            case EDGE:
            case GPRS:
            // Mixed-family labels count as CELLULAR, unlike plain ISHO.
            case ISHO2G:
            case ISHO3G:
            case ISHO4G:
            case ISHO5G:
                return ServerTestType.CELLULAR;
            // Every ServerTestTechno constant has a case above, so default is reached only by a
            // constant added without one.
            default:
                return ServerTestType.UNKNOWN;
        }
    }


}
