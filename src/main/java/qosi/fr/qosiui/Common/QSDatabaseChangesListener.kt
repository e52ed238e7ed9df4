/*
 * Forwards each new value of the cycle DAO's complete-cycle count to the given listener, for as
 * long as the caller's lifecycle keeps the observer active.
 */
package qosi.fr.qosiui.Common

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import melnenix.Database.room.QSDatabaseHelper

class QSDatabaseChangesListener (caller: LifecycleOwner, applicationContext: Context, iqsDatabaseChangesListener: IQSDatabaseChangesListener) {
    private val nameObserver = Observer<Int?> {
        iqsDatabaseChangesListener.onDatabaseSizeChanged(it)
    }

    init {
        val db: LiveData<Int?>  = QSDatabaseHelper.getInstance(applicationContext).qsCycleDao().getCompleteCycleNumber()
        // Observation starts in the constructor, so creating an instance is enough to begin
        // receiving values, which may be null.
        db.observe(caller, nameObserver)
    }
}
