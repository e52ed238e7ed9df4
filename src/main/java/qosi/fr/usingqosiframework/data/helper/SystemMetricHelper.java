/*
 * Wraps the SDK's system metrics manager in static methods so that location listening and network
 * queries go through one shared instance. init must succeed before the pause, resume and query
 * methods are used; QosiApp checks isSystmMetricNotNull before pausing or resuming. The network
 * queries fall back to the unknown family when the SDK reports errors.
 */
package qosi.fr.usingqosiframework.data.helper;

import android.content.Context;

import java.util.Objects;
import java.util.Observer;

import melnenix.SystemMetrics.QSSystemMetricsManager;
import melnenix.TestModule.Model.Exceptions.QSGenericException;
import melnenix.TestModule.Model.QSNetworkFamily;
import melnenix.TestModule.Model.QSNetworkTechno;

import timber.log.Timber;

public class SystemMetricHelper {

    private static QSSystemMetricsManager systemMetricsManager;
    static boolean is_init = false;

    /**
     * The first successful call creates the manager and later calls re-run its init; a failure
     * leaves is_init false so the next call tries again.
     */
    public static void init(Context aContext){
        if(!is_init) {
            try {
                systemMetricsManager = QSSystemMetricsManager.getInstance(aContext);
                is_init = true;
            } catch (QSGenericException e) {
                e.printStackTrace();
                is_init = false;
            }
        }
        else systemMetricsManager.init();
    }

    public static boolean isSystmMetricNotNull(){
        return systemMetricsManager != null;
    }

    /**
     * Stops location updates and detaches the observer, mirroring resumeLocationListener.
     */
    public static void pauseLocationListener(Observer observer){
        systemMetricsManager.pauseLocationListener();
        systemMetricsManager.removeObserver(observer);
        Timber.d("pauseLocationListener");
    }
    public static void resumeLocationListener(Observer observable){
        systemMetricsManager.startLocationListener();
        systemMetricsManager.setObserver(observable);

        Timber.d("startLocationListener");
    }

    public static QSNetworkFamily getNetWorkFamily(){
        try {
            // A missing network data object or type raises NullPointerException, which is caught
            // and mapped to unknownFamily.
            return (QSNetworkFamily) systemMetricsManager.getQsNetworkData().getType();
        }catch (NullPointerException ex){
            Timber.e(ex);
        }  catch (QSGenericException ex) {
            Timber.e(ex);
        }
        return QSNetworkFamily.unknownFamily;
    }

    public static String getNetWorkTechnoString(){
        try {
            // A null techno makes requireNonNull throw NullPointerException, which reaches the
            // caller because only QSGenericException is caught here.
            QSNetworkTechno techno = (QSNetworkTechno) Objects.requireNonNull(systemMetricsManager.getQsNetworkData().getTechno());
            QSNetworkFamily family = QSNetworkFamily.getFamilyFromTechno(techno);
            String s = QSNetworkFamily.getStringFromFamily(family);
            return s;
        } catch (QSGenericException e) {
            Timber.e(e);
        }
        return QSNetworkFamily.getStringFromFamily(QSNetworkFamily.unknownFamily);
    }
}
