package stubs

import android.app.Application
import fr.sylevel.melnenix.keys.KeyManager
import melnenix.Utils.KeyFetcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeLibStandInTest {

    /**
     * The native-lib stand-in hands out the run's settings encrypted, and KeyFetcher decrypts
     * each of them back to the value of the settings file.
     */
    @Test
    fun keyFetcherDecryptsTheSettingsOfTheRun() {
        val fetched = mapOf(
            "apiKey" to KeyFetcher.apiKey, "secretKey" to KeyFetcher.secretKey, "defaultIP" to KeyFetcher.defaultIP,
            "defaultTestServer" to KeyFetcher.defaultTestServer, "baseUrl" to KeyFetcher.baseUrl,
            "baseServer" to KeyFetcher.baseServer, "baseSecure" to KeyFetcher.baseSecure,
            "baseSecurePass" to KeyFetcher.baseSecurePass, "aboutUs" to KeyFetcher.aboutUs,
            "privacyPolicy" to KeyFetcher.privacyPolicy, "secureProtocol" to KeyFetcher.secureProtocol,
            "protocol" to KeyFetcher.protocol, "webSock" to KeyFetcher.webSock
        )
        // settings entries "key<N>.<KeyFetcher name>" (key1, the key itself, has no name)
        val settings = StubsRun.settings().filterKeys { it.matches(Regex("key\\d+\\..+")) }.mapKeys { it.key.substringAfter('.') }
        assertEquals(settings, fetched)
        assertNotEquals(KeyFetcher.baseUrl, KeyManager.getKey6())
    }
}
