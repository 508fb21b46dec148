/*
 * Renders a PrimaryButton as a lazy-list item, after first calling AC.b_2.b with a
 * Dimens.itemSpacing height modifier. The button's click callback is a remembered ContinueAction.
 * That action captures every input, answer, selection and visibility flag of the form, plus the
 * screen state, the continue callback and the focus manager. The button's submitting flag comes
 * directly from the current DemographicsState on every run.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package demographics

import androidx.compose.foundation.layout.height
import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import buttons.PrimaryButton
import app.ui.dimens11.Dimens
import fields.AnswerField
import inputs.ClickableInputState
import inputs.InputState
import selection.SelectionState

/**
 * Holds twenty-eight values. All of them except screenState take part in deciding whether the
 * remembered ContinueAction is still current.
 */
class DemographicsFormItem(
    val screenState: MutableState<*>,
    val birthDateInput: ClickableInputState,
    val zipCodeInput: ClickableInputState,
    val heightInput: InputState,
    val weightInput: InputState,
    val raceOtherInput: InputState,
    val ethnicityOtherInput: InputState,
    val genderOtherInput: InputState,
    val pronounsOtherInput: InputState,
    val sexAnswer: AnswerField,
    val genderAnswer: AnswerField,
    val raceAnswer: AnswerField,
    val ethnicityAnswer: AnswerField,
    val educationAnswer: AnswerField,
    val employmentAnswer: AnswerField,
    val incomeAnswer: AnswerField,
    val state: DemographicsState,
    val genderSelection: SelectionState,
    val raceSelection: SelectionState,
    val educationSelection: SelectionState,
    val employmentSelection: SelectionState,
    val onContinue: Function0<*>,
    val focusManager: FocusManager,
    val isRaceVisible: Boolean,
    val isEthnicityVisible: Boolean,
    val isEducationVisible: Boolean,
    val isEmploymentVisible: Boolean,
    val isIncomeVisible: Boolean,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            AC.b_2.b(composer, Modifier.height(Dimens.itemSpacing))
            // The click handler is only rebuilt when one of its inputs changed.
            val invalid = composer.changedInstance(focusManager) or
                composer.changed(heightInput) or
                composer.changed(sexAnswer) or
                // state and focusManager are compared with changedInstance, which is by reference,
                // while the rest use changed, which compares with equals. A new DemographicsState
                // object therefore rebuilds the handler even when it equals the old one.
                composer.changedInstance(state) or
                composer.changed(genderAnswer) or
                composer.changed(genderSelection) or
                composer.changed(raceAnswer) or
                composer.changed(isRaceVisible) or
                composer.changed(raceSelection) or
                composer.changed(isEthnicityVisible) or
                composer.changed(ethnicityAnswer) or
                composer.changed(isEducationVisible) or
                composer.changed(educationSelection) or
                composer.changed(isEmploymentVisible) or
                composer.changed(educationAnswer) or
                composer.changed(weightInput) or
                composer.changed(raceOtherInput) or
                composer.changed(ethnicityOtherInput) or
                composer.changed(employmentSelection) or
                composer.changed(employmentAnswer) or
                composer.changed(isIncomeVisible) or
                composer.changed(incomeAnswer) or
                composer.changed(genderOtherInput) or
                composer.changed(pronounsOtherInput) or
                composer.changed(birthDateInput) or
                composer.changed(zipCodeInput) or
                // screenState is not in this chain, so replacing only that value keeps the earlier
                // action and the screenState it captured.
                composer.changed(onContinue)
            // rememberedValue returns Composer.Empty on first composition, and that forces the
            // first build.
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                // Arguments are passed by position in this class's constructor order. Moving one
                // between parameters of the same type silently changes which ContinueAction
                // parameter it fills.
                val action = ContinueAction(
                    screenState, birthDateInput, zipCodeInput, heightInput, weightInput, raceOtherInput,
                    ethnicityOtherInput, genderOtherInput, pronounsOtherInput, sexAnswer, genderAnswer, raceAnswer,
                    ethnicityAnswer, educationAnswer, employmentAnswer, incomeAnswer, state, genderSelection,
                    raceSelection, educationSelection, employmentSelection, onContinue, focusManager,
                    isRaceVisible, isEthnicityVisible, isEducationVisible, isEmploymentVisible, isIncomeVisible,
                )
                // Without this store, the next run would see Empty again and rebuild the action
                // every time.
                composer.updateRememberedValue(action)
                onClick = action
            }
            // isSubmitting is read here instead of being captured in the handler, so it follows
            // the state given to this item on each run.
            PrimaryButton.render(0, 0, 7, composer, null, null, onClick as Function0<*>, state.isSubmitting)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
