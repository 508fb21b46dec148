/*
 * One Function2 class stands for three composable calls, and kind picks which one; each
 * constructor fixes kind. Kind 0 renders ProfileScreenKt.ProfileActionRow and kind 1 renders
 * MindWeeklyCalendar. Any other kind builds the weeks-pregnant text field inline. The shared
 * Object fields hold a different type for each kind, and invoke casts them back, so a field's
 * meaning depends on which constructor built the instance. Kinds 0 and 1 ignore the incoming
 * changed Integer and force a rerun, while kind 2 uses it to decide whether to skip.
 */
package app.activity2;


import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.sections.MindCalendarDay;
import app.sections.MindWeeklyCalendar;

import runtime.ReadOnlyState;

import results.FunctionBase;

import app.calendar.MindWeeklyCalendarKt;

import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType;

import app.textfield.TextFieldValidationState;
import app.textfield.TextFieldComposables;

import kotlin.jvm.functions.Function0;


import function.Function1;



import sheets.BottomSheetState;

import app.pair.ModifierExtKt;

import app.ui.resources.ScreenHelper;

import app.compose.lambda.ErrorMessages;

import app.cbt.msat.KeyboardDismissAction;

import demographics.VisibilityCallback;

import app.compose.screen.ThemeLocals;

import app.ui.formtextfield.FormTextFieldDefaults;
import app.ui.formtextfield.FormTextFieldTypography;

import app.typography.Typography;

public final class FormScreenLambda implements Function2 {
    /**
     * Modifier for kind 0, MindCalendarDay for kind 1, TextFieldValidationState for kind 2.
     */
    public final Object target;
    /**
     * String label for kind 0, MindWeeklyCalendar for kind 1, BottomSheetState for kind 2.
     */
    public final Object label;
    /**
     * Function0 for kind 0, Function1 for kinds 1 and 2; typed FunctionBase so that one field can
     * hold either.
     */
    public final FunctionBase onClick;
    public final boolean enabled;
    public final int kind;

