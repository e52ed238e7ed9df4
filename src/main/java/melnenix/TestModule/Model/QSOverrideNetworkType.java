package melnenix.TestModule.Model;

/**
 * Network type shown to the user, mirroring TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_* (NONE,
 * LTE_CA, LTE_ADVANCED_PRO, NR_NSA, NR_NSA_MMWAVE, NR_ADVANCED). Stored by constant name.
 */
public enum QSOverrideNetworkType {
    none, lteCa, lteAdvancedPro, nrNsa, nrNsaMmwave, nrAdvanced
}
