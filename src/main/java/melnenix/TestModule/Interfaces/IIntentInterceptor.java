package melnenix.TestModule.Interfaces;

import android.os.Bundle;

import java.util.HashMap;

import melnenix.Database.room.Entities.QSScenario;

/**
 * Told by QOSI.addIntentInterceptor which kind of intent launched the activity.
 */
public interface IIntentInterceptor {

    void onNothing();

    void onOtherIntentIntercept(Bundle options);

    void onAutolaunchIntercept(HashMap<String, Object> options, QSScenario scenario);
}
