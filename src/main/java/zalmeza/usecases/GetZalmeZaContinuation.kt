/*
 * Loads enrollment progress through the repository, always passing null to loadProgress.
 */
package zalmeza.usecases

import app.repository.EnrollmentRepository

class GetZalmeZaContinuation(
    private val useCase: EnrollmentRepository,
) {
    suspend operator fun invoke() = useCase.loadProgress(null)
}
