/*
 * Builds the shipping address form inside a LazyListScope by appending rows in a fixed order: a
 * header, five address rows, an optional banner, a selected-address row, an optional submit row,
 * two link checkboxes and a continue button. Each field row gets its state's current text and
 * error type, an update handler, the shared KeyboardActions and a focus handler. Each focus
 * handler pairs the common focusRequester with that field's own focus state. The class keeps
 * nothing between calls, so the rows reflect the states as they were read during this invoke.
 */
package enrollment.shipaddress

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.selection.S_2
import app.form.MultiTaskFunction0
import app.navigation.compose.NavigationActionHandler
import app.jalnovan.ui.DeferredAction
import app.screens.WeekPlanActions
import app.testimonial.form.LazyColumnContentLambda
import app.testimonial.form.SessionNavGraphBuilder
import app.ui.answer.CustomQuestionAnswerState
import app.ui.composables.CustomClickableFormTextFieldState
import app.ui.composables.CustomClickableTextState
import app.textfield.TextFieldValidationState
import gardenex.GardeNexFunctionRef
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import dashboard.academy.stories.InputChangeDispatcher
import dashboard.academy.stories.ValueChangeDispatcher
class AddressScreenContent(
    val addressLine1State: TextFieldValidationState,
    val addressLine2State: TextFieldValidationState,
    val formConfig: ShipAddressUiState,
    val cityState: CustomClickableFormTextFieldState,
    val zipCodeState: TextFieldValidationState,
    val stateState: TextFieldValidationState,
    val screenTitle: String,
    val navigator: KeyboardActions,
    val uiState: ShipAddressUi,
    val irbInfo: CustomQuestionAnswerState?,
    val irbAction: (Any) -> Unit,
    val wheelAction: (Any) -> Unit,
    val wheelInfo: CustomQuestionAnswerState?,
    val selectedState: MutableState<Boolean>,
    val selectedAddressState: TextFieldValidationState,
    val irbCheckboxState: CustomClickableTextState,
    val checkboxCallback: (Any) -> Unit,
    val wheelCheckboxState: CustomClickableTextState,
    val strings: FocusManager,
    val isEnabled: Boolean,
    val onContinue: (Any) -> Unit,
    val focusRequester: MutableState<*>,
    val addressFocus: MutableState<*>,
    val onClose: () -> Unit,
    val cityFocus: MutableState<*>,
    val stateFocus: MutableState<*>,
    val zipFocus: MutableState<*>,
    val suggestionFocus: MutableState<*>,
    val wheelFocus: MutableState<*>
) : Function1<LazyListScope, Unit> {

    /**
     * Reads every value first, then builds one wrapper object per row and passes it to item. The
     * rows tied to irbInfo and wheelInfo are added only when those values are non-null.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        var components = `ComposableSingletons$ShipAddressScreenKt`.contentLambda
        // The header has no key, so the list tracks it, like every other unkeyed row, by its
        // position.
        lazyListScope.item(content = components)

        // Values are cast as they are read. A null, or a value of another type, in any of these
        // states makes invoke throw before any field row is added.
        var projections = addressLine1State.valueState.value as String
        var estimatedLength = addressLine2State.valueState.value as String
        var initialValue = formConfig.settings.addressLineTwoEnabled
        var colorArray = cityState.valueState.value as String
        var normalPreset = zipCodeState.valueState.value as String
        var initialValue2 = stateState.valueState.value as String

        // Line two passes its state's updateValue as a method reference, while line one,
        // stateState and zipCodeState each get an object built from their state.
        var rendererGroup = GardeNexFunctionRef(addressLine1State)
        var strategy = addressLine2State::updateValue
        var rendererGroup2 = ValueChangeDispatcher(stateState, 3)

        var cgVector = InputChangeDispatcher(zipCodeState)
        var byteBuffer = addressLine1State.errorTypeState.value as CustomFormTextFieldErrorType
        var processor2 = addressLine2State.errorTypeState.value as CustomFormTextFieldErrorType

        var clickResolver = cityState.errorTypeState.value as CustomClickableFormTextFieldErrorType
        var globalCursorSize = stateState.errorTypeState.value as CustomFormTextFieldErrorType
        var isHuge = zipCodeState.errorTypeState.value as CustomFormTextFieldErrorType

        // All focus handlers share focusRequester but each pairs it with a different state: line
        // one with addressFocus, line two with cityFocus, stateState with stateFocus and
        // zipCodeState with zipFocus.
        var component2 = SessionNavGraphBuilder(addressLine1State, focusRequester, addressFocus, 2)
        // onClose and strings are bundled here and go only to the row built from cityState.
        var component3 = DeferredAction(10, onClose, strings)
        var initializer = ExpandToggleHandler(addressLine2State, focusRequester, cityFocus)
        var component5 = S_2(stateState, focusRequester, stateFocus, 1)
        var component6 = ExpandToggleHandlerAlt(zipCodeState, focusRequester, zipFocus)

        var renderable = AddressLineOneItem(byteBuffer, projections, navigator, rendererGroup, component2)
        var contentVector = ComposableLambda(645110257, renderable, true)
        // Only this row and the two checkbox rows carry a fixed key.
        lazyListScope.item(key = "onboarding_address_screen_address_field_one", content = contentVector)

        var lineTwoItem = AddressLineTwoField(initialValue, processor2, estimatedLength, strategy, navigator, initializer)
        contentVector = ComposableLambda(429890586, lineTwoItem, true)
        lazyListScope.item(content = contentVector)

        // This row is fed cityState's text and error type plus screenTitle, and it gets no
        // keyboard actions.
        var countryItem = CountryField(colorArray, clickResolver, screenTitle, component3)
        contentVector = ComposableLambda(-647210567, countryItem, true)
        lazyListScope.item(content = contentVector)

        // Going by the states passed, this row shows stateState and the next one shows
        // zipCodeState.
        var zipCodeItem = ZipCodeField(globalCursorSize, initialValue2, navigator, rendererGroup2, component5)
        contentVector = ComposableLambda(-1724311720, zipCodeItem, true)
        lazyListScope.item(content = contentVector)

        var cityItem = CityField(isHuge, normalPreset, cgVector, navigator, component6)
        contentVector = ComposableLambda(1493554423, cityItem, true)
        lazyListScope.item(content = contentVector)

        // irbSelected and irbAnswer go to the banner, while wheelAnswer and wheelSelected go to
        // the submit row.
        var component7 = uiState
        var component8 = component7.wheelSelected
        var component9 = component7.irbSelected
        var component10 = component7.irbAnswer
        var component11 = component7.wheelAnswer

        // Read once here for the banner and the selected-address row; the continue button reads
        // selectedState again on its own.
        var programCountZero = selectedState.value
        var initialValue3 = selectedAddressState.valueState.value as String
        var createProcessorChain = WeekPlanActions(selectedAddressState, 4)

        var errorFlag = selectedAddressState.errorTypeState.value as CustomFormTextFieldErrorType
        var selectionHandler = ExpandToggleHandlerBeta(selectedAddressState, focusRequester, suggestionFocus)

        var inflater = irbInfo
        // When irbInfo is null the banner is skipped, and every later unkeyed row moves up one
        // position.
        if (inflater != null) {
            var ptr = irbAction
            var bindings = ShipAddressBannerItem(component9, inflater, programCountZero, component10, ptr)
            contentVector = ComposableLambda(-707159710, bindings, true)
            lazyListScope.item(content = contentVector)
        }

        // Always added, between the two optional rows, with suggestionFocus as its focus state.
        var fieldItem = ShipAddressFieldItem(programCountZero, errorFlag, initialValue3, createProcessorChain, navigator, selectionHandler)
        contentVector = ComposableLambda(-621771299, fieldItem, true)
        lazyListScope.item(content = contentVector)

        var inflater3 = wheelInfo
        if (inflater3 != null) {
            var exitCode = wheelAction
            var forwardedFields = ShipAddressSubmitItem(inflater3, exitCode, component11, component8)
            var output = ComposableLambda(-2025802933, forwardedFields, true)
            lazyListScope.item(content = output)
        }

        var irbCheckbox = irbCheckboxState
        var sh4Factory = LazyColumnContentLambda(3, strings, irbCheckbox)
        var rulePair = checkboxCallback
        // Both checkbox rows share checkboxCallback and strings; they differ only in key, state
        // and link handler.
        addHyperlinkText(lazyListScope, "onboarding_address_screen_irb_checkbox", irbCheckbox, sh4Factory, rulePair)

        var wheelCheckbox = wheelCheckboxState
        var wheelLinkAction = NavigationActionHandler(2, strings, wheelCheckbox)
        addHyperlinkText(lazyListScope, "onboarding_address_screen_wheel_checkbox", wheelCheckbox, wheelLinkAction, rulePair)

        // The continue button gets selectedAddressState only while selectedState is true, and null
        // otherwise. irbInfo and wheelInfo are passed through even when they are null.
        var currentContext = if (selectedState.value) selectedAddressState else null
        // wheelFocus reaches only the continue button.
        var multiTask = MultiTaskFunction0(wheelFocus, 11)

        var continueItem = ContinueButtonItem(isEnabled, strings, addressLine1State, addressLine2State, cityState, stateState, zipCodeState, irbCheckbox, wheelCheckbox, inflater, currentContext, inflater3, onContinue, multiTask)
        contentVector = ComposableLambda(352130744, continueItem, true)
        return lazyListScope.item(content = contentVector)
    }

}
