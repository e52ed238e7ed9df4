/*
 * Takes an FccContactV2 and delegates to ContactRepository.saveContactInfoV3, whose flow still
 * reports an FccContact rather than the V2 model.
 */
package qosi.fr.usingqosiframework.domain.usecase

import qosi.fr.usingqosiframework.domain.respository.ContactRepository
import qosi.fr.usingqosiframework.model.FccContactV2

class SaveContactV2UseCase(
    private val contactRepository: ContactRepository
) {
    suspend operator fun invoke(contact: FccContactV2) = contactRepository.saveContactInfoV3(contact)
}
