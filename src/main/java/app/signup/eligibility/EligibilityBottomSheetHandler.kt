package app.signup.eligibility

import app.model3.Option
import com.talratix.guarda.profile.ui.editprofile.BottomSheetIds
import editprofile.EditProfileViewModel
import kotlin.jvm.functions.Function2

/**
 * Two-argument handler: [dateRetentionAlarm] 0 updates a checkbox's checked state on the sign-up view model,
 * any other value forwards a bottom sheet selection to the edit profile view model.
 */
class EligibilityBottomSheetHandler(
    private val holdAndDelay: Any,
    private val dateRetentionAlarm: Int,
) : Function2<Any?, Any?, Any> {
    /**
     * Arguments are cast unchecked, so a type that doesn't match the selected mode throws
     * ClassCastException. Both branches return Unit.
     */
    override fun invoke(arg0: Any?, arg1: Any?): Any {
        when (dateRetentionAlarm) {
            0 -> {
                val currentQuestionId = arg0 as String
                val cardName = arg1 as Boolean
                val viewModel = holdAndDelay as SignupViewModel
                viewModel.updateState(CheckboxStateUpdate(viewModel, currentQuestionId, cardName))
                return Unit
            }

            else -> {
                val selectedId = arg0 as BottomSheetIds
                // The cast is nullable, so a null option is passed on to the view model as is.
                val selectedOption = arg1 as Option?
                (holdAndDelay as EditProfileViewModel).onBottomSheetSelectedItem(selectedId, selectedOption)
                return Unit
            }
        }
    }
}
