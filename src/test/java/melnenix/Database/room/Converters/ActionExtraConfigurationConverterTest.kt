/*
 * Round-trips one value of each extra configuration subclass through
 * ActionExtraConfigurationConverter's string form and back. roundTrip writes the value to its
 * stored string and parses that string again. It then compares the concrete class and the
 * keyValues map, so a wrong subclass chosen on read, or any key read back with another value,
 * fails the test.
 */
package melnenix.Database.room.Converters

import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfiguration
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationDownload
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationLatency
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationPing
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationPingTCP
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationRequest
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationUploadEmbedded
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationUploadGenerated

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Every kind of extra configuration comes back from its stored JSON as it was written.
 */
class ActionExtraConfigurationConverterTest {

    private fun roundTrip(configuration: QSExtraConfiguration) {
        val stored = ActionExtraConfigurationConverter.actionExtraConfigToString(configuration)
        val read = ActionExtraConfigurationConverter.stringToQSExtraConfiguration(stored)
        // The class check catches a read that lands in another subclass even when its keys happen
        // to match.
        assertEquals(configuration.javaClass, read.javaClass)
        assertEquals(configuration.keyValues, read.keyValues)
    }

    @Test
    fun everyKindOfConfigurationRoundTrips() {
        // Within most calls each argument has a different value, so two fields swapped on read
        // would show up as a keyValues difference.
        roundTrip(QSExtraConfigurationDownload("big", ".bin", 4, 2, 8, "files/"))
        roundTrip(QSExtraConfigurationRequest("page", ".html"))
        roundTrip(QSExtraConfigurationLatency(20, "udp", "10.0.0.1", "5000", "10", "64", "20", "500"))
        roundTrip(QSExtraConfigurationPing(10, 128))
        roundTrip(QSExtraConfigurationPingTCP(5))
        roundTrip(QSExtraConfigurationUploadEmbedded("photo", ".jpg", "https://files/photo.jpg", "multipart", 3, 2, 6, "up/"))
        roundTrip(QSExtraConfigurationUploadGenerated(524288, ".bin", "multipart", 3, 2, 6, "up/"))
    }
}
