/*
 * Builds a GuardianData from the view model's route client id and the given names and email, then
 * passes it to the sign-up DAO's updateGuardian, suspending until that returns.
 */
package app.compose.screens2

import signup.data.GuardianData

internal class OnContinueButtonClickContinuation(
    private val viewModel: GuardianViewModel,
    private val firstName: String,
    private val lastName: String,
    private val email: String,
) {
    suspend operator fun invoke() {
        val guardianId = viewModel.guardianArg

        viewModel.signUpUseCase.updateGuardian(
            GuardianData(
                clientId = guardianId,
                guardianFirstName = firstName,
                guardianLastName = lastName,
                guardianEmail = email,
            ),
        )
    }
}
