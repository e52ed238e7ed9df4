/*
 * Binds a QOSbeePlace to the seven placeholders of the INSERT OR ABORT statement used by Room's
 * insert adapter. createQuery supplies the SQL. bind fills positions 1 to 7 in the same order as
 * the column list. Each null field is written as SQL NULL with bindNull instead of a typed bind.
 */
package melnenix.Database.room.Dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import melnenix.Database.room.Entities.QOSbeePlace

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class QOSbeePlaceInsertAdapter : EntityInsertAdapter<QOSbeePlace>() {
    /**
     * nullif(?, 0) sends an id of 0 as NULL, so SQLite generates the row id; an id of 5 is
     * inserted as 5. If that id conflicts with an existing row, OR ABORT fails the statement.
     */
    protected override fun createQuery(): String =
    "INSERT OR ABORT INTO `QOSbeePlace` (`id`,`name`,`address`,`longitude`,`latitude`,`countryCode`,`city`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: QOSbeePlace) {
        // Position 1 feeds nullif, so a 0 bound here becomes NULL in the insert; the id is a
        // non-null field and is always bound as a long.
        statement.bindLong(index = 1 , value = entity.id.toLong() )
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
            statement.bindNull(index = 2 )
        } else {
            statement.bindText(index = 2 , value = _tmpName )
        }
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
            statement.bindNull(index = 3 )
        } else {
            statement.bindText(index = 3 , value = _tmpAddress )
        }
        // Coordinates are bound as doubles, and an absent value stays NULL rather than being
        // stored as 0.0.
        val _tmpLongitude: Double? = entity.longitude
        if (_tmpLongitude == null) {
            statement.bindNull(index = 4 )
        } else {
            statement.bindDouble(index = 4 , value = _tmpLongitude )
        }
        val _tmpLatitude: Double? = entity.latitude
        if (_tmpLatitude == null) {
            statement.bindNull(index = 5 )
        } else {
            statement.bindDouble(index = 5 , value = _tmpLatitude )
        }
        val _tmpCountryCode: String? = entity.countryCode
        if (_tmpCountryCode == null) {
            statement.bindNull(index = 6 )
        } else {
            statement.bindText(index = 6 , value = _tmpCountryCode )
        }
        val _tmpCity: String? = entity.city
        if (_tmpCity == null) {
            statement.bindNull(index = 7 )
        } else {
            statement.bindText(index = 7 , value = _tmpCity )
        }
    }
}
