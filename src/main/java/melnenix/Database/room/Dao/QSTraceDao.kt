/*
 * Room DAO for QSTrace rows, each tied to a test through id_test.
 */
package melnenix.Database.room.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import melnenix.Database.room.Entities.QSTrace

/**
 * Traces of the tests, read back in date order.
 */
@Dao
public interface QSTraceDao {
    /**
     * Returns the new row id. A constraint conflict throws.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public fun insert(qsTrace: QSTrace): Long

    @Update(onConflict = OnConflictStrategy.ABORT)
    public fun update(qsTrace: QSTrace): Int

    /**
     * An empty list when the test has no traces. Traces with equal dates come back in no fixed
     * order.
     */
    @Query("SELECT * from QSTrace WHERE id_test = :idTest ORDER BY date ASC")
    public fun getAllTracesFromIdTest(idTest: Long): List<QSTrace>
}
