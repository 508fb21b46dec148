/*
 * One Function2 shared by three composable bodies, chosen by mode and fed by three untyped fields
 * that each branch casts back to its own types. Mode 0 restarts
 * NavHostScreen.NavHostContentScreen. Mode 1 draws a clickable form field bound to a
 * FormFieldState, with a remembered click handler. Any other mode shows SessionDetailsList. The
 * first constructor always gives mode 0. The second accepts any mode, so its objects have to match
 * what that branch casts, or invoke throws ClassCastException.
 */
package app.ui.provider;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import S0.p1_2;


import android.content.Context;

import app.compose.lambda.ErrorMessages;
import app.textfield.FormFieldState;
import app.inject.WelsaRoActionLambda;
import app.navigation18.ActivityNavigationObserver;
import app.pair.ModifierExtKt;
import app.session.ui3.SessionDetailsBaseViewModel;
import app.session.ui3.SessionDetailsScreenKt;
import app.ui.composables.CustomClickableFormTextFieldKt;

import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType;


import kotlin.jvm.functions.Function0;


/**
 * One composable lambda class for several screens; {@code mode} selects which content is shown.
 */
public final class MultiModeComposable implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiModeComposable(Context context, i5.J_2 navController, ActivityNavigationObserver navigator, int flags) {
        mode = 0;
        first = context;
        second = navController;
        third = navigator;
    }

    /**
     * The caller's mode decides how first, second and third are cast in invoke. Third is declared
     * SJ.e_2 here, but it is read as a Function2 in mode 1 and as a Function0 in the default
     * branch.
     */
    public MultiModeComposable(Object first, Object second, SJ.e_2 third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                Context context = (Context) first;
                i5.J_2 navController = (i5.J_2) second;
                ActivityNavigationObserver navigator = (ActivityNavigationObserver) third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Flags are derived from 1 only, and the incoming Int is unused in this branch.
                NavHostScreen.NavHostContentScreen(context, navController, navigator, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                final FormFieldState educationLevelField = (FormFieldState) first;
                final FocusManager bottomSheetState = (FocusManager) second;
                final Function2 onSubmit = (Function2) third;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // When (changed & 3) is 2 and the composer allows skipping, the field is not
                // redrawn and the group jumps to its end.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier modifier = SizeKt.fillMaxWidth(ModifierExtKt.testTagged(Modifier.Companion, "onboarding_demographics_screen_education_level_field"), 1.0f);
                    final String label = StringResources_androidKt.stringResource(2131961744, composer, 0);
                    final p1_2 valueState = educationLevelField.value;
                    p1_2 errorState = educationLevelField.error;
                    final String value = (String) valueState.getValue();
                    // The error is read twice from the same holder: once to pass as the error
                    // type, and once to build the message text.
                    CustomClickableFormTextFieldErrorType errorType = (CustomClickableFormTextFieldErrorType) errorState.getValue();
                    String errorMessage = ErrorMessages.clickableFieldError((CustomClickableFormTextFieldErrorType) errorState.getValue(), composer);
                    // The non-short-circuit | makes both change checks run, so the composer
                    // records both inputs on every pass.
                    boolean inputsChanged = composer.changed(bottomSheetState) | composer.changedInstance(onSubmit);
                    Object onClick = composer.rememberedValue();
                    // Remembers the click handler until its inputs change
                    if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                        // The handler is built with selector 4 and the two inputs;
                        // updateRememberedValue stores it in the slot read above, so later passes
                        // reuse the same instance until an input changes.
                        onClick = new WelsaRoActionLambda(4, bottomSheetState, onSubmit);
                        composer.updateRememberedValue(onClick);
                    }
                    CustomClickableFormTextFieldKt.CustomClickableFormTextField(modifier,
                            label,
                            value,
                            null,
                            null,
                            errorType,
                            null,
                            0.0f,
                            0.0f,
                            errorMessage,
                            (Function0) onClick, false, composer, 0, 0, 2520);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for every mode other than 0 and 1.
            default: {
                SessionDetailsBaseViewModel viewModel = (SessionDetailsBaseViewModel) first;
                LazyListState lazyListState = (LazyListState) second;
                Function0 onRefresh = (Function0) third;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // A fixed flags value of 8 is passed here, rather than one derived from
                    // changed.
                    SessionDetailsScreenKt.SessionDetailsList(viewModel, lazyListState, onRefresh, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }

    }
}
