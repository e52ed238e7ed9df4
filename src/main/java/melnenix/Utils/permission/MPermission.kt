package melnenix.Utils.permission

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

object MPermission {

    private val requestCounter = AtomicInteger()

    /**
     * Answers granted() at once when every permission is already granted. Otherwise asks the user
     * for the missing ones and answers once the user has replied.
     */
    fun askPermissions(activity: FragmentActivity, permissions: Array<String>, listener: MPermissionListener) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            listener.granted()
            return
        }
        val key = "MPermission#" + requestCounter.incrementAndGet()
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            val refused = missing.filter { result[it] != true }
            when {
                refused.isEmpty() -> listener.granted()
                // after a refusal, no rationale to show means the user chose "don't ask again"
                refused.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } ->
                    listener.neverAskAgain(refused)
                else -> listener.denied(refused)
            }
        }
        launcher.launch(missing.toTypedArray())
    }
}