    /**
     * The leading int is not stored; only the modifier, label, callback and enabled flag are kept.
     */
    public FormScreenLambda(int ignored, Modifier modifier, String label, Function0 onClick, boolean enabled) {
        this.kind = 0;
        this.target = modifier;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    public FormScreenLambda(MindCalendarDay day, boolean enabled, MindWeeklyCalendar calendar, Function1 onDaySelected, int ignored) {
        this.kind = 1;
        this.target = day;
        this.enabled = enabled;
        this.label = calendar;
        this.onClick = onDaySelected;
    }

    public FormScreenLambda(TextFieldValidationState validationState, Function1 onDone, BottomSheetState bottomSheetState, boolean enabled) {
        this.kind = 2;
        this.target = validationState;
        this.onClick = onDone;
        this.label = bottomSheetState;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (kind) {
            case 0:
                Modifier modifier = (Modifier) target;
                String label = (String) this.label;
                Function0 onClick = (Function0) this.onClick;
                Composer composer = (Composer) composerObj;
                ((Integer) changed).getClass();
                // Changed bits come before the composer in this call, unlike MindWeeklyCalendar
                // below, so argument order differs per target.
                ProfileScreenKt.ProfileActionRow(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, label, onClick, enabled);
                return Unit.INSTANCE;
            case 1:
                MindCalendarDay day = (MindCalendarDay) target;
                MindWeeklyCalendar calendar = (MindWeeklyCalendar) this.label;
                Function1 onDaySelected = (Function1) this.onClick;
                Composer composer2 = (Composer) composerObj;
                ((Integer) changed).getClass();
                // Bit 1 marks the restarted call as forced, so it runs instead of skipping on
                // unchanged inputs.
                int bits = RecomposeScopeImplKt.updateChangedFlags(1);
                MindWeeklyCalendarKt.MindWeeklyCalendar(day, enabled, calendar, onDaySelected, composer2, bits);
                return Unit.INSTANCE;
            default:
                TextFieldValidationState validationState = (TextFieldValidationState) target;
                BottomSheetState bottomSheetState = (BottomSheetState) this.label;
                Function1 onDone = (Function1) this.onClick;
                Composer composer3 = (Composer) composerObj;
                int intValue = (Integer) changed;
                // The body runs when the low two bits are not 2 (arguments not known unchanged) or
                // bit 0 forces it. For example, changed 2 gives false and 0, letting the composer
                // skip; changed 3 gives true.
                if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Fills the width and carries a test tag, so UI tests can locate this field.
                    Modifier fieldModifier = SizeKt.fillMaxWidth(ModifierExtKt.testTagged(Modifier.Companion.INSTANCE, "onboarding_demographics_screen_weeks_pregnant_field"), 1.0f);
                    ReadOnlyState textState = validationState.textState;
                    ReadOnlyState errorState = validationState.errorState;
                    String value = (String) textState.getValue();
                    String fieldLabel = ScreenHelper.getStringResource(composer3, 2131961764);
                    // Starts from the default field typography and swaps in the theme's body style
                    // taken from LocalTypography.
                    FormTextFieldTypography typography = FormTextFieldTypography.copy(FormTextFieldDefaults.defaultTypography(null, null, composer3, 15), ((Typography) composer3.consume(ThemeLocals.LocalTypography)).bodyStyle);
                    boolean valid = ((CustomFormTextFieldErrorType) errorState.getValue()).isValid();
                    KeyboardOptions keyboardOptions = KeyboardOptions.copy(KeyboardOptions.Default, 0, 3, 7, 115);
                    // changedInstance compares by identity, so a new BottomSheetState instance
                    // rebuilds the dismiss action.
                    boolean sheetChanged = composer3.changedInstance(bottomSheetState);
                    // rememberedValue reads the next slot in call order, so the two remember
                    // blocks here must stay in this order or each would read the other's value.
                    Object dismissAction = composer3.rememberedValue();
                    Composer.Companion.EmptyMarker empty = Composer.Companion.Empty;
                    // Reuses the remembered callback unless its input changed.
                    if (sheetChanged || dismissAction == empty) {
                        dismissAction = new KeyboardDismissAction(bottomSheetState, 1);
                        composer3.updateRememberedValue(dismissAction);
                    }
                    Function1 onDismiss = (Function1) dismissAction;
                    KeyboardActions keyboardActions = new KeyboardActions(onDismiss, null, null, 62);
                    // errorState is read again to turn the same error type into the message text
                    // shown under the field.
                    String errorText = ErrorMessages.formFieldError((CustomFormTextFieldErrorType) errorState.getValue(), composer3);
                    String placeholder = ScreenHelper.getStringResource(composer3, 2131961474);
                    boolean stateChanged = composer3.changed(validationState);
                    boolean enabled = this.enabled;
                    // The non-short-circuit | makes both changed() calls run on every pass;
                    // skipping one would shift the composer's slot positions.
                    boolean callbackChanged = stateChanged | composer3.changed(enabled);
                    Object visibilityCallback = composer3.rememberedValue();
                    if (callbackChanged || visibilityCallback == empty) {
                        // Rebuilt only when validationState or enabled changed, so the text field
                        // keeps getting the same callback instance otherwise.
                        visibilityCallback = new VisibilityCallback(validationState, enabled);
                        composer3.updateRememberedValue(visibilityCallback);
                    }
                    // onDone is passed through untouched, and the remembered dismiss action fills
                    // the keyboard's first action slot.
                    TextFieldComposables.DecoratedTextField(fieldModifier, false, fieldLabel, value, placeholder, null, errorText, null, onDone, null, typography, valid, false, false, null, keyboardOptions, keyboardActions, null, null, 0, 0.0f, 0.0f, 0.0f, (Function1) visibilityCallback, null, 0.0f, composer3, 0, 0, 0, 117240482);
                } else {
                    // Inputs are unchanged, so the output this group produced last time is kept.
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
