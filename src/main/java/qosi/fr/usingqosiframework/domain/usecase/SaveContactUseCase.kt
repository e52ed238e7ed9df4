/*
 * Saves an FccContact by delegating to ContactRepository.saveContact; the caller collects the
 * returned flow of FccResult to learn the outcome.
 */
package qosi.fr.usingqosiframework.domain.usecase

import qosi.fr.usingqosiframework.domain.respository.ContactRepository
import qosi.fr.usingqosiframework.model.FccContact

class SaveContactUseCase(
    private val contactRepository: ContactRepository
) {
    suspend operator fun invoke(contact: FccContact) = contactRepository.saveContact(contact)
}
