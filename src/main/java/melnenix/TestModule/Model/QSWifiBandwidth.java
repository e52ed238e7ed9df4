package melnenix.TestModule.Model;

/**
 * Channel width of the Wi-Fi access point, mirroring ScanResult.CHANNEL_WIDTH_* (20, 40, 80, 160,
 * 80+80 and 320 MHz). Stored by constant name.
 */
public enum QSWifiBandwidth {
    unknown, mhz20, mhz40, mhz80, mhz160, mhz80Plus80, mhz320
}
