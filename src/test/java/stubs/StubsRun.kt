package stubs

import android.os.Looper
import java.io.File
import java.util.Properties
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * What the tests of the replacement servers read from the run that stubs/start.sh started
 * (stubs/run, or $STUBS_RUN_DIR): its settings and the JVM options of the run (trust store,
 * geolocation hosts), applied when the build did not pass them.
 */
object StubsRun {
    private val dir = File(System.getenv("STUBS_RUN_DIR") ?: "stubs/run")

    /** The settings of the run (stubs/stubs.properties with its references resolved). */
    fun settings(): Map<String, String> {
        val p = Properties()
        File(dir, "settings.resolved.properties").reader().use { p.load(it) }
        return p.stringPropertyNames().associateWith { p.getProperty(it) }
    }

    fun useRunJvmOptions() {
        for (option in File(dir, "jvm-args.txt").readText().trim().split(" ")) {
            val (name, value) = option.removePrefix("-D").split("=", limit = 2)
            if (System.getProperty(name) == null) System.setProperty(name, value)
        }
    }

    /** Waits (at most 20 s) for [latch], letting the main looper run callbacks posted to it. */
    fun await(latch: CountDownLatch) {
        val end = System.currentTimeMillis() + 20_000
        while (!latch.await(20, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
        assertTrue("no answer within 20 s", latch.count == 0L)
    }
}
