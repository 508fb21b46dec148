/*
 * Passes a list position to chat for caseIndex 0. Any other index applies the String as a
 * personal-info update.
 */
package app.callbacks3

import app.profile.forms.PersonalInfoUpdate
import editprofile.EditProfileUiState
import editprofile.EditProfileViewModel

class LastVisibleIndexCallback(val caseIndex: Int, private val receiver: Any) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {

        when (caseIndex) {

            // A null index is passed through unchanged.
            0 -> (receiver as ChatViewModel).onLastVisibleItemIndex(p0 as Int?)

            else -> {
                val text = p0 as String
                val it = receiver as EditProfileViewModel
                val personalInfo = (it.uiState.value as EditProfileUiState).personalInfoUi
                // Without personal info in the current state, the text is dropped.
                if (personalInfo != null) {
                    it.applyUpdate(PersonalInfoUpdate(2, personalInfo, text))
                }
            }
        }
    }
}
