/*
 * Calling the instance runs ContactRepository.getContactInfoV3 and returns that flow with no
 * further mapping.
 */
package qosi.fr.usingqosiframework.domain.usecase

import qosi.fr.usingqosiframework.domain.respository.ContactRepository

class GetContactInfoV2UseCase(
    private val contactRepository: ContactRepository
) {
    suspend operator fun invoke() = contactRepository.getContactInfoV3()
}
