/*
 * Static helpers and shared constants. Preferences live in two stores: savePreference,
 * getPreference and removePreference open the plain file named by QOSI.getQosiPreferenceName(),
 * the secured variants open an encrypted file through getSecureSharedPreferences, and
 * getLegacyPreference only reads an older file. Each typed read or write picks the
 * SharedPreferences method from the runtime class of the value or default, so a key must be read
 * with a default of the type it was written with. getHostWithoutExtension builds on
 * getHostFromUrl, and both return String.valueOf(QSGenericError.catchedError) on failure.
 * deviceIdentifier keeps a lazily created identifier in static state.
 */
package melnenix.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.util.Log;
import android.view.ViewGroup;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.io.File;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;

import melnenix.QOSI;
import melnenix.TestModule.Model.Exceptions.QSGenericError;

public class MyUtils {

    public static final String SCENARIO_ID_KEY = "scenario_id";
    public static final String SCENARIO_TAG_KEY = "scenario_tag";
    public static final String USER_REFERENCE = "user_reference";
    public static final String USER_COMMENT = "user_comment";
    public static final String LOCATION_TYPE = "location_type";
    public final static String AUTOKILL = "autokill";
    public final static String KILL_DELAY = "kill_delay";
    public final static String LAUNCH_FROM_SONDE_VERIF_KEY = "launch_from_sonde_verif_key";
    public static final String LAUNCHED_FROM_SONDE_KEY = "fr.sylevel.launch_from_sonde";

    /* end of variables to be used to launch tests with predefined parameters */
	
	public static final String LOG_MODE = "log_mode";
	
	public final static String accessTokenPreferenceName = "currentRecordedAccessToken";	
	public static final String USER_OBSERVATIONS_KEY = "user_observations";
	
	/* this separator will be read regularily by the test plan to apply actions on components
	example : [[sms_on:1500]] means that we will send receive sms every second during 1500 seconds */
	public static final String OPENING_BRACKET_SEPARATOR = "[[";
	public static final String CLOSING_BRACKET_SEPARATOR = "]]";
	/* example 2 : [[trigger:gps]] means that we will active the gps at the end of this test */
	
	/* to be added in order to make difference between network types in easiest way */
	public static final int _2GFamily = 0x00010000;
	/**
	 * Like _2GFamily, each family value is a distinct single bit between bit 16 and bit 23, so
	 * families can be ORed together and tested with a mask without overlapping one another.
	 */
	public static final int _3GFamily = 0x00020000;
	public static final int _4GFamily = 0x00040000;
	public static final int _5GFamily = 0x00080000;
	public static final int cellularFamily = 0x00100000;
	public static final int wifiFamily = 0x00200000;
	public static final int unknownFamily = 0x00400000;
	public final static int ethernetFamily = 0x00800000;
		
	/**
	 * The request codes are all distinct, covering 100 through 105.
	 */
	public static final int MONITORING_REQUEST_CODE = 101;
	public static final int NOTIFICATIONS_REQUEST_CODE = 103;
	public static final int MNO_SWITCH_REQUEST_CODE = 102;
	public static final int AUTOLAUNCH_REQUEST_CODE = 100;
	public static final int BACKGROUNDTESTING_REQUEST_CODE = 105;
	public final static int AUTOLAUNCH_SERVICE_REQUEST_CODE = 104;
	public final static int DEFAULT_AUTOLAUNCH_REPEATING_INTERVAL = 15 * 60 * 1000; /* represents 15 minutes */
	public final static int AUTOLAUNCH_DELTA_FOR_PRECISION = 5 * 1000; /* represents 5 seconds */
	/**
	 * 5 * 1000 milliseconds, that is 5 seconds, held as a long rather than an int.
	 */
	public final static long DELAY_BEFORE_FIRST_LAUNCH = 5 * 1000;
	
	/* this delta is very important for background to work as a regular foreground test, we need to be at the same time tolerant enough to
	not accept the google rule (where the repeating alarms cannot be scheduled under 10 minutes) but we also need do not schedule it at the same time in order to allow its currently shutting down to terminate its execution
	 */
	public final static int BACKGROUNDTEST_DELTA_FOR_PRECISION = 2 * 1000; /* represents 2 seconds */
	public final static int DEFAULT_MONITORING_REPEATING_INTERVAL = 5 * 60 * 1000; /* represents 5 minutes */
	public final static int DEFAULT_MONITORING_BATCH_SIZE = 50; /* 50 to upload */
	public static final int DEFAULT_BACKGROUND_TESTING_FIRST_LAUNCH = 1 * 60 * 1000; /* 1 minute to launch background testing and autolaunch. */
	public static final int DEFAULT_BACKGROUND_TESTING_REPEATING_INTERVAL = 30 * 60 * 1000; /* 30 minutes default background testing interval. */
	public static final int DEFAULT_BACKGROUND_TESTING_DURATION = 720;
	
