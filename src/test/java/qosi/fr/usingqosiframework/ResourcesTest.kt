/*
 * Checks the app's resources the way the code reads them. Every generated view binding must
 * inflate its layout under the app theme. Format strings must put in the values passed. The home
 * screen's option arrays must parse with DataManager's converters. The library's enums must find
 * their localized strings by name. A missing, renamed or mistyped resource fails here instead of
 * when a screen opens.
 */
package qosi.fr.usingqosiframework

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import melnenix.TestModule.Model.LocationType
import melnenix.TestModule.Model.QSActionType
import melnenix.TestModule.Model.QSBitrateUnit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import qosi.fr.usingqosiframework.data.manager.DataManager

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun everyBindingInflatesItsLayout() {
        // Each layout with a binding class (activity_test_result -> ActivityTestResultBinding):
        // bind() throws when a bound view is missing or of another class.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        // Walks every layout id by reflection and turns each snake_case name into a PascalCase
        // binding class name. For example, activity_test_result becomes ActivityTestResult.
        val bound = R.layout::class.java.fields.mapNotNull { field ->
            val name = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
            // Class.forName throws for a layout that has no binding class. runCatching turns that
            // into null, and mapNotNull then drops the layout.
            val binding = runCatching { Class.forName("qosi.fr.usingqosiframework.databinding.${name}Binding") }
                .getOrNull() ?: return@mapNotNull null
            // Each binding class has a static inflate(LayoutInflater, ViewGroup, boolean). It is
            // called here with no parent and without attaching.
            val inflate = binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            (inflate.invoke(null, inflater, null, false) as ViewBinding).root
        }
        // This is the number of layouts that have a binding. Adding or removing one changes it.
        assertEquals(40, bound.size)
    }

    @Test
    fun formatStringsRenderTheValuesPassed() {
        // These format strings take text that is already formatted, so the numbers are passed as
        // strings.
        assertEquals("1,234.500 MB", app.getString(R.string.usage_bytes_mb, "1,234.500"))
        assertEquals("12.5 Mbps", app.getString(R.string.mbps, "12.5"))
        assertEquals("Mobile network: Carrier LTE", app.getString(R.string.mobile_network_at, "Carrier LTE"))
        assertEquals("Wi-Fi: home", app.getString(R.string.wifi_at, "home"))
        val seventy = app.getString(R.string.seventy_percent_completion, "1.50", "2 GB")
        assertTrue(seventy, seventy.contains("70%") && seventy.contains("1.50") && seventy.contains("2 GB"))
        // This is formatted with String.format, not getString with arguments. Only the presence of
        // both values is checked, not their order or the wording around them.
        val share = String.format(app.getString(R.string.test_result_share_msg_speed), "FCC", "DL:1Mbps, UL:2Mbps")
        assertTrue(share, share.contains("FCC") && share.contains("DL:1Mbps, UL:2Mbps"))
    }

    @Test
    fun homeScreenArraysParseAsTheTestOptionsReadThem() {
        val res = app.resources
        val counts = res.getStringArray(R.array.test_count)
        // "∞" is the only entry the count parser special-cases
        assertTrue(counts.all { it == "∞" || Integer.parseInt(it) > 0 })
        val data = DataManager.getInstance()
        // An interval entry may convert to zero, hence >= 0 here, while the limits below must be >
        // 0.
        assertTrue(res.getStringArray(R.array.test_interval).all { data.getValueInSec(it) >= 0 })
        // every limit but the "no limit" entry gives a positive amount
        assertTrue(res.getStringArray(R.array.max_duration_str).drop(1).all { data.getTimeFromValue(it) > 0 })
        assertTrue(res.getStringArray(R.array.max_traffic_str).drop(1).all { data.getMoFromValue(it) > 0 })
        // The "2 Go" entry must convert to 2048, which is 1024 per Go.
        assertEquals(2048, data.getMoFromValue(res.getStringArray(R.array.max_traffic_str).first { it.endsWith("Go") && it.startsWith("2 ") }))
    }

    @Test
    fun libraryNamesLookedUpByNameResolve() {
        // getIdentifier on "QosiFmk.*" names: a missing string throws
        LocationType.values().forEach { assertTrue(it.getLocalizedName(app).isNotEmpty()) }
        QSBitrateUnit.values().forEach { assertTrue(it.getLocalizedShortName(app).isNotEmpty()) }
        QSActionType.values().forEach { assertTrue(it.getLocalizedShortName(app).isNotEmpty()) }
        // Pins one lookup to its exact text, so a lookup that matches the wrong string is caught,
        // not just an empty one.
        assertEquals("Mbps", QSBitrateUnit.mbps.getLocalizedShortName(app))
    }
}
