/*
 * Takes one location-triggered monitoring sample per run. Each work item first checks QOSI for
 * expiry: if monitoring has expired it notifies the listener, sends the remaining data and stops
 * monitoring. Otherwise it starts location tracking through the Play services fused provider, or
 * through the platform LocationManager when Play services is unavailable. The first fix more
 * accurate than 100 m, or the fifth fix whatever its accuracy, triggers a single collect on the
 * monitoring engine under the session id chosen in onCreate, followed by sendData and stopSelf.
 * The currentlyProcessingLocation and dataHasAlreadyBeenCollected flags keep tracking from
 * starting twice and collection from running more than once per instance.
 */
package melnenix.Services;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.JobIntentService;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import melnenix.Monitoring.IQSMonitoringStatusListener;
import melnenix.Monitoring.QSMonitoringEngine;
import melnenix.Monitoring.QSMonitoringLogType;
import melnenix.QOSI;
import melnenix.SystemMetrics.QSSystemMetricsManager;
import melnenix.TestModule.Model.Exceptions.QSGenericException;
import melnenix.Utils.MyUtils;
import melnenix.Webservices.QSBackendAPIAuth;
import melnenix.Webservices.ServiceGenerator;

public class QSLocationService extends JobIntentService
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    private static final String TAG = "LocationService";
    private static final boolean DBG = false;

    /**
     * Both are set in onConnected and released by stopLocationUpdates.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback fusedLocationCallback;

    /**
     * Values in milliseconds: updates are asked for every 5000 ms but accepted as often as every
     * 1000 ms.
     */
    private static final int MINIMUM_REFRESHING_DELAY = 1000 ;
    private static final int REFRESHING_DELAY = 5000 ;
    /**
     * Compared in metres against Location.getAccuracy with a strict less-than.
     */
    private static final float ACCURACY_MINIMUM = 100;
    /**
     * Set when tracking starts so that further work items do not start a second tracking, and
     * cleared after every fix callback.
     */
    private boolean currentlyProcessingLocation = false;
    /**
     * Makes collection happen at most once per service instance; reset in onCreate.
     */
    private boolean dataHasAlreadyBeenCollected = false;

	private LocationRequest locationRequest;
	private GoogleApiClient googleApiClient;

	Resources res;

	/**
	 * Counts fixes received before collection and is reset to 0 once collection happens.
	 */
	private int locationFixAttempt = 0;
	private final int LOCATION_FIX_MAX_ATTEMPT = 5;

	QSSystemMetricsManager qsSystemMetricsManager = null;
	QSMonitoringEngine monitorEngine = null;

	private long idMonitoringSession;

	private String defaultUploadWebsite;

    private Context mContext;
	IQSMonitoringStatusListener monitoringStatusListener = null;

    public static final int JOB_ID = 10001;

	@Override
	public void onCreate() {
		super.onCreate();
		dataHasAlreadyBeenCollected = false;

		mContext = getApplicationContext();


		try {
			QOSI.init(this.getApplicationContext());
		} catch (QSGenericException e) {
		}
		// May be null; onHandleWork checks before notifying of expiry.
		monitoringStatusListener = QOSI.getMonitoringStatusListener();

		// The authenticator is a static shared by ServiceGenerator; it is built once from QOSI's
		// key and secret and kept afterwards.
		if (ServiceGenerator.authenticator == null) {
			Log.d(TAG,"setting authenticator");
			ServiceGenerator.authenticator = new QSBackendAPIAuth(QOSI.getApplicationKey(),QOSI.getApplicationSecret(),QOSI.getApplicationContext());
		}

		try {
			// Left null when getInstance throws, since the exception is swallowed.
			qsSystemMetricsManager = QSSystemMetricsManager.Companion.getInstance(mContext);
		} catch (QSGenericException e) {
		}

		monitorEngine = new QSMonitoringEngine(mContext);

		// A running monitoring session is joined by its stored id. Otherwise (not monitoring, or
		// no session: -1 after startMonitoring) a new session is created and published, and
		// monitoring counts as on from then.
		if (!QOSI.isMonitoring() || QOSI.getMonitoringSessionId() == -1) {
			// The new id is published before the flag is set, so later services created during the
			// same monitoring run join this session.
			idMonitoringSession = monitorEngine.initialize();
			QOSI.setMonitoringSessionId(idMonitoringSession);
			QOSI.setIsMonitoring(true);
			Log.d(TAG,"creating new MonitoringSession");
		}
		else {
			Log.d(TAG,"MonitoringSession already existing");
			idMonitoringSession = QOSI.getMonitoringSessionId();
			// The engine is pointed at the stored session instead of opening a new one.
			monitorEngine.setCurrentSessionId(idMonitoringSession);
		}
		Log.d(TAG,"onCreate MonitoringService");
		res = getResources();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

    @Override
	protected void onHandleWork(@NonNull Intent intent) {
		// On expiry the listener is told and the preference is saved. The remaining data is then
		// sent, monitoring is stopped and the run ends.
		if (monitoringIsExpired()) {
            if (monitoringStatusListener != null)
                monitoringStatusListener.onMonitoringExpired();
            else
                Log.e("QOSI","cannot observe monitoring status because monitoringStatusListener is not defined . Use QOSI.setMonitoringStatusListener() first");

			// The preference is saved before sending.
			MyUtils.savePreference(mContext,"keepShowingPreviousMonitoringSession", true);
			// sendData runs before QOSI.stopMonitoring, so it still sees monitoring as on and
			// calls send rather than sendAll.
			sendData();
			stopSelf();
			try {
				QOSI.stopMonitoring(QOSI.getApplicationContext());
			} catch (QSGenericException ignored) {}
			Log.d(TAG, "onStartCommand => monitoringIsExpired");
			return;
		}
		// Tracking starts only if no earlier work item has already started it.
		if (!currentlyProcessingLocation) {
			currentlyProcessingLocation = true;
			startTracking();
		}
	}

	private void startTracking() {
		Log.d(TAG, "startTracking");

		// Anything other than SUCCESS sends tracking to the platform LocationManager path.
		int resp = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
		if (resp == ConnectionResult.SUCCESS) {

			googleApiClient = new GoogleApiClient.Builder(this)
					.addApi(LocationServices.API)
					.addConnectionCallbacks(this)
					.addOnConnectionFailedListener(this)
					.build();

			if (googleApiClient.isConnected() && googleApiClient.isConnecting()) {
				return;
			}

			// Connection is asynchronous; it ends in onConnected or onConnectionFailed.
			googleApiClient.connect();
		} else {
			Log.e(TAG, "unable to connect to google play services. Will try with old android location Manager");
			doItWithOldAndroidLocationManager();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onLocationChanged(Location location) {

		// Example: a first fix at 150 m accuracy only raises the count to 1. A fix at 40 m is
		// accepted at once, and the fifth fix is accepted whatever its accuracy.
		if (location != null) {
			if (!dataHasAlreadyBeenCollected) {

				Log.i(TAG,"position: " + location.getLatitude() + ", " + location.getLongitude() + " accuracy: " + location.getAccuracy());
				// we have our desired accuracy of 100 meters so lets quit this service
				locationFixAttempt++;

				if (location.getAccuracy() < ACCURACY_MINIMUM || locationFixAttempt >= LOCATION_FIX_MAX_ATTEMPT) {

					dataHasAlreadyBeenCollected = true;
					// Updates are stopped before collecting so that later fixes do not arrive
					// after the service is done.
					stopLocationUpdates();

					Log.i(TAG,"will collect with idMonitoringSession = "+ idMonitoringSession);
					// One timer-type log with null data is collected at the current time under the
					// session chosen in onCreate, then sent.
					monitorEngine.collect(System.currentTimeMillis(),idMonitoringSession,null, QSMonitoringLogType.timer);
					sendData();
					locationFixAttempt = 0;
					this.stopSelf();

				}
			}
		}
		// Cleared after every callback, including null fixes and fixes that were not accepted.
		currentlyProcessingLocation = false;
	}

	private void cancelMonitoring() {
		// Delegates the reset to QOSI.reinitializeMonitoring.
		QOSI.reinitializeMonitoring();
	}

	private boolean monitoringIsExpired() {
		// Expiry is decided by QOSI, not by this service.
		return QOSI.isMonitoringExpired();
	}

	/**
	 * Each part is skipped when it was never set up, so this can run from onConnectionFailed or
	 * from the permission check before any updates exist.
	 */
	private void stopLocationUpdates() {

		if (fusedLocationClient != null && fusedLocationCallback != null) {
			fusedLocationClient.removeLocationUpdates(fusedLocationCallback);
		}
		if (googleApiClient != null) {
			if (googleApiClient.isConnected() || googleApiClient.isConnecting()) {
				googleApiClient.disconnect();
				Log.d(TAG, "stopLocationUpdates");
			}
		}
	}



	/**
	 * While monitoring is on, send is called with true only when QOSI holds a standalone distant
	 * session id greater than 0. When monitoring is off, everything left is flushed with
	 * sendAll(true).
	 */
	public void sendData() {

		if (QOSI.isMonitoring()) {
			if (monitorEngine != null) {
				if (QOSI.getStandAloneDistantMonitoringSessionId() > 0)
					monitorEngine.send(true);
				else
					monitorEngine.send(false);
			}
			else
				Log.e(TAG, "cannot start monitoring because Monitoring manager is null");
		}
		else {
			if (monitorEngine != null)
				monitorEngine.sendAll(true);
			else
				Log.e(TAG, "cannot send all remaining monitoring datas because Monitoring manager is null");
		}

	}
	@Override
	public void onConnected(@Nullable Bundle bundle) {
		Log.d(TAG, "onConnected");

		// High-accuracy priority is requested so that a fix under ACCURACY_MINIMUM can arrive
		// within the five attempts.
		locationRequest = com.google.android.gms.location.LocationRequest.create();
		locationRequest.setInterval(REFRESHING_DELAY);
		locationRequest.setFastestInterval(MINIMUM_REFRESHING_DELAY);
		locationRequest.setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY);

		// Either the fine or the coarse permission is enough; with neither, the service stops
		// without collecting anything.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
				PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
				PackageManager.PERMISSION_GRANTED) {
			Log.e(TAG, " error : ACCESS_FINE_LOCATION permission is not granted, aborting monitoring service");
			stopLocationUpdates();
			stopSelf();
			return;
		}

		fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
		fusedLocationCallback = new LocationCallback() {
			@Override
			public void onLocationResult(LocationResult locationResult) {
                // Only the last location of each batch is passed on, so each batch counts as one
                // attempt.
                QSLocationService.this.onLocationChanged(locationResult.getLastLocation());
			}
		};
		fusedLocationClient.requestLocationUpdates(locationRequest, fusedLocationCallback, null);
	}

	@Override
	public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
		// A failed connection ends the run without collecting anything and without trying the
		// LocationManager fallback.
		Log.e(TAG, "onConnectionFailed");
		stopLocationUpdates();
		stopSelf();
	}

	@Override
	public void onConnectionSuspended(int i) {
		// Only logged; nothing reconnects the client.
		Log.e(TAG, "GoogleApiClient connection has been suspend");
	}

	static public void enqueueWork(Context ctx, Intent work) {
		// Queues work under job id 10001.
		enqueueWork(ctx, QSLocationService.class, JOB_ID, work);
	}
	
	/**
	 * Fallback tracking with the platform LocationManager, using the same accept rule as
	 * onLocationChanged: a fix under 100 m, or the fifth fix.
	 */
	private void doItWithOldAndroidLocationManager() {
		Log.d(TAG, ">>>>>>>> doItWithOldAndroidLocationManager");
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
		oldLocationListener = new android.location.LocationListener() {
			public void onLocationChanged(Location location) {

				if (location != null) {
					if (!dataHasAlreadyBeenCollected) {

						Log.i(TAG,"position from old android location manager: " + location.getLatitude() + ", " + location.getLongitude() + " accuracy: " + location.getAccuracy());
						// we have our desired accuracy of 100 meters so lets quit this service
						locationFixAttempt++;

						if (location.getAccuracy() < ACCURACY_MINIMUM || locationFixAttempt >= LOCATION_FIX_MAX_ATTEMPT) {

							dataHasAlreadyBeenCollected = true;
							stopOldLocationUpdates();

							Log.i(TAG, "will collect with idMonitoringSession = " + idMonitoringSession);
							monitorEngine.collect(System.currentTimeMillis(), idMonitoringSession, null, QSMonitoringLogType.timer);
							sendData();
							locationFixAttempt = 0;
							stopSelf();

						}
					}
				}
				currentlyProcessingLocation = false;
			}

            private void stopOldLocationUpdates() {
                // Removes this listener and quits the handler thread, so nothing keeps delivering
                // fixes after collection.
                if (locationManager != null)
					locationManager.removeUpdates(this);
                if (handlerThread != null)
                    handlerThread.quitSafely();
            }

			public void onStatusChanged(String provider, int status, Bundle extras) {}

			public void onProviderEnabled(String provider) {}

			public void onProviderDisabled(String provider) {}
		};

		// Without either location permission nothing is requested, so no fix ever arrives on this
		// path.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
				PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
				PackageManager.PERMISSION_GRANTED) {
			return;
		}

		if (locationManager == null) {
			Log.e(TAG, "locationManager is null, unable to request location updates");
			return;
		}

        // Fixes are delivered on this thread's looper rather than on the main thread.
        handlerThread = new HandlerThread("location thread");
        handlerThread.start();
        // Minimum time and distance of 0 deliver every update the provider produces.
        locationManager.requestLocationUpdates(getBestProvider(locationManager), 0, 0, oldLocationListener, handlerThread.getLooper());

        // The passive provider only relays fixes that other apps request, so a fixed location is
        // fed straight to the listener. Its accuracy was never set and reads 0.0, so it is
        // accepted on the first call.
        if (getBestProvider(locationManager).matches(LocationManager.PASSIVE_PROVIDER)) {
        	Log.e(TAG, "no active locationManager, will use mock location");
			//mock location
			Location mockLocation = new Location("dumpyprovider"); // a string
			mockLocation.setLatitude(47.2);  // double
			mockLocation.setLongitude(-1.4);
			oldLocationListener.onLocationChanged(mockLocation);
		}
    }

    android.location.LocationListener oldLocationListener;
    private HandlerThread handlerThread;

    /**
     * Returns the fused provider on API 31 and above and the passive provider below that; both
     * calls in doItWithOldAndroidLocationManager get the same result.
     */
    private String getBestProvider(@NonNull final LocationManager locationManager) {
        final String providerToUse;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            providerToUse = LocationManager.FUSED_PROVIDER;
        } else {
            providerToUse = LocationManager.PASSIVE_PROVIDER;
        }

        return providerToUse;
    }
}