	/* parameters below are related to home/roaming policies in order to trigger alert that will disable testing */
	public static final int SIGNAL_STRENGTH_CHANGED = 114; /* <<<<< related to the cellular signal, dBM strength for 2g or 3g, rsrp for 4g & 5g: it will be used in case of autolaunch mode */
	public static final int CELL_INFO_CHANGED = 118; /* <<<<< related to the cellular signal, cellINfo can change according to MME criteria or other network criteria like cellular signal +/- 3dBm */
	public static final Integer AIRPLANE_MODE_CHANGED = 113;
	public final static int NETWORK_TYPE_CHANGED_TO_CELLULAR = 110;
	public final static int NETWORK_TYPE_CHANGED_TO_WIFI = 111;
	public final static int NETWORK_TYPE_CHANGED_TO_UNKNOWN = 112;
	public final static int NETWORK_TYPE_CHANGED_TO_ETHERNET = 116;
	public final static int SIM_CARD_CHANGED = 117;
	public final static int NR_NSA = 125; /* 5G in NON-STANDALONE MODE */
	public final static int LTE_A_NETWORK_TYPE = 126;

	public final static int HTTP_CONNEXION_TIMEOUT = 30;
	public final static int HTTP_READING_TIMEOUT = 30;
	public final static int HTTP_WRITING_TIMEOUT = 30;

	public final static int UPLOAD_BYTE_BUFFER = 1024;
	public final static int DOWNLOAD_BYTE_BUFFER = 2048;
	
	private final static boolean DBG = false;

	/**
	 * The value 0.0 for both latitude and longitude, the point commonly called Null Island.
	 */
	public static final double NULL_ISLAND = 0.0;
	public static final Double US_CENTER_LAT = 39.92722849724334;
	public static final Double US_CENTER_LAN = -98.57488729104755;

	/**
	 * Name of the encrypted preferences file that getSecureSharedPreferences opens; it is separate
	 * from the plain file used by savePreference.
	 */
	private static final String PREFERENCES_FILE = "QOSIEncryptedPrefs";

	/**
	 * Used both as the name of the preferences file and as the key inside it that stores the
	 * device identifier.
	 */
	private static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";
	/**
	 * Cache for deviceIdentifier; it stays null until the first call with a non-null context, then
	 * holds the same value for the rest of the process.
	 */
	private static String uniqueID = null;

	public static final int ID_MEMBER = 1;
	public static final int IS_CA_CHANGED = 115;
	
	public static final int PENDING_INTENT_CREATE_FLAG = 603979776;
	public static final int PENDING_INTENT_UPDATE_FLAG = 201326592;
	public static final int PENDING_INTENT_CANCEL_FLAG = 335544320; /* for cancel pending intent */

	public static final String keepShowingPreviousMonitoringSession = "keepShowingPreviousMonitoringSession";

	public static final int MONITORING_MODE_STANDALONE = 1;
	public static final int MONITORING_MODE_LINKED_TO_SCENARIO = 2;

	public static Date getCurrentDate(){
		return new Date();
	}

	/**
	 * Labels treated as part of the suffix by getHostWithoutExtension, so "co" in "example.co.uk"
	 * is dropped along with "uk".
	 */
	public static final String [] SECONDLEVELDOMAINS = {"co","com","gov","gouv","tm","ltd"};
	public static final String MISSING_COMPONENTS_WARNING_MESSAGE = "some essential framework components are missing, generally due to missing permissions like READ_PHONE_STATE permission: the measurements will be unusable!";

	/**
	 * Walks the wrapper chain through getBaseContext until it reaches an Activity; returns null
	 * when the chain ends at a context that is not a ContextWrapper.
	 */
	private Activity getActivity(Context context) {
	    while (context instanceof ContextWrapper) {
	        if (context instanceof Activity) {
	            return (Activity)context;
	        }
	        context = ((ContextWrapper)context).getBaseContext();
	    }
	    return null;
	}

