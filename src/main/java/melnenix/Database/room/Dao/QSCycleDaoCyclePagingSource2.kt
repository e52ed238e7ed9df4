/*
 * Maps one page of cycle rows, as requested by Room's limit/offset paging, into QSCycle entities.
 * LimitOffsetPagingSource is given the query and the tables to observe, and it calls convertRows
 * once per load with a page-limited query. That method takes the database from the DAO stored at
 * construction, prepares the query and binds its arguments on a read-only connection, and resolves
 * all column positions by name before reading. It then builds one entity per row, keeping NULL
 * where checked, running date, location type and duplex mode converters and turning integer flags
 * into booleans. The statement is closed in a finally block on success and on failure.
 */
package melnenix.Database.room.Dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import melnenix.Database.room.Converters.DateConverter
import melnenix.Database.room.Converters.DuplexModeConverter
import melnenix.Database.room.Converters.LocationTypeConverter
import melnenix.Database.room.Entities.QSCycle

/* Paging source that maps cycle rows of a limit/offset query to QSCycle entities. */
class QSCycleDaoCyclePagingSource2 internal constructor(query: RoomRawQuery, dao: QSCycleDao_Impl, database: RoomDatabase, tableNames: Array<String>) : LimitOffsetPagingSource<QSCycle>(query, database, *tableNames) {

    /**
     * Holds the DAO implementation passed to the constructor; it is assigned in init and read in
     * convertRows only to reach the database through __db.
     */
    internal val `$tmpDao`: melnenix.Database.room.Dao.QSCycleDao_Impl

    init {
        this.`$tmpDao`=dao
    }

