/*
 * Declares the SQL access to saved places, which Room turns into code. Each call is synchronous,
 * and by default Room refuses to run it on the main thread.
 */
package melnenix.Database.room.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import melnenix.Database.room.Entities.QOSbeePlace

/**
 * Places saved on the device.
 */
@Dao
public interface QOSbeePlaceDao {
    /**
     * With ABORT, inserting an id that already exists throws a constraint error. The return value
     * is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public fun insert(qosbeePlace: QOSbeePlace): Long

    @Update(onConflict = OnConflictStrategy.ABORT)
    public fun update(qosbeePlace: QOSbeePlace): Int

    @Query("SELECT * from QOSbeePlace order by id ASC")
    public fun getAllQOSbeePlaces(): MutableList<QOSbeePlace>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * from QOSbeePlace WHERE id = :id")
    public fun getQOSbeePlace(id: Int): QOSbeePlace?

    @Query("DELETE from QOSbeePlace WHERE id = :id")
    public fun deleteQOSbeePlaceWithId(id: Long): Int

    /**
     * Returns the number of rows removed, which is 0 on an empty table.
     */
    @Query("DELETE from QOSbeePlace")
    public fun deleteAllQOSbeePlaces(): Int
}