	public static String getHostWithoutExtension(String url) {
		String host = getHostFromUrl(url);
		// A failed parse shows up as the marker string, so it is compared here and passed straight
		// through.
		if (!host.equalsIgnoreCase(String.valueOf(QSGenericError.catchedError))){
			int firstDot = host.indexOf('.');
			int lastDot = host.lastIndexOf('.');
			int prelastDot = host.lastIndexOf('.', lastDot-1);

			if (firstDot != -1 || lastDot != -1) {
				String prelastWord = host.substring(prelastDot+1, lastDot);
				for (int i = 0; i < SECONDLEVELDOMAINS.length; i++) {
					if (SECONDLEVELDOMAINS[i].equals(prelastWord)) {
						lastDot = prelastDot;
					}
				}

				int startIndex = 0;
				while (firstDot < lastDot) {
					startIndex = firstDot + 1;
					firstDot = host.indexOf('.', startIndex);
				}

				if (startIndex > 0) {
					host = host.substring(startIndex, lastDot);
				}
				return host;
			}
			else {
				return host;
			}
		}else{
			return String.valueOf(QSGenericError.catchedError);
		}
		
	}

	/**
	 * Any malformed or unknown-protocol URL throws MalformedURLException and yields the marker
	 * string; a URL without a host part returns an empty string.
	 */
	public static String getHostFromUrl(String url){
		try{
			URL uri = new URL(url);
			return uri.getHost();
		}catch(MalformedURLException e){
			return String.valueOf(QSGenericError.catchedError);
		}
	}

	/**
	 * Draws the view at its measured size, so the view must already be measured; a zero width or
	 * height makes createBitmap throw and the method returns false. The PNG goes to
	 * _QOSI_Screenshots under the external storage root, and PNG is lossless, so the quality value
	 * 80 has no effect.
	 */
	public static boolean saveScreenshot(ViewGroup v, String filename){
		try{
			Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth( ), v.getMeasuredHeight( ), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			v.draw(c);
			String path = Environment.getExternalStorageDirectory().toString();
			File folder = new File(path +"/_QOSI_Screenshots/");
			folder.mkdirs();
			File file = new File(folder, filename);

			if (file.exists()) file.delete();

			FileOutputStream fo = new FileOutputStream(file);
			b.compress(Bitmap.CompressFormat.PNG, 80, fo);
			fo.flush();
			fo.close();
			    
			return true;
		}catch(Exception e){
			return false;
		}
	}
	
