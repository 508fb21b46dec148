/*
 * Suspend callable that ignores its scope and tells the analytics tracker to delete all sign-up
 * data.
 */
package app.signup.eligibility

import kotlinx.coroutines.CoroutineScope

class DeleteSignupAllDataAction(private val viewModel: SignupViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.analyticsTracker.deleteSignupAllData()
    }
}
