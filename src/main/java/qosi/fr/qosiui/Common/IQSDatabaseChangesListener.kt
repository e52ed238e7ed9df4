package qosi.fr.qosiui.Common

/**
 * Told the new number of complete cycles each time the database changes.
 */
interface IQSDatabaseChangesListener {
    fun onDatabaseSizeChanged(size: Int?)
}
