package app.compose2

import androidx.compose.runtime.MutableState
import editprofile.EditProfileViewModel

// The job that R8 merged into NavGraphLambda besides the workout submission's graph and the two
// state callbacks (moved here unchanged): kind 2, whether the edit profile allows an email change.
// The edit-profile view model holds no such state (isEmailChangeAllowed).
class NavGraphLambdaOtherJobs(
    val i: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when {
            this.i == 2 -> {
                val viewModel = this.first as EditProfileViewModel
                val stateHolder = viewModel.state
                val loading = this.second as MutableState<Boolean>
                // Any non-null list, even an empty one, allows an email change. Only null forbids
                // it.
                if (arg as List<*>? != null) {
                    stateHolder.value.value = stateHolder.value.value.copy(
                        isEmailChangeAllowed = true
                    )
                } else {
                    stateHolder.value.value = stateHolder.value.value.copy(
                        isEmailChangeAllowed = false
                    )
                }
                // Loading is cleared in both outcomes.
                loading.value = false
            }
        }
    }
}
