/*
 * Receives the outcomes of loading and saving a contact, with one method per result state.
 */
package qosi.fr.usingqosiframework.ui.setting

import qosi.fr.usingqosiframework.model.FccContact

interface ContactInfoCallback {

    fun onLoading()
    fun onError()
    fun onContactReceived(contact: FccContact)
    fun updateAsNewContact()
    fun onContactSaved(contact: FccContact)
}