    /**
     * Invoked by the base paging source with the page-limited query; the result contains one
     * QSCycle per row that query returns, in the same order.
     */
    protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<QSCycle> {
        val _tmpDao=`$tmpDao`
        val __db=_tmpDao.__db
        // Executes the block on a database connection, with the flags asking for read-only use
        // outside a transaction; the call suspends, and the block's last value is returned.
        return performSuspending(__db, true, false) { _connection->
            val _stmt:SQLiteStatement=_connection.prepare(limitOffsetQuery.sql)
            // Applies the page query's bound arguments to the statement before anything is
            // stepped, because parameters are read when the query executes.
            limitOffsetQuery.getBindingFunction().invoke(_stmt)
            // Everything after preparing and binding sits inside this try, so the finally can
            // release the statement on any exit from the mapping.
            try
            {
                // All indices are resolved by name once, ahead of the loop; a column missing from
                // the result makes getColumnIndexOrThrow throw before any row is read.
                val _columnIndexOfId: Int=getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSyncId: Int=getColumnIndexOrThrow(_stmt, "syncId")
                val _columnIndexOfUsage: Int=getColumnIndexOrThrow(_stmt, "dataUsage")
                val _columnIndexOfScriptStartDateMS: Int=getColumnIndexOrThrow(_stmt,
                    "scriptDate")
                val _columnIndexOfImsi: Int=getColumnIndexOrThrow(_stmt, "imsi")
                val _columnIndexOfVersion: Int=getColumnIndexOrThrow(_stmt, "version")
                val _columnIndexOfBatteryLevel: Int=getColumnIndexOrThrow(_stmt,
                    "batteryLevel")
                val _columnIndexOfSimIsoCountryCode: Int=getColumnIndexOrThrow(_stmt,
                    "simIsoCountryCode")
                val _columnIndexOfMCCMNC: Int=getColumnIndexOrThrow(_stmt, "mccmnc")
                val _columnIndexOfNonce: Int=getColumnIndexOrThrow(_stmt, "nonce")
                val _columnIndexOfEncrypted_data: Int=getColumnIndexOrThrow(_stmt,
                    "encrypted_data")
                val _columnIndexOfTag: Int=getColumnIndexOrThrow(_stmt, "tag")
                val _columnIndexOfSimServiceProviderName: Int=getColumnIndexOrThrow(_stmt,
                    "simServiceProviderName")
                val _columnIndexOfWifiMacAdress: Int=getColumnIndexOrThrow(_stmt,
                    "wifiMacAdress")
                val _columnIndexOfApn: Int=getColumnIndexOrThrow(_stmt, "apn")
                val _columnIndexOfServerId: Int=getColumnIndexOrThrow(_stmt, "serverId")
                val _columnIndexOfUserReference: Int=getColumnIndexOrThrow(_stmt,
                    "userReference")
                val _columnIndexOfUserComment: Int=getColumnIndexOrThrow(_stmt,
                    "userComment")
                val _columnIndexOfContactName: Int=getColumnIndexOrThrow(_stmt,
                    "contactName")
                val _columnIndexOfContactMobileNumber: Int=getColumnIndexOrThrow(_stmt,
                    "contactMobileNumber")
                val _columnIndexOfContactEmail: Int=getColumnIndexOrThrow(_stmt,
                    "contactEmail")
                val _columnIndexOfSubmissionCategory: Int=getColumnIndexOrThrow(_stmt,
                    "submissionCategory")
                val _columnIndexOfLocationType: Int=getColumnIndexOrThrow(_stmt,
                    "userLocationType")
                val _columnIndexOfSlotIndex: Int=getColumnIndexOrThrow(_stmt, "slot_index")
                val _columnIndexOfIsManualSelection: Int=getColumnIndexOrThrow(_stmt,
                    "is_manual_selection")
                val _columnIndexOfDuplexMode: Int=getColumnIndexOrThrow(_stmt,
                    "duplex_mode")
                val _columnIndexOfIncidentTicketId: Int=getColumnIndexOrThrow(_stmt,
                    "userIncidentIdTicket")
                val _columnIndexOfMemberId: Int=getColumnIndexOrThrow(_stmt, "memberId")
                val _columnIndexOfScenarioId: Int=getColumnIndexOrThrow(_stmt,
                    "scenarioId")
                val _columnIndexOfIsSent: Int=getColumnIndexOrThrow(_stmt, "isSent")
                val _columnIndexOfIsComplete: Int=getColumnIndexOrThrow(_stmt,
                    "isComplete")
                val _columnIndexOfToken: Int=getColumnIndexOrThrow(_stmt, "token")
                // Collects the entities; if the page query finds no rows the loop never runs and
                // the empty list is returned.
                val _result: MutableList<QSCycle> = ArrayList<QSCycle>()
                // Each call to step() advances one row; a false return means the rows are
                // exhausted.
                while (_stmt.step())
                {
                    var _item:QSCycle
                    // The id comes back as a Long and toInt keeps only its low 32 bits, so 7 stays
                    // 7 but 4294967303 would also become 7. The constructor takes the id alone;
                    // all other fields are set below.
                    _item=QSCycle(_stmt.getLong(_columnIndexOfId).toInt())
                    // Nullable columns follow this shape: NULL yields null, otherwise the value is
                    // read with the getter matching its type, here a Long.
                    if (_stmt.isNull(_columnIndexOfSyncId))
                    {
                        _item.syncId = (null)
                    } 
                    else
                    {
                        _item.syncId = (_stmt.getLong(_columnIndexOfSyncId))
                    }
                    if (_stmt.isNull(_columnIndexOfUsage))
                    {
                        _item.dataUsage = (null)
                    } 
                    else
                    {
                        _item.dataUsage = (_stmt.getText(_columnIndexOfUsage))
                    }
                    // Either null or the stored Long is handed to DateConverter.longToDate, and
                    // whatever it returns becomes scriptDate.
                    _item.scriptDate = (DateConverter.longToDate((if (_stmt.isNull(_columnIndexOfScriptStartDateMS))
                    {
                        null
                    }
                    else{ _stmt.getLong(_columnIndexOfScriptStartDateMS)})))
                    if (_stmt.isNull(_columnIndexOfImsi))
                    {
                        _item.imsi = (null)
                    } 
                    else
                    {
                        _item.imsi = (_stmt.getText(_columnIndexOfImsi))
                    }
                    if (_stmt.isNull(_columnIndexOfVersion))
                    {
                        _item.version = (null)
                    } 
                    else
                    {
                        _item.version = (_stmt.getText(_columnIndexOfVersion))
                    }
                    // No NULL test here; the double is cast to Float, so a stored 0.4 becomes
                    // 0.4f.
                    _item.batteryLevel = (_stmt.getDouble(_columnIndexOfBatteryLevel).toFloat())
                    if (_stmt.isNull(_columnIndexOfSimIsoCountryCode))
                    {
                        _item.simIsoCountryCode = (null)
                    } 
                    else
                    {
                        _item.simIsoCountryCode = (_stmt.getText(_columnIndexOfSimIsoCountryCode))
                    }
                    if (_stmt.isNull(_columnIndexOfMCCMNC))
                    {
                        _item.mccmnc = (null)
                    } 
                    else
                    {
                        _item.mccmnc = (_stmt.getText(_columnIndexOfMCCMNC))
                    }
                    if (_stmt.isNull(_columnIndexOfNonce))
                    {
                        _item.nonce = (null)
                    } 
                    else
                    {
                        _item.nonce = (_stmt.getText(_columnIndexOfNonce))
                    }
                    if (_stmt.isNull(_columnIndexOfEncrypted_data))
                    {
                        _item.encrypted_data = (null)
                    } 
                    else
                    {
                        _item.encrypted_data = (_stmt.getText(_columnIndexOfEncrypted_data))
                    }
                    if (_stmt.isNull(_columnIndexOfTag))
                    {
                        _item.tag = (null)
                    } 
                    else
                    {
                        _item.tag = (_stmt.getText(_columnIndexOfTag))
                    }
                    if (_stmt.isNull(_columnIndexOfSimServiceProviderName))
                    {
                        _item.simServiceProviderName = (null)
                    } 
                    else
                    {
                        _item.simServiceProviderName = (_stmt.getText(_columnIndexOfSimServiceProviderName))
                    }
                    if (_stmt.isNull(_columnIndexOfWifiMacAdress))
                    {
                        _item.wifiMacAdress = (null)
                    } 
                    else
                    {
                        _item.wifiMacAdress = (_stmt.getText(_columnIndexOfWifiMacAdress))
                    }
                    if (_stmt.isNull(_columnIndexOfApn))
                    {
                        _item.apn = (null)
                    } 
                    else
                    {
                        _item.apn = (_stmt.getText(_columnIndexOfApn))
                    }
                    // Read directly as a Long without an isNull check, as are batteryLevel,
                    // userIncidentIdTicket, memberId, isSent and isComplete, so these columns are
                    // expected to be filled.
                    _item.serverId = (_stmt.getLong(_columnIndexOfServerId))
                    if (_stmt.isNull(_columnIndexOfUserReference))
                    {
                        _item.userReference = (null)
                    } 
                    else
                    {
                        _item.userReference = (_stmt.getText(_columnIndexOfUserReference))
                    }
                    if (_stmt.isNull(_columnIndexOfUserComment))
                    {
                        _item.userComment = (null)
                    } 
                    else
                    {
                        _item.userComment = (_stmt.getText(_columnIndexOfUserComment))
                    }
                    if (_stmt.isNull(_columnIndexOfContactName))
                    {
                        _item.contactName = (null)
                    } 
                    else
                    {
                        _item.contactName = (_stmt.getText(_columnIndexOfContactName))
                    }
                    if (_stmt.isNull(_columnIndexOfContactMobileNumber))
                    {
                        _item.contactMobileNumber = (null)
                    } 
                    else
                    {
                        _item.contactMobileNumber = (_stmt.getText(_columnIndexOfContactMobileNumber))
                    }
                    if (_stmt.isNull(_columnIndexOfContactEmail))
                    {
                        _item.contactEmail = (null)
                    } 
                    else
                    {
                        _item.contactEmail = (_stmt.getText(_columnIndexOfContactEmail))
                    }
                    if (_stmt.isNull(_columnIndexOfSubmissionCategory))
                    {
                        _item.submissionCategory = (null)
                    } 
                    else
                    {
                        _item.submissionCategory = (_stmt.getText(_columnIndexOfSubmissionCategory))
                    }
                    // Stored location text, or null, is converted by
                    // LocationTypeConverter.textToLocationType before assignment.
                    _item.userLocationType = (LocationTypeConverter.textToLocationType((if (_stmt.isNull(_columnIndexOfLocationType))
                    {
                        null
                    }
                    else{ _stmt.getText(_columnIndexOfLocationType)})))
                    if (_stmt.isNull(_columnIndexOfSlotIndex))
                    {
                        _item.slotIndex = (null)
                    } 
                    else
                    {
                        _item.slotIndex = (_stmt.getLong(_columnIndexOfSlotIndex).toInt())
                    }
                    // Nullable boolean built from an integer: NULL gives null, 0 gives false, and
                    // any other number, such as 1 or 5, gives true, then goes through
                    // setIsManualSelection.
                    val _tmp: Int?
                    if (_stmt.isNull(_columnIndexOfIsManualSelection))
                    {
                        _tmp = null
                    } 
                    else
                    {
                        _tmp=_stmt.getLong(_columnIndexOfIsManualSelection).toInt()
                    }
                    _item.setIsManualSelection(if (_tmp != null) ((_tmp) != 0)else null)
                    // DuplexModeConverter.stringToDuplexMode receives the stored text or null and
                    // supplies the duplexMode value.
                    _item.duplexMode = (DuplexModeConverter.stringToDuplexMode((if (_stmt.isNull(_columnIndexOfDuplexMode))
                    {
                        null
                    }
                    else{ _stmt.getText(_columnIndexOfDuplexMode)})))
                    // Narrowed from Long to Int with no null check; memberId on the next line is
                    // read the same way.
                    _item.userIncidentIdTicket = (_stmt.getLong(_columnIndexOfIncidentTicketId).toInt())
                    _item.memberId = (_stmt.getLong(_columnIndexOfMemberId).toInt())
                    // Kept as a nullable Long, so a NULL scenarioId stays distinguishable from a
                    // stored value.
                    if (_stmt.isNull(_columnIndexOfScenarioId))
                    {
                        _item.scenarioId = (null)
                    } 
                    else
                    {
                        _item.scenarioId = (_stmt.getLong(_columnIndexOfScenarioId))
                    }
                    // The flag is stored as an integer and only 0 maps to false; 1, or any other
                    // non-zero value, sets isSent to true, and isComplete follows the same rule.
                    val _tmp_1: Int
                    _tmp_1=_stmt.getLong(_columnIndexOfIsSent).toInt()
                    _item.isSent = (_tmp_1 != 0)
                    val _tmp_2: Int
                    _tmp_2=_stmt.getLong(_columnIndexOfIsComplete).toInt()
                    _item.isComplete = (_tmp_2 != 0)
                    if (_stmt.isNull(_columnIndexOfToken))
                    {
                        _item.token = (null)
                    } 
                    else
                    {
                        _item.token = (_stmt.getText(_columnIndexOfToken))
                    }
                    // Appended in step order, so the returned list matches the query's row order.
                    _result.add(_item)
                }
                // Final expression of the try, and so the value the connection block returns to
                // performSuspending.
                _result
            }
            finally
            {
                // Closes the prepared statement whether the loop completed or a lookup or
                // converter threw.
                _stmt.close()
            }
        }
    }
}