	/**
	 * Same dispatch as savePreference but on the encrypted store; an unsupported or null value
	 * writes nothing and logs nothing, and apply() saves asynchronously.
	 */
	public static void saveSecuredPreference(Context _context, String _preferenceName, Object _value){
		try{
			SharedPreferences settings = null;
			SharedPreferences.Editor edit = null;
		
			settings = getSecureSharedPreferences(_context);
			edit = settings.edit();

			// Double and Float are both stored with putFloat, so a Double is narrowed, for example
			// 0.1 becomes 0.1f, and later reads return a Float.
			if (_value instanceof String) 
				edit.putString(_preferenceName, (String)_value);
			else if (_value instanceof Integer) 
				edit.putInt(_preferenceName, (int)_value);
			else if (_value instanceof Boolean) 
				edit.putBoolean(_preferenceName, (boolean)_value);
			else if (_value instanceof Double || _value instanceof Float) 
				edit.putFloat(_preferenceName, ((Number)_value).floatValue());
			else if (_value instanceof Long) 
				edit.putLong(_preferenceName, (long)_value);
			else return;
			
			edit.apply();
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static void savePreference(Context _context, String _preferenceName, Object _value){
		try{
			SharedPreferences settings = null;
			SharedPreferences.Editor edit = null;
		
			// Mode 0 equals Context.MODE_PRIVATE.
			settings = _context.getSharedPreferences(QOSI.getQosiPreferenceName(), 0);
			edit = settings.edit();

			if (_value instanceof String) 
				edit.putString(_preferenceName, (String)_value);
			else if (_value instanceof Integer) 
				edit.putInt(_preferenceName, (int)_value);
			else if (_value instanceof Boolean) 
				edit.putBoolean(_preferenceName, (boolean)_value);
			else if (_value instanceof Double || _value instanceof Float) 
				edit.putFloat(_preferenceName, ((Number)_value).floatValue());
			else if (_value instanceof Long) 
				edit.putLong(_preferenceName, (long)_value);
			else{
				Log.e("MyUtils", "this type of Object is not handled by sharedPreferences");
				return;
			}
			
			edit.apply();
			
		}catch(Exception e){
			Log.e("MyUtils", "error while trying to save preference :" + e.getMessage());
		}
	}

	
	/**
	 * Removes the key only from the plain store; the encrypted and legacy files keep any entry of
	 * the same name.
	 */
	public static void removePreference(Context _context, String _preferenceName){
		try{
			SharedPreferences settings = null;
			SharedPreferences.Editor edit = null;
		
			settings = _context.getSharedPreferences(QOSI.getQosiPreferenceName(), 0);
			edit = settings.edit();
			edit.remove(_preferenceName);
			
			edit.apply();
			
		}catch(Exception e){
			Log.e("MyUtils", "error while trying to remove preference :" + e.getMessage());
		}
	}
	
	
	/**
	 * The default's class selects the getter, so a stored value of another type makes
	 * SharedPreferences throw ClassCastException, which is caught and turned into null. A null
	 * default also returns null. A Double default reads through getFloat and returns a Float, so
	 * callers must cast accordingly.
	 */
	public static Object getPreference(Context _context, String _preferenceName, Object _defaultValue){
		try{
			SharedPreferences settings = null;
			Object value = null;
		
			settings = _context.getSharedPreferences(QOSI.getQosiPreferenceName(), 0);

			if (_defaultValue instanceof String) 
				value = settings.getString(_preferenceName, (String)_defaultValue);
			else if (_defaultValue instanceof Integer) 
				value = settings.getInt(_preferenceName, (int)_defaultValue);
			else if (_defaultValue instanceof Boolean) 
				value =  settings.getBoolean(_preferenceName, (boolean)_defaultValue);
			else if (_defaultValue instanceof Double || _defaultValue instanceof Float) 
				value = settings.getFloat(_preferenceName, ((Number)_defaultValue).floatValue());
			else if (_defaultValue instanceof Long) 
				value = settings.getLong(_preferenceName, (long)_defaultValue);
			else{
				Log.e("MyUtils", "this type of Object is not handled by sharedPreferences");
				return null;
			}
			
			return value;
			
		}catch(Exception e){
			return null;
		}
	}
	
	
	/**
	 * Mirrors getPreference on the encrypted store; a failure to open it, for example a keystore
	 * error, is caught and returns null like any other failure.
	 */
	public static Object getSecuredPreference(Context _context, String _preferenceName, Object _defaultValue){
		try{
			SharedPreferences settings = null;
			Object value = null;
		
			settings = getSecureSharedPreferences(_context);
			
			if (_defaultValue instanceof String) 
				value = settings.getString(_preferenceName, (String)_defaultValue);
			else if (_defaultValue instanceof Integer) 
				value = settings.getInt(_preferenceName, (int)_defaultValue);
			else if (_defaultValue instanceof Boolean) 
				value =  settings.getBoolean(_preferenceName, (boolean)_defaultValue);
			else if (_defaultValue instanceof Double || _defaultValue instanceof Float) 
				value = settings.getFloat(_preferenceName, ((Number)_defaultValue).floatValue());
			else if (_defaultValue instanceof Long) 
				value = settings.getLong(_preferenceName, (long)_defaultValue);
			else{
				return null;
			}
			
			return value;
			
		}catch(Exception e){
			return null;
		}
	}
	
	/* handle loading of legacy preferences to handle upgrading from legacy to newer sharedPreferences, avoiding users to loose all their sharedPreferences after update */
	public static Object getLegacyPreference(Context _context, String _preferenceName, Object _defaultValue){
		try{
			SharedPreferences settings = null;
			Object value = null;
		
			// Reads from the legacy file name; no method here writes to or removes from that file.
			settings = _context.getSharedPreferences(QOSI.getQosiPreferenceNameLegacy(), 0);

			if (_defaultValue instanceof String) 
				value = settings.getString(_preferenceName, (String)_defaultValue);
			else if (_defaultValue instanceof Integer) 
				value = settings.getInt(_preferenceName, (int)_defaultValue);
			else if (_defaultValue instanceof Boolean) 
				value =  settings.getBoolean(_preferenceName, (boolean)_defaultValue);
			else if (_defaultValue instanceof Double || _defaultValue instanceof Float) 
				value = settings.getFloat(_preferenceName, ((Number)_defaultValue).floatValue());
			else if (_defaultValue instanceof Long) 
				value = settings.getLong(_preferenceName, (long)_defaultValue);
			else{
				Log.e("MyUtils", "this type of Object is not handled by sharedPreferences");
				return null;
			}
			
			return value;
			
		}catch(Exception e){
			return null;
		}
	}

	public static String intToIp(int i) {
		return (i & 0xFF ) + "." +
		                   ((i >>  8 ) & 0xFF) + "." +
		                   ((i >> 16 ) & 0xFF) + "." +
		                   ((i >> 24 ) & 0xFF ) ;
	}
	
	/**
	 * Scales the bitmap so that its smaller side matches maxImageSize.
	 */
	public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,
	        boolean filter) {
	    // Using the larger of the two ratios makes the smaller side land on maxImageSize: a
	    // 400x200 image with maxImageSize 100 gives ratios 0.25 and 0.5, so 0.5 is chosen and the
	    // result is 200x100. Images smaller than maxImageSize are scaled up the same way.
	    float ratio = Math.max(
	            maxImageSize / realImage.getWidth(),
	            maxImageSize / realImage.getHeight());
	    int width = Math.round(ratio * realImage.getWidth());
	    int height = Math.round(ratio * realImage.getHeight());

	    Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width, 
	            height, filter);
	    return newBitmap;
	}
	
