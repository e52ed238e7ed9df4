package melnenix.Utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * Static helpers to look up MAC addresses and format Wi-Fi addresses.
 */
public class QSWifiUtils {

	private static final boolean DBG = false;

	public static String getMacFromArpCache(String ip) {
		if (ip == null)
			return null;
		BufferedReader br = null;
		try {
			// Each line of the kernel ARP table lists the IP first and the hardware address in the
			// fourth column. The header line never equals an IP.
			br = new BufferedReader(new FileReader("/proc/net/arp"));
			String line;
			while ((line = br.readLine()) != null) {
				// Columns are padded with runs of spaces, hence the " +" pattern.
				String[] splitted = line.split(" +");
				if (splitted != null && splitted.length >= 4) {
					// Basic sanity check
					String device = splitted[0];
					if (ip.equals(device)) {
						String mac = splitted[3];
						// Only the shape of six colon-separated pairs is checked. The first line
						// matching the IP decides the result.
						if (mac.matches("..:..:..:..:..:..")) {
							return mac;
						} else {
							return null;
						}
					}
				}
			}
		} catch (Exception e) {
			return null;
		}finally {
			// If the file never opened, br is null and the exception is swallowed here.
			try {
				br.close();
			} catch (Exception e) {}
		}
		return null;
	}
	
	/** 
	 * Get the MAC address of the WiFi interface b(scanlist result does not include that information).
	 * 
	 * Note that it is usually assigned dynamically from the pool, and that 
	 * we assume WLAN0 as wireless adapter for now(each vendor has diff. implm.
	 * for different adapters: WLAN0,1,2,3) 
	 * @return MAC adrress of the device (or null if not accessible/available)
	*/
	public static String getWifiMacAddress() {
		String myWiFiMacAddress = null;
		try { 
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {	
				if(intf.getName().equalsIgnoreCase("wlan0")){
					byte[] mac = intf.getHardwareAddress(); 
					if (mac==null){ 
						return null;
					}			 
					StringBuilder buf = new StringBuilder();
					// Formatting a negative byte with %X prints it unsigned. Example: bytes 0x0A
					// and 0xFF give "0A:FF:" before the trailing colon is removed.
					for (byte aMac : mac) buf.append(String.format("%02X:",aMac));  	 
					if (buf.length()>0) buf.deleteCharAt(buf.length()-1);
					myWiFiMacAddress = buf.toString();	
					return myWiFiMacAddress;
				}
			}
		} catch (Exception ex) { }

		return myWiFiMacAddress;
	}

	public static String intToIp(int i) {
		return (i & 0xFF) + "." +
				((i >> 8) & 0xFF) + "." +
				((i >> 16) & 0xFF) + "." +
				( i >> 24 & 0xFF);
	}

	/**
	 * Replaces the last character with '0'. Example: "aa:bb:cc:dd:ee:f3" gives
	 * "aa:bb:cc:dd:ee:f0". Null or empty input is returned unchanged.
	 */
	public static String generateBssidBase(String BSSID) {
		if(BSSID != null && !BSSID.isEmpty()){
			return BSSID.substring(0, BSSID.length() - 1) + "0";
		}
		else{
			return BSSID;
		}
	}
	
}
