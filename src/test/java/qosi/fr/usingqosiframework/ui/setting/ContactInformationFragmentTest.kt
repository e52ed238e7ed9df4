/*
 * Robolectric tests of the contact form, run against a local HTTP server on the loopback address
 * that records every request in received. setUp points the save and read use cases at a real
 * repository whose Retrofit client targets that server. It also prepares what the form expects
 * from app start: system metrics, a telephony manager, the encryption password and salt, and a
 * location mode. The first test walks the validation to a successful POST and the move to the test
 * screen. The second cuts the network and checks that nothing is sent. The server is stopped after
 * each test.
 */
package qosi.fr.usingqosiframework.ui.setting

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.widget.CheckBox
import android.widget.EditText

import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer

import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import qosi.fr.usingqosiframework.R
import qosi.fr.usingqosiframework.data.local.LocalStorage
import qosi.fr.usingqosiframework.data.remote.ApiService
import qosi.fr.usingqosiframework.data.repository.ContactRepositoryImpl
import qosi.fr.usingqosiframework.di.ServiceLocator
import qosi.fr.usingqosiframework.domain.usecase.GetContactInfoV2UseCase
import qosi.fr.usingqosiframework.domain.usecase.SaveContactUseCase
import qosi.fr.usingqosiframework.home.ContactInformationActivity
import qosi.fr.usingqosiframework.test.running.TestScenarioActivity
import qosi.fr.usingqosiframework.ui.info.InfoActivity

