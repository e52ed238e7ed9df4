/*
 * Room DAO for QSServer rows: insert and update abort on conflict, plus an ordered listing, a
 * lookup and deletes.
 */
package melnenix.Database.room.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import melnenix.Database.room.Entities.QSServer

/**
 * Test servers known to the device; getServer matches the backend objectId.
 */
@Dao
public interface QSServerDao {
    /**
     * Returns the new row id. A constraint conflict throws.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public fun insert(qsServer: QSServer): Long

    @Update(onConflict = OnConflictStrategy.ABORT)
    public fun update(qsServer: QSServer): Int

    @Query("SELECT * from QSServer order by id ASC")
    public fun getAllServers(): List<QSServer>

    /**
     * Null when no row matches. If several rows share the objectId, Room returns the first one.
     */
    @Query("SELECT * from QSServer WHERE objectId = :id")
    public fun getServer(id: Int): QSServer?

    @Query("DELETE from QSServer WHERE id = :id")
    public fun deleteQSServerWithId(id: Long): Int

    /**
     * Returns the number of servers removed, which is 0 on an empty table.
     */
    @Query("DELETE from QSServer")
    public fun deleteAllServers(): Int
}
