/*
 * Forwards the version string to GetVersionRepository.getVersionInfo and returns its flow
 * untouched; invoke lets callers write useCase(version).
 */
package qosi.fr.usingqosiframework.domain.usecase

import qosi.fr.usingqosiframework.domain.respository.GetVersionRepository

class CurrentVersionInfoUseCase(
    private val getVersionRepository: GetVersionRepository
) {
    suspend operator fun invoke(version: String) = getVersionRepository.getVersionInfo(version)
}