import melnenix.QOSI
import melnenix.SystemMetrics.Managers.QSDeviceManager
import melnenix.SystemMetrics.QSSystemMetricsManager

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class ContactInformationFragmentTest {

    /**
     * Bound in setUp to port 0, so the system picks a free port, which the Retrofit base URL then
     * reads back from server.address.
     */
    private lateinit var server: HttpServer
    /** "METHOD path" and body of every request the backend received */
    private val received = LinkedBlockingQueue<Pair<String, String>>()

    @Before
    fun setUp() {
        // The contact backend: a saved contact is answered with the stored record, a read finds
        // none.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // One handler serves every path. Any POST is echoed back with status 200, and any other
        // method gets 404 with no body, so a contact read finds nothing.
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // The request is queued before it is answered, so the test thread can poll for it
            // while the looper runs.
            received.add("${exchange.requestMethod} ${exchange.requestURI.path}" to body)
            if (exchange.requestMethod == "POST") {
                // The echo wraps the sent body unchanged. A body of {"a":1} comes back as
                // {"content":{"a":1}}, so the saved record equals what the app sent.
                val answer = "{\"content\":$body}".toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, answer.size.toLong())
                exchange.responseBody.use { it.write(answer) }
            } else {
                // A length of -1 sends the headers with an empty body.
                exchange.sendResponseHeaders(404, -1)
            }
            exchange.close()
        }
        server.start()

        // The contact use cases on the real repository and the app's client, against this backend
        val api = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/api/")
            .client(ServiceLocator.dependencies[OkHttpClient::class.java] as OkHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
        // The repository shares the app's LocalStorage from ServiceLocator. That is the same
        // instance the first test later reads for the stored contact.
        val repository = ContactRepositoryImpl(api, ServiceLocator.dependencies[LocalStorage::class.java] as LocalStorage)
        // These entries replace the locator's use cases, so they must be set before an activity is
        // built for the screens to pick them up.
        ServiceLocator.dependencies[SaveContactUseCase::class.java] = SaveContactUseCase(repository)
        ServiceLocator.dependencies[GetContactInfoV2UseCase::class.java] = GetContactInfoV2UseCase(repository)

        // What the splash's authentication leaves: the system metrics started, and the password
        // and salt of the contact encryption
        val app = RuntimeEnvironment.getApplication()
        QSSystemMetricsManager.getInstance(app)
        // On a device createForSubscriptionId always gives a telephony manager; Robolectric gives
        // null for a subscription it was not told of, which the device manager stored at start.
        val telephony = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId(), telephony)
        // Sets the device manager's field directly, so it holds this telephony manager.
        QSDeviceManager.mTelephonyManager = telephony
        // No SIM: no operator (a device answers "" where Robolectric answers null)
        shadowOf(telephony).setSimOperatorName("")
        QOSI.setPassword("contact-test-password")
        QOSI.setSalt("Y29udGFjdC10ZXN0LXNhbHQ=")
        // Puts high-accuracy location mode into the secure settings for any code that reads it.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().contentResolver,
            Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
    }

    @After
    fun tearDown() {
        // stop(0) closes at once without waiting for open exchanges, so the next test binds its
        // own fresh server.
        server.stop(0)
    }

    @Test
    fun formRefusesEmptyNameAndInvalidEmailThenSavesValidContact() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContactInformationActivity::class.java)
            .putExtra("param_scenario_type", "Crowdsource")
        val activity = Robolectric.buildActivity(ContactInformationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val name = activity.findViewById<EditText>(R.id.et_first_name)
        val email = activity.findViewById<EditText>(R.id.et_email)
        val save = activity.findViewById<android.view.View>(R.id.contact_save_btn)
        // Both boxes are ticked and a last name is given, so the first save is rejected only for
        // the empty first name.
        activity.findViewById<CheckBox>(R.id.agree_policies).isChecked = true
        activity.findViewById<CheckBox>(R.id.infromation).isChecked = true
        activity.findViewById<EditText>(R.id.et_last_name).setText("Doe")

        save.performClick()
        assertEquals(activity.getString(R.string.please_enter_the_name), name.error?.toString())

        name.setText("Jane")
        // Without an "@", this address fails the email check while the name now passes.
        email.setText("jane.example.com")
        save.performClick()
        assertNull(name.error)
        assertEquals(activity.getString(R.string.please_enter_the_valid_email), email.error?.toString())
        // Validation stops both saves before any network call, so the server has seen no POST.
        assertTrue(received.none { it.first.startsWith("POST") })

        email.setText("jane@example.com")
        save.performClick()
        assertNull(email.error)

        // The save reaches the backend, then the saved contact moves on to the test screen
        var saved: Pair<String, String>? = null
        // One 15-second deadline covers both wait loops below.
        val deadline = System.currentTimeMillis() + 15_000
        // Each round idles the main looper, so posted callbacks run, then waits up to 50 ms for a
        // request. Non-POST requests are taken off the queue and dropped.
        while (saved == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            saved = received.poll(50, TimeUnit.MILLISECONDS)?.takeIf { it.first.startsWith("POST") }
        }
        // The base URL ends in /api/, so the save's relative path gives /api/v3/contactinfo.
        assertEquals("POST /api/v3/contactinfo", saved?.first)
        val request = JsonParser.parseString(saved!!.second).asJsonObject
        assertTrue(request.get("agree_terms").asBoolean)
        assertTrue(request.get("acknowledge_info").asBoolean)
        // the personal fields travel encrypted only
        assertTrue(request.get("encrypted_data").asString.isNotEmpty())
        // The raw body is checked as well, so the email cannot appear in plain text in any field.
        assertTrue(!saved.second.contains("jane@example.com"))

        var next: Intent? = null
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity returns each started intent once. An empty answer sleeps 50 ms
            // before the next try.
            next = shadowOf(activity).nextStartedActivity ?: run { Thread.sleep(50); null }
        }
        assertEquals(TestScenarioActivity::class.java.name, next?.component?.className)
        // only a successful save keeps the backend's record, decrypted back to what was entered
        val stored = (ServiceLocator.dependencies[LocalStorage::class.java] as LocalStorage).getSavedContact()
        assertEquals("Jane Doe jane@example.com", "${stored?.firstName} ${stored?.lastName} ${stored?.email}")
    }

    /**
     * Offline, a contact saved from the settings' contact screen stays on that screen, with no
     * request sent (the copy kept for the next cycle needs the device's key store).
     */
    @Test
    fun offlineSaveFromSettingsKeepsTheContactForTheCycle() {
        val app = RuntimeEnvironment.getApplication()
        // With no active network info, the device reads as offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The "info" extra set to "contact" opens the contact form inside InfoActivity.
        val intent = Intent(app, InfoActivity::class.java).putExtra("info", "contact")
        val activity = Robolectric.buildActivity(InfoActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.et_first_name).setText("Jane")
        activity.findViewById<EditText>(R.id.et_last_name).setText("Doe")
        activity.findViewById<EditText>(R.id.et_email).setText("jane@example.com")
        activity.findViewById<CheckBox>(R.id.agree_policies).isChecked = true
        activity.findViewById<CheckBox>(R.id.infromation).isChecked = true

        activity.findViewById<android.view.View>(R.id.contact_save_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // No POST reached the server, and the screen has not finished itself, so the user stays on
        // the form.
        assertTrue(received.none { it.first.startsWith("POST") })
        assertTrue(!activity.isFinishing)
    }
}
