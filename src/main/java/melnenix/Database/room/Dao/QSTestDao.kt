/*
 * Declares the storage operations for QSTest records, which are written one at a time and read,
 * observed as a Flow or purged by cycle id.
 */
package melnenix.Database.room.Dao

import kotlinx.coroutines.flow.Flow

import melnenix.Database.room.Entities.QSTest

interface QSTestDao {
    fun insert(qsTest: QSTest): Long

    fun update(qsTest: QSTest): Int

    fun getAllTestsFromIdCycle(idCycle: Long): List<QSTest>?

    fun getAllTestsFromIdCycleAsFlow(idCycle: Long): Flow<List<QSTest>?>

    fun deleteQSTest(id: Long?): Int

    fun purge(idCycle: Long): Int
}
