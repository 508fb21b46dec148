/*
 * Loads the home sections for the given ids and applies the result to view model state. On
 * success, the sections go into state and a pending notice may be shown. On error, all five
 * section fields are cleared.
 */
package move.home

import app.quavitix.WizardActionFunction
import app.preferences2.MemberPreferences
import app.result.Result2
import homesections.MoveHomeSectionsResult

class LoadAllMoveSectionsLambda(
    private val viewModel: MoveHomeViewModel,
    private val sectionIds: List<String>,
) {
    suspend operator fun invoke(nothing: Unit) {
        val loadedResult = viewModel.tracker.loadSections(sectionIds)

        if (loadedResult is Result2.Success) {
            // A success from loadSections must carry MoveHomeSectionsResult; any other payload
            // makes this cast throw.
            val sections = loadedResult.data as MoveHomeSectionsResult

            viewModel.updateState(WizardActionFunction(sections, 1))
            // Runs once the view model is active. The flag is read and then cleared before the
            // notice is shown, so each time the flag is set, the notice appears only once.
            viewModel.runWhenActive {
                val kProperty = MemberPreferences.propertyDelegates[143]
                if (viewModel.appPrefs.setTherapistProfilePicture.getValue(kProperty)) {
                    viewModel.appPrefs.setTherapistProfilePicture.setValue(kProperty, false)
                    viewModel.showPendingNotice()
                }
            }

        }

        // A result that is neither Success nor ErrorResult leaves state untouched.
        if (loadedResult is Result2.ErrorResult) {
            viewModel.state.value.value = viewModel.state.value.value.copy(
                featuredSection = null,
                learnSection = null,
                programSection = null,
                challengeSection = null,
                contentSection = null,
            )
        }
    }
}
