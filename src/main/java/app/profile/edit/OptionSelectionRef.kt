/*
 * Forwards each bottom-sheet id and optional option from a typed two-argument call straight to
 * onBottomSheetOptionSelected.
 */
package app.profile.edit

import app.model3.Option
import com.talratix.guarda.profile.ui.editprofile.BottomSheetIds
import editprofile.EditProfileViewModel

class OptionSelectionRef(
    private val receiver: EditProfileViewModel
) : Function2<BottomSheetIds, Option?, Unit> {
    override fun invoke(p1: BottomSheetIds, p2: Option?) = receiver.onBottomSheetOptionSelected(p1, p2)
}
