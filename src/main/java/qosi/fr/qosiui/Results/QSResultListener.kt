/*
 * Callback contract receiving a fetched server, or fetched tests with their cycle; the server and
 * the cycle may be null.
 */
package qosi.fr.qosiui.Results

import melnenix.Database.room.Entities.QSCycle
import melnenix.Database.room.Entities.QSServer
import melnenix.Database.room.Entities.QSTest

interface QSResultListener
{
    fun onServerFetched(server : QSServer?)
    fun onTestFetched(tests: List<QSTest>, cycle : QSCycle?)
}
