/*
 * Picks one of four composable bodies by caseId each time Compose calls invoke with a Composer and
 * a changed-flags int. The three captured objects sit in first, second and third, and each case
 * casts them to the types its callee needs. Cases 0 and 1 and the default forward straight to
 * another composable. Case 2 builds the current-job form text field from a form field state, a
 * bottom sheet state and a value-change callback, remembering its callbacks in the composer
 * between recompositions.
 */
package app.garteza;


import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import runtime.ReadOnlyState;

import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType;

import app.textfield.FormFieldState;
import app.textfield.TextFieldComposables;
import app.textfield.TextFieldValidationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;


import app.bluetooth.ActionHandler;
import app.compose.lambda.ErrorMessages;
import app.ui.formtextfield.FormTextFieldDefaults;
import app.ui.formtextfield.FormTextFieldTypography;
import app.form.HideKeyboardAction;
import app.signup.eligibility.InputActionLambda;
import lazylist.LazyListState;
import app.pair.ModifierExtKt;
import navigation.NavController;
import app.ui.resources.ScreenHelper;
import app.session.ui3.SessionDetailsBaseViewModel;
import app.session.ui3.SessionDetailsSlots;
import sessions.SessionsState;
import sheets.BottomSheetState;
import app.compose.screen.ThemeLocals;
import app.typography.Typography;
import app.quavitix.QuaviTixViewModel;
import app.syralia.WizardNavigation;

public final class ComposeLambda implements Function2 {

    // Selects which body invoke() runs.
    public final int caseId;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Builds the case 2 lambda. The argument order differs from storage: the sheet state goes to
     * second and the value-change callback to third, which is how case 2 casts them back.
     */
    public ComposeLambda(FormFieldState first, Function1 third, BottomSheetState second) {
        this.caseId = 2;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * General constructor for every case. obj, obj2 and obj3 land in first, second and third in
     * that order. Each body casts them to the types its caseId expects, so a mismatched triple
     * fails with ClassCastException on invoke.
     */
    public ComposeLambda(Object obj, Object obj2, Object obj3, int mask, int caseId) {
        this.caseId = caseId;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            // Cases 0 and 1 and the default ignore obj2. They hand their callee fixed flags from
            // updateChangedFlags instead of the incoming changed value.
            case 0:
                Composer sessionComposer = (Composer) obj;
                PermissionEffects.SessionContent((SessionsState) this.first, (Sessions) this.second, (KFunction) this.third, sessionComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer wizardComposer = (Composer) obj;
                WizardNavigation.WizardScreen((NavController) this.first, (QuaviTixViewModel) this.second, (Function0) this.third, wizardComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                TextFieldValidationState fieldState = (FormFieldState) this.first;
                BottomSheetState sheetState = (BottomSheetState) this.second;
                Function1 onValueChange = (Function1) this.third;
                Composer fieldComposer = (Composer) obj;
                int changed = (Integer) obj2;
                // The body runs only when shouldRun allows it. For example, changed = 3 gives
                // shouldRun(1, true), while changed = 2 gives shouldRun(0, false), which lets the
                // composer skip to skipGroup.
                if (fieldComposer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier2AddTestTag = SizeKt.fillMaxWidth(ModifierExtKt.testTagged(Modifier.Companion.INSTANCE, "onboarding_demographics_screen_current_job_field"), 1.0f);
                    ReadOnlyState textState = fieldState.text;
                    ReadOnlyState errorState = fieldState.error;
                    // Text and validity are read from the field state on every run, so the field
                    // shows whatever the state holds at this recomposition.
                    String value = (String) textState.getValue();
                    String label = ScreenHelper.getString(fieldComposer, 2131961764);
                    FormTextFieldTypography formTextFieldTypography = FormTextFieldTypography.withStyle(FormTextFieldDefaults.defaultTypography(null, null, fieldComposer, 15), ((Typography) fieldComposer.consume(ThemeLocals.LocalTypography)).bodySmall);
                    boolean valid = ((CustomFormTextFieldErrorType) errorState.getValue()).isValid();
                    KeyboardOptions keyboardOptions = new KeyboardOptions(0, 0, 7, 119);
                    // The three remembered callbacks below read composer slots in a fixed order.
                    // Each is rebuilt only when the state it captures has changed or its slot is
                    // still EMPTY; otherwise the cached instance is reused across recompositions.
                    boolean zC = fieldComposer.changed(sheetState);
                    Object objZ = fieldComposer.rememberedValue();
                    Composer.Companion.ComposerEmpty empty = Composer.Companion.EMPTY;
                    if (zC || objZ == empty) {
                        objZ = new HideKeyboardAction(sheetState, 1);
                        fieldComposer.updateRememberedValue(objZ);
                    }
                    Function1 function1 = (Function1) objZ;
                    KeyboardActions keyboardActions = new KeyboardActions(function1, null, null, 62);
                    String errorText = ErrorMessages.formFieldError((CustomFormTextFieldErrorType) errorState.getValue(), fieldComposer);
                    // The non-short-circuit | makes both changedInstance checks run on every pass.
                    // The composer therefore compares the same slots in the same order whether or
                    // not the first one reports a change.
                    boolean inputChanged = fieldComposer.changedInstance(fieldState) | fieldComposer.changedInstance(onValueChange);
                    Object inputAction = fieldComposer.rememberedValue();
                    if (inputChanged || inputAction == empty) {
                        inputAction = new InputActionLambda(fieldState, onValueChange, 1);
                        fieldComposer.updateRememberedValue(inputAction);
                    }
                    Function1 onInputAction = (Function1) inputAction;
                    boolean stateChanged = fieldComposer.changedInstance(fieldState);
                    Object fieldAction = fieldComposer.rememberedValue();
                    if (stateChanged || fieldAction == empty) {
                        fieldAction = new ActionHandler(fieldState, 8);
                        fieldComposer.updateRememberedValue(fieldAction);
                    }
                    // The remembered input action and field action go in at separate positions,
                    // alongside the keyboard options and the hide-keyboard actions built above.
                    TextFieldComposables.FormTextField(modifier2AddTestTag, false, label, value, null, null, errorText, null, onInputAction, null, formTextFieldTypography, valid, false, false, null, keyboardOptions, keyboardActions, null, null, 0, 0.0f, 0.0f, 0.0f, (Function1) fieldAction, null, 0.0f, fieldComposer, 0, 1572864, 0, 117240498);
                } else {
                    // Skipping keeps the previously emitted field as it was when the inputs have
                    // not changed.
                    fieldComposer.skipGroup();
                }
                return Unit.INSTANCE;
            // Any caseId other than 0, 1 or 2 lands here. first, second and third must then hold
            // the slots, the view model and the list state.
            default:
                Composer detailsComposer = (Composer) obj;
                ((SessionDetailsSlots) this.first).Details((SessionDetailsBaseViewModel) this.second, (LazyListState) this.third, detailsComposer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
        }
    }
}
