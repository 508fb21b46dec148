/*
 * Routes a two-argument selection callback to one of two view models chosen by mode, so one class
 * serves both receivers.
 */
package app.profile.edit

import app.model3.Option
import com.talratix.guarda.profile.ui.editprofile.BottomSheetIds
import editprofile.EditProfileViewModel
import app.renravo.form.RenravoFormViewModel

/**
 * Mode 0 forwards to EditProfileViewModel and every other mode to RenravoFormViewModel.
 * Mismatched types fail their casts at call time.
 */
class TextSelectionRef(
    private val receiver: Any,
    private val mode: Int
) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val receiver = receiver as EditProfileViewModel
                val p1 = p1 as BottomSheetIds
                val p2 = p2 as Option?

                receiver.onBottomSheetOptionSelected(p1, p2)
            }
            else -> {
                // Both arguments must be non-null Strings here; a null or another type fails its
                // cast before the form is touched.
                val receiver = receiver as RenravoFormViewModel
                val p1 = p1 as String
                val p2 = p2 as String

                // If getCurrentForm returns null, nothing is selected and no error is raised.
                receiver.getCurrentForm()?.selectAndAdvance(
                    p1,
                    p2
                )
            }
        }
    }
}
