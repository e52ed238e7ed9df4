/*
 * Gathers screen-to-screen navigation in one place: each static method builds an explicit intent
 * for one activity, copies the given bundle in as extras and starts it from the caller's context.
 * BottomHomeActivity's autolaunch and ContactInformationActivity.save() both reach the test screen
 * through startTestProcess.
 */
package qosi.fr.usingqosiframework.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import qosi.fr.usingqosiframework.test.result.FccTestResultActivity;
import qosi.fr.usingqosiframework.test.running.TestScenarioActivity;

public class Navigator {

    public static void startSplashToHome(AppCompatActivity activity) {
        Intent mIntent = new Intent(activity, BottomHomeActivity.class);
        activity.startActivity(mIntent);
    }

    public static void startContactScreen(Context context, Bundle bundle) {
        Intent mIntent = new Intent(context, ContactInformationActivity.class);
        mIntent.putExtras(bundle);
        context.startActivity(mIntent);
    }

    public static void startTestProcess(Context context, Bundle bundle) {
        Intent mIntent = new Intent(context, TestScenarioActivity.class);
        mIntent.putExtras(bundle);
        context.startActivity(mIntent);
    }

    /**
     * Only this method checks the bundle, so a null bundle starts the result screen without
     * extras.
     */
    public static void startResultProcess(AppCompatActivity activity, Bundle bundle) {
        Intent mIntent = new Intent(activity, FccTestResultActivity.class);
        if (bundle != null)
            mIntent.putExtras(bundle);
        activity.startActivity(mIntent);
    }


}
