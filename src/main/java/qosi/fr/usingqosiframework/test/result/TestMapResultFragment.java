/*
 * Shows a test's location on a Google map and shares a snapshot of the result. The location can
 * arrive before or after the map loads. updateLocationFromResult either keeps it in testLatLng for
 * onMapReady to place, or marks the ready map at once. The share button wired in onCreate asks the
 * map for a snapshot. onSnapshotReady then builds the share text from the host activity's
 * throughput results and hands the bitmap, root layout and text to IntentUtil.
 */
package qosi.fr.usingqosiframework.test.result;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;

import java.util.Locale;
import java.util.Objects;

import qosi.fr.usingqosiframework.R;
import qosi.fr.usingqosiframework.util.GMapUtil;
import qosi.fr.usingqosiframework.util.IntentUtil;

import timber.log.Timber;

/**
 * A {@link Fragment} subclass to show the test map result.
 */
public class TestMapResultFragment extends Fragment implements OnMapReadyCallback, GoogleMap.SnapshotReadyCallback {

    private final static boolean DBG = false;

    FrameLayout googleMapResultFrameLayout;

    protected GoogleMap mGoogleMap; // Might be null if Google Play services APK is not available.

    /**
     * Pending test position, set only while the map is not ready yet; onMapReady reads it but does
     * not clear it.
     */
    LatLng testLatLng = null;

    String restartTestMsg;
    SpannableString scorePoints;

    String mShareFullStr;
    String mShareSpeedStr;
    String mShareStr;
    ImageView mShareBtn;
    String mPoints;
    String mAppName;

    // Layout for sharing
    View mRootView;
    /**
     * Zoom level for the marker helpers, stored before the map check so that a deferred marker
     * placed in onMapReady uses the latest value.
     */
    int cameraLevel;
    protected View mView;

    // To keep the throughput result
    public interface DownloadDataFetcher {
        String getDownloadResult();
        String getUploadResult();
    }

    public TestMapResultFragment() {
        // Required empty public constructor
    }

    public static TestMapResultFragment newInstance() {
        return new TestMapResultFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.tag("TestTabResultFragment");
        Timber.d("TestTabResultFragment fragment section 0");
        // The button is looked up in the activity's layout, not this fragment's, and gets a
        // listener only if it exists when this fragment is created.
        MaterialButton mShareBtn = requireActivity().findViewById(R.id.btn_share);
        if (mShareBtn != null) mShareBtn.setOnClickListener( view -> {
            shareTestResult();
        });
    }

    /**
     * The snapshot arrives asynchronously, so sharing happens later in onSnapshotReady; without a
     * ready map the user only sees a toast.
     */
    public void shareTestResult() {
        if (mGoogleMap != null) {
            mGoogleMap.snapshot(this);
        }
        else Toast.makeText(getContext(), R.string.google_play_services_not_installed, Toast.LENGTH_LONG).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        // The view is inflated once and reused if the fragment's view is recreated, while the
        // share strings are reloaded on every call.
        if (mView == null) mView = Objects.requireNonNull(inflater).inflate(R.layout.fragment_test_map_result, container, false);

        this.googleMapResultFrameLayout = mView.findViewById(R.id.id_google_map_result_container);
        mRootView = mView.findViewById(R.id.constraintLayout_test_result);

        mShareFullStr = getString(R.string.test_result_share_msg_full);
        mShareSpeedStr = getString(R.string.test_result_share_msg_speed);
        mShareStr = getString(R.string.test_result_share_msg);
        mAppName = getString(R.string.share_app_text);
        mPoints = getString(R.string.test_result_points);

        restartTestMsg = getString(R.string.restart_testmsg);

        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.initMap();
    }

    protected void initMap() {
        this.googleMapResultFrameLayout.setVisibility(View.VISIBLE);
        // Add a map fragment within the layout
        SupportMapFragment mapFragment = GMapUtil.addSupportMapFragment(this, R.id.id_google_map_result_container);
        mapFragment.getMapAsync(this);
    }

    /**
     * Called when the map is ready.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A map that loads after detachment is ignored, which leaves mGoogleMap null so that
        // sharing falls back to the toast.
        if (isDetached()){
            return;
        }

        if (testLatLng != null) {
            GMapUtil.setOneMarkerOnMapAndZoom(googleMap, testLatLng, cameraLevel, true);
        }

        mGoogleMap = googleMap;
    }

    public void updateLocationFromResult(double latitude, double longitude, int cameraLevel) {
        this.cameraLevel = cameraLevel;
        // Before the map is ready only the position is kept; once it is ready the marker is placed
        // right away.
        if (mGoogleMap == null) testLatLng = new LatLng(latitude, longitude);
        else {
            LatLng latLng = new LatLng(latitude, longitude);
            GMapUtil.prepareMapMarker(latLng, mGoogleMap, false, cameraLevel, true);
        }
    }

    @Override
    public void onSnapshotReady(@Nullable Bitmap bitmap) {
        String msg;
        if (getActivity() instanceof DownloadDataFetcher) {
            String downloadStr = ((DownloadDataFetcher) getActivity()).getDownloadResult();
            String uploadStr = ((DownloadDataFetcher) getActivity()).getUploadResult();
            // Both values must be non-empty. For example, "12.5" and "3.1" give "DL:12.5" and
            // "UL:3.1", each followed by the Mbps unit string, and this fills the third argument
            // of mShareSpeedStr after the app name.
            if (downloadStr != null && !downloadStr.isEmpty() && uploadStr != null && !uploadStr.isEmpty()){
                msg=String.format(Locale.getDefault(), mShareSpeedStr, mAppName,
                        String.format("DL:%s%s, UL:%s%s",downloadStr,getString(R.string.mpbs), uploadStr, getString(R.string.mpbs)));
            } else  {
                msg=String.format(Locale.getDefault(), mShareSpeedStr, mAppName, "-");
            }
        }
        else  {
            msg=String.format(Locale.getDefault(), mShareSpeedStr, mAppName, "-");
        }

        IntentUtil.convertMapIntoBitmapAndSendIt(getActivity(), mRootView, bitmap, mShareBtn, msg);
    }
}
