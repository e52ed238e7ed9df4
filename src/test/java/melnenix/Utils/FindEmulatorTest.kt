/*
 * Runs FindEmulator's checks on Robolectric's stock device and expects none of them to fire. A
 * second test changes the build hardware and expects the build check to flag it.
 */
package melnenix.Utils

import android.app.Application

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FindEmulatorTest {

    /** The checks SplashscreenActivity runs do not flag a plain device. */
    @Test
    fun doesNotFlagAPlainDevice() {
        // Only the build check is given a context; the pipe, driver, adb and file checks are
        // called with no arguments.
        val app = RuntimeEnvironment.getApplication()
        assertFalse(FindEmulator.hasEmulatorBuild(app))
        assertFalse(FindEmulator.hasPipes())
        assertFalse(FindEmulator.hasQEmuDrivers())
        assertFalse(FindEmulator.hasEmulatorAdb())
        assertFalse(FindEmulator.hasQEmuFiles())
        assertFalse(FindEmulator.hasGenyFiles())
    }

    /** An emulator build property is flagged. */
    @Test
    fun flagsAnEmulatorBuildProperty() {
        // This hardware value is one that the assertion below expects hasEmulatorBuild to flag.
        ShadowBuild.setHardware("ranchu")
        assertTrue(FindEmulator.hasEmulatorBuild(RuntimeEnvironment.getApplication()))
    }
}
