package app.profile.edit

import app.model3.Option
import com.talratix.guarda.profile.ui.editprofile.BottomSheetIds
import editprofile.EditProfileViewModel
import app.renravo.form.RenravoFormViewModel
import java.util.Date

/**
 * Any mode other than 0 treats the receiver as RenravoFormViewModel. A receiver or argument
 * of the wrong type fails its cast when invoked.
 */
class DateSelectionRef(private val receiver: Any, private val mode: Int) :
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
                val receiver = receiver as RenravoFormViewModel
                val p1 = p1 as String
                val p2 = p2 as Date

                // With no current form the date is dropped without error.
                receiver.getCurrentForm()?.answerDate(p1, p2)
            }
        }
    }
}
