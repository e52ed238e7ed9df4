/*
 * Places a map fragment inside a parent fragment and centres the map on a single marker.
 * setMyLastKnownLocationOnMap picks the position: the framework's last known location if there is
 * one, otherwise an asynchronous IP geolocation request, and if that fails a fixed US centre point
 * at zoom 3. Every path ends in prepareMapMarker, which clears the map, drops the marker, jumps or
 * animates the camera and sets whether gestures work. setOneMarkerOnMapAndZoom does the same work
 * but always animates.
 */
package qosi.fr.usingqosiframework.util;

import android.location.Location;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import melnenix.QOSI;
import melnenix.TestModule.Interfaces.ICompletionHandler;
import melnenix.TestModule.Model.Exceptions.QSTestError;
import melnenix.TestModule.Model.QSIPGeoloc;
import melnenix.Utils.MyUtils;

/**
 * Utility class that handles the creation of the map inside the fragments/activities
 */
public class GMapUtil {

    /**
     * Tag under which the map fragment is registered in the parent's child fragment manager.
     */
    final private static String MAP_FRG_TAG = "map_fragment_tag";

    public static SupportMapFragment addSupportMapFragment(final Fragment fragment, final int refId) {
        // The transaction is only scheduled, so the returned fragment may not be attached yet when
        // this method returns.
        SupportMapFragment supportMapFragment = SupportMapFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragment.getChildFragmentManager().beginTransaction();
        // replace removes whatever fragment already sits in refId, so a second call swaps in a
        // fresh map instead of stacking one on top.
        fragmentTransaction.replace(refId, supportMapFragment, MAP_FRG_TAG);
        fragmentTransaction.commitAllowingStateLoss();
        return supportMapFragment;
    }

    public static void setOneMarkerOnMapAndZoom(final GoogleMap googleMap, final LatLng userMapPosition, final int cameraLevel, boolean uiGesture) {
        MarkerOptions userPositionMarker = new MarkerOptions().position(userMapPosition);
        // clear removes every marker, shape and overlay, so exactly one marker remains afterwards.
        googleMap.clear();
        googleMap.addMarker(userPositionMarker);
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(userMapPosition, cameraLevel));
        // Passing false disables every gesture, which leaves the map static.
        googleMap.getUiSettings().setAllGesturesEnabled(uiGesture);
    }

    /**
     * Retrieves the lastknown location from the phone and prepares a marker on googlemap.
     */
    public static void setMyLastKnownLocationOnMap(final FragmentActivity activity, final GoogleMap googleMap,
                                                   final boolean animateZoom, final int cameraLevel, final boolean uiGesture) {

        LatLng latLng = getLastKnowLocation(activity);
        if (latLng != null) {
            prepareMapMarker(latLng, googleMap, animateZoom, cameraLevel, uiGesture);
        } else {
            // if there is no previous gps coordinates used by the user,
            // fetch user coordinates from the ip address geolocation
            QOSI.requestIpGeoloc(new ICompletionHandler<QSIPGeoloc>() {
                // These callbacks run after the enclosing method has returned, so on this path the
                // map shows no marker until the IP lookup completes.
                @Override
                public void onSuccess(QSIPGeoloc qsipGeoloc) {
                    // prepare marker based on qsipGeoloc latitude and longitude
                    prepareMapMarker(new LatLng(qsipGeoloc.getLatitude(), qsipGeoloc.getLongitude()),
                            googleMap, animateZoom, cameraLevel, uiGesture);
                }

                // Zoom is forced to 3, a wide view, ignoring the caller's cameraLevel.
                @Override
                public void onError(QSTestError qsTestError, String s, Object o) {
                    // prepare marker in US center by default
                    prepareMapMarker(new LatLng(MyUtils.US_CENTER_LAT, MyUtils.US_CENTER_LAN),
                            googleMap, animateZoom, 3, uiGesture);
                }
            });
        }
    }

    /**
     * Returns null when the framework holds no stored fix, which sends the caller down the IP
     * lookup path.
     */
    private static LatLng getLastKnowLocation(final FragmentActivity activity) {
        Location lastKnownLocation = QOSI.getLocation();
        if (lastKnownLocation != null) {
            return new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
        } else {
            return null;
        }
    }

    public static void prepareMapMarker(final LatLng latLng, final GoogleMap googleMap, final boolean animateZoom, final int cameraLevel, final boolean uiGesture) {
        MarkerOptions position = new MarkerOptions().position(latLng);
        googleMap.clear();
        googleMap.addMarker(position);
        CameraUpdate locationup = CameraUpdateFactory.newLatLngZoom(latLng, cameraLevel);
        // animateCamera moves smoothly to the target, while moveCamera jumps there at once.
        if (animateZoom) {
            googleMap.animateCamera(locationup);
        } else {
            googleMap.moveCamera(locationup);
        }
        googleMap.getUiSettings().setAllGesturesEnabled(uiGesture);
    }

}