	/**
	 * Returns false when the file does not exist or cannot be removed.
	 */
	public static boolean deleteScreenshot(String fullPath){
        File toDelete = new File(fullPath);
        return toDelete.delete();
	}
	
    public static final int pingMinimumPacketSize = 16;
    public static final int pingPacketSizeDefault = 64;

	/**
	 * Builds a new EncryptedSharedPreferences instance on every call, and its exceptions
	 * propagate, so each caller wraps it in try. Key names use AES256_SIV, which is deterministic,
	 * so the same name always maps to the same stored entry, while values use AES256_GCM.
	 */
	public static synchronized SharedPreferences getSecureSharedPreferences(Context context) throws Exception {
		// Use an existing master key provided by AndroidKeyStore. Or generate a new AES 256 bits key in AndroidKeyStore.
		String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
		return EncryptedSharedPreferences.create(
				PREFERENCES_FILE,
				masterKeyAlias,
				context,
				EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
				EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
	}

	/**
	 * Lookup order is the static cache, then the stored value, then a new random UUID. commit()
	 * writes synchronously so the value is on disk before it is returned, and the class lock keeps
	 * two threads from generating different identifiers. A null context returns "NA" without
	 * touching the cache.
	 */
	public static synchronized String deviceIdentifier(Context context) {
		if (context==null) {
			Log.e(MyUtils.class.getSimpleName(), "error, context is null");
			return "NA";
		}
		if (uniqueID == null) {
			SharedPreferences sharedPrefs = context.getSharedPreferences(
					PREF_UNIQUE_ID, Context.MODE_PRIVATE);
			uniqueID = sharedPrefs.getString(PREF_UNIQUE_ID, null);
			if (uniqueID == null) {
				uniqueID = UUID.randomUUID().toString();
				SharedPreferences.Editor editor = sharedPrefs.edit();
				editor.putString(PREF_UNIQUE_ID, uniqueID);
				editor.commit();
			}
		}
		return uniqueID;
	}

	/**
	 * Removes every null entry in place and returns the same list, not a copy; a null list throws
	 * NullPointerException.
	 */
	public static synchronized ArrayList removeNulls(ArrayList arrayList) {
		arrayList.removeAll(Collections.singleton(null));
		return arrayList;
	}

	/**
	 * Resets the test-launch settings in the plain store only; each call applies separately, and
	 * encrypted entries and the device identifier are left untouched.
	 */
	public static void cleanPreferences(Context context) {
		/* we will clear preferences */
		savePreference(context, AUTOKILL, false);
		savePreference(context, KILL_DELAY, -1);

		savePreference(context, USER_REFERENCE, ""); /* user reference */
		savePreference(context, USER_COMMENT, ""); /* user comment */
		removePreference(context, LOCATION_TYPE); /* in case of outdoor or indoor test */

		savePreference(context, LOG_MODE, false); /* not log level by default */

		removePreference(context, USER_OBSERVATIONS_KEY);/* user observations */
	}
    
}
