package academy.feedback;

import S0.C1_2;
import S0.X_2;
import S0.t0_2;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.compose.screen.ThemeLocals;
import app.feedback.AcademyFeedbackData;
import app.feedback.AcademyFeedbackValidation;
import app.pair.ClearFocusOnTapKt;
import app.serialization.KeyboardStateKt;
import app.ui.exercise.ExerciseLayout;

import kotlin.jvm.functions.Function0;

import rL.D_2;

import t0.E0_2;

import theme.AppColors;

import v0.F_2;

/**
 * Composable body of the feedback sheet. It builds the keyboard/sheet effect, sizes the sheet to
 * the screen width, and hands the footer and column content to ExerciseLayout.Content.
 */
public final class ScreenContentLambda implements iK.o {
    public final Function0 onBack;
    public final AcademyFeedbackValidation uiState;
    public final Function0 onAction;
    public final D_2 scope;
    public final iK.k_2 onSelect;
    public final AcademyFeedbackData params;
    public final iK.k_2 onRetry;
    public final iK.k_2 onItemClick;
    public final F_2 extras;

    public ScreenContentLambda(AcademyFeedbackValidation uiState,
                               Function0 onAction, D_2 scope,
                               iK.k_2 onRetry, Function0 onBack,
                               AcademyFeedbackData params, iK.k_2 onSelect,
                               iK.k_2 onItemClick, F_2 extras) {
        this.uiState = uiState;
        this.onAction = onAction;
        this.scope = scope;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.params = params;
        this.onSelect = onSelect;
        this.onItemClick = onItemClick;
        this.extras = extras;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        S0.o composer = (S0.o) param1;
        int changed = ((Integer) param2).intValue();

        // The body runs only when composer.r accepts. Its second argument comes from the low two
        // bits of changed: 2 gives (2 & 3) == 2, so false is passed; 3 gives true.
        if (composer.r(changed & 1, (changed & 3) != 2)) {

            l1.p_2 sheetState = (l1.p_2) composer.N(E1.G0_2.i_3);
            t0_2 keyboardVisible = KeyboardStateKt.keyboardAsState(composer);
            Object keyboardState = keyboardVisible.getValue();
            // Non-short-circuit | makes sure composer.O and composer.C are both called on every
            // pass, even when the first already reports a change.
            boolean invalid = composer.O(keyboardVisible) | composer.C(sheetState);
            Object rememberedValue = composer.z();
            // The effect lambda is rebuilt and stored only when keyboardVisible or sheetState
            // changed, or the slot holds S0.o.a_2.a. Otherwise the stored instance is reused.
            if (invalid || (rememberedValue == S0.o.a_2.a)) {
                rememberedValue = new AcademyFeedbackValidationLambda(keyboardVisible, sheetState, null);
                composer.s(rememberedValue);
            }

            iK.o effect = (iK.o) rememberedValue;
            // keyboardState is read before this call and passed alongside the effect.
            X_2.d(composer, effect, keyboardState);

            int screenWidth = ((Configuration) composer.N(AndroidCompositionLocals_androidKt.a_7)).screenWidthDp;
            float widthFraction = 1.0f;
            // The test is strictly greater: 411 dp gives 0.7, while exactly 360 dp keeps 1.0.
            if (screenWidth > 360) {
                widthFraction = 0.7f;
            }

            // Sheet size
            h1.k_2 sheetModifier = h1.k_2.a_2.a;
            sheetModifier = E0_2.e(sheetModifier, 1.0f);
            sheetModifier = E0_2.c(sheetModifier, widthFraction);
            // Applied after both sizing calls, so it wraps the already sized modifier.
            sheetModifier = ClearFocusOnTapKt.clearFocusOnTap(sheetModifier, sheetState);

            C1_2 localKey = ThemeLocals.LocalColors;
            AppColors theme = (AppColors) composer.N(localKey);
            ExerciseLayout.Content(sheetModifier, uiState.errorMessageResId, theme.background,
                    a1.j_2.c(1224685908, new StickyFooterLambda(onAction, scope, onRetry, onBack), composer),
                    a1.j_2.c(78027036,
                            new ColumnContentLambda(params, uiState, onSelect, onItemClick, sheetState, extras), composer),
                    composer, 27648, 0);
        } else {
            // When composer.r rejects, this branch emits no sheet content.
            composer.H();
        }
        return SJ.F_2.a;
    }
}
