/*
 * Takes every form state and style object the submit step needs and turns them into one remembered
 * SubmitAction that is handed to the continue button. Each run emits the top spacer, checks every
 * captured input for change, builds or reuses the action, draws the button with the enabled flag,
 * and then emits the bottom spacer. The remembered action is found by its position in the
 * composer, so the change checks and rememberedValue must run in the same order on every pass.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package enrollment.shipaddress

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.lambda.drawNextButton
import app.form.MultiTaskFunction0
import app.signup.emitLayoutNode
import app.textfield.TextFieldValidationState
import app.ui.answer.CustomQuestionAnswerState
import app.ui.composables.CustomClickableFormTextFieldState
import app.ui.composables.CustomClickableTextState
import app.ui.dimens11.Dimens
import app.ui.state2.FormController
/**
 * LazyColumn item that renders the continue button between two spaces.
 * The submit action built from the form state is remembered and only rebuilt
 * when one of its inputs changes.
 */
class ContinueButtonItem(
    private val enabled: Boolean,
    private val form: FormController,
    private val nameState: TextFieldValidationState,
    private val streetState: TextFieldValidationState,
    private val actionState: CustomClickableFormTextFieldState,
    private val cityState: TextFieldValidationState,
    private val postalState: TextFieldValidationState,
    private val primaryStyle: CustomClickableTextState,
    private val secondaryStyle: CustomClickableTextState,
    private val titleStyle: CustomQuestionAnswerState,
    private val countryState: TextFieldValidationState,
    private val bodyStyle: CustomQuestionAnswerState,
    private val onContinue: Function1<Any?, Unit>,
    private val modifier: MultiTaskFunction0,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the item when nothing it reads has changed
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val topSpace = Dimens.sizeThirtyTwo
            val baseModifier = Modifier

            // Space before button
            emitLayoutNode(composer, baseModifier.height(topSpace))

            // Here form is compared with changed, which checks equality, while the other twelve
            // inputs use changedInstance, which checks identity. A new but equal form keeps the
            // old action, while any new state object rebuilds it.
            var invalid = composer.changed(form)
            // The non-short-circuiting or keeps every change check running on each pass. With ||,
            // an early true would skip the later checks and shift this item's stored values out of
            // step.
            invalid = invalid or composer.changedInstance(nameState)
            invalid = invalid or composer.changedInstance(streetState)
            invalid = invalid or composer.changedInstance(actionState)
            invalid = invalid or composer.changedInstance(cityState)
            invalid = invalid or composer.changedInstance(postalState)
            invalid = invalid or composer.changedInstance(primaryStyle)
            invalid = invalid or composer.changedInstance(secondaryStyle)
            invalid = invalid or composer.changedInstance(titleStyle)
            invalid = invalid or composer.changedInstance(countryState)
            invalid = invalid or composer.changedInstance(bodyStyle)
            invalid = invalid or composer.changedInstance(onContinue)
            invalid = invalid or composer.changedInstance(modifier)
            var submitAction = composer.rememberedValue()
            // If only cityState is replaced, invalid becomes true and a new SubmitAction captures
            // the new object; if nothing changed and a value is stored, the earlier action is
            // reused. On first composition the slot is Composer.Empty, so the action is always
            // built once.
            if (invalid || submitAction === Composer.Empty) {
                val action = SubmitAction(
                    form,
                    nameState,
                    streetState,
                    actionState,
                    cityState,
                    postalState,
                    primaryStyle,
                    secondaryStyle,
                    titleStyle,
                    countryState,
                    bodyStyle,
                    onContinue,
                    modifier,
                )
                composer.updateRememberedValue(action)
                submitAction = action
            }

            // The enabled flag is passed through as is and plays no part in whether the action is
            // rebuilt.
            drawNextButton(
                Res.string.onboarding_basic_form_continue_cta,
                384,
                1,
                composer,
                null,
                "onboarding_continue_button",
                submitAction as Function0<Unit>,
                enabled,
            )

            // Space after button
            emitLayoutNode(composer, baseModifier.height(Dimens.spacingTinyAlias))
        } else {
            // When the item is skipped, the spacers and button from the previous run are kept
            // unchanged.
            composer.skipToGroupEnd()
        }
    }
}
