package app.ui.provider;

import S0.p1_2;

import SJ.F_2;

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

import function.o;

import kotlin.jvm.functions.Function0;

import t0.E0_2;

/**
 * One composable lambda class for several screens; {@code mode} selects which content is shown.
 */
public final class MultiModeComposable implements o {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * flags is ignored; this constructor always selects mode 0.
     */
    public MultiModeComposable(Context context, i5.J_2 navController, ActivityNavigationObserver navigator, int flags) {
        mode = 0;
        first = context;
        second = navController;
        third = navigator;
    }

    /**
     * Any mode other than 0 and 1 takes the default branch. third must match the cast that mode
     * applies in invoke, or that cast throws.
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
                // The casts of first, second and third depend on the mode chosen at construction.
                Context context = (Context) first;
                i5.J_2 navController = (i5.J_2) second;
                ActivityNavigationObserver navigator = (ActivityNavigationObserver) third;
                S0.o composer = (S0.o) obj;
                ((Integer) obj2).getClass();
                NavHostScreen.NavHostContentScreen(context, navController, navigator, composer, Bp.h_2.j(1));
                return F_2.a;
            }
            case 1: {
                final FormFieldState educationLevelField = (FormFieldState) first;
                final l1.p_2 bottomSheetState = (l1.p_2) second;
                final o onSubmit = (o) third;
                S0.o composer = (S0.o) obj;
                int changed = (Integer) obj2;
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    // The test tag text is matched by UI tests; renaming it breaks them.
                    h1.k_2 modifier = E0_2.e(ModifierExtKt.testTagged(h1.k_2.a_2.a, "onboarding_demographics_screen_education_level_field"), 1.0f);
                    // The label is read from a string resource.
                    final String label = J1.g_2.g(composer, 2131961744);
                    final p1_2 valueState = educationLevelField.value;
                    p1_2 errorState = educationLevelField.error;
                    final String value = (String) valueState.getValue();
                    CustomClickableFormTextFieldErrorType errorType = (CustomClickableFormTextFieldErrorType) errorState.getValue();
                    String errorMessage = ErrorMessages.clickableFieldError((CustomClickableFormTextFieldErrorType) errorState.getValue(), composer);
                    // Uses | rather than || so both composer calls run on every pass.
                    boolean inputsChanged = composer.C(bottomSheetState) | composer.O(onSubmit);
                    Object onClick = composer.z();
                    // Remembers the click handler until its inputs change
                    if (inputsChanged || onClick == S0.o.a_2.a) {
                        onClick = new WelsaRoActionLambda(4, bottomSheetState, onSubmit);
                        composer.s(onClick);
                    }
                    // The trailing integers are passed exactly as given.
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
                    composer.H();
                }
                return F_2.a;
            }
            default: {
                SessionDetailsBaseViewModel viewModel = (SessionDetailsBaseViewModel) first;
                v0.F_2 lazyListState = (v0.F_2) second;
                Function0 onRefresh = (Function0) third;
                S0.o composer = (S0.o) obj;
                int changed = (Integer) obj2;
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    // The flags value 8 is fixed and ignores the incoming changed bits.
                    SessionDetailsScreenKt.SessionDetailsList(viewModel, lazyListState, onRefresh, composer, 8);
                } else {
                    composer.H();
                }
                return F_2.a;
            }
        }

    }
}
