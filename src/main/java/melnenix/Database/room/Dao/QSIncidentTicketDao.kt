/*
 * Declares the synchronous Room access to incident tickets. QSDataCollector uses it to count
 * unsent tickets and to load one ticket before sending it. isSent separates tickets already
 * uploaded from those still pending.
 */
package melnenix.Database.room.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import melnenix.Database.room.Entities.QSIncidentTicket

/**
 * Incident tickets reported by the user, and their link to a cycle.
 */
@Dao
public interface QSIncidentTicketDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public fun insert(qsIncidentTicket: QSIncidentTicket): Long

    @Update(onConflict = OnConflictStrategy.ABORT)
    public fun update(qsIncidentTicket: QSIncidentTicket): Int

    @Query("SELECT * from QSIncidentTicket order by id DESC")
    public fun getAllIncidentTickets(): List<QSIncidentTicket>

    /**
     * Lists only tickets with isSent = 0, newest id first. QSDataCollector adds their count to its
     * total of data to send.
     */
    @Query("SELECT * from QSIncidentTicket WHERE isSent = 0 order by id DESC")
    public fun getAllIncidentTicketToSend(): List<QSIncidentTicket>

    /**
     * QSDataCollector.sendTicket reads this through a nullable variable and answers notFound when
     * no ticket comes back.
     */
    @Query("SELECT * from QSIncidentTicket WHERE id = :id")
    public fun getIncidentTicket(id: Int): QSIncidentTicket

    @Query("DELETE from QSIncidentTicket WHERE id = :id")
    public fun deleteQSIncidentTicketWithId(id: Int): Int

    /**
     * Changes only the idQSCycle column of one ticket and leaves its other fields as stored.
     * Returns 0 for an unknown ticket id.
     */
    @Query("UPDATE QSIncidentTicket SET idQSCycle = :idQSCycle WHERE id = :idIncidentTicket")
    public fun linkQSIncidentTicketWithQSCycle(idIncidentTicket: Int, idQSCycle: Int): Int
}
