package enrollment.shipaddress

import app.compose.lambda.drawNextButton
import app.form.MultiTaskFunction0
import app.signup.emitLayoutNode
import app.textfield.TextFieldValidationState
import app.ui.answer.CustomQuestionAnswerState
import app.ui.composables.CustomClickableFormTextFieldState
import app.ui.composables.CustomClickableTextState
import app.ui.dimens11.Dimens
import app.ui.state2.FormController
import t0.E0_2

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
) : Function3<v0.f_2, S0.o, Int, Unit> {
    override fun invoke(item: v0.f_2, composer: S0.o, changed: Int) {
        // Skips the item when nothing it reads has changed
        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            val topSpace = Dimens.sizeThirtyTwo
            val baseModifier = h1.k_2.a_2.a

            // Space before button
            emitLayoutNode(composer, E0_2.f(baseModifier, topSpace))

            // form is checked with C and the rest with O. Every value captured by SubmitAction
            // must be checked in this chain, or the stored action keeps an old copy.
            var invalid = composer.C(form)
            invalid = invalid or composer.O(nameState)
            invalid = invalid or composer.O(streetState)
            invalid = invalid or composer.O(actionState)
            invalid = invalid or composer.O(cityState)
            invalid = invalid or composer.O(postalState)
            invalid = invalid or composer.O(primaryStyle)
            invalid = invalid or composer.O(secondaryStyle)
            invalid = invalid or composer.O(titleStyle)
            invalid = invalid or composer.O(countryState)
            invalid = invalid or composer.O(bodyStyle)
            invalid = invalid or composer.O(onContinue)
            invalid = invalid or composer.O(modifier)
            var submitAction = composer.z()
            // A SubmitAction is also built when nothing has been stored yet. Otherwise the stored
            // one is reused even when it is a different instance.
            if (invalid || submitAction === S0.o.a_2.a) {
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
                composer.s(action)
                submitAction = action
            }

            // enabled is left out of the checks above because it goes straight to drawNextButton
            // and SubmitAction does not capture it. The cast throws ClassCastException unless
            // SubmitAction is a Function0.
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
            emitLayoutNode(composer, E0_2.f(baseModifier, Dimens.spacingTinyAlias))
        } else {
            composer.H()
        }
    }
}
