/*
 * Builds the feedback sheet body when invoked as a composable. It reads a FocusManager and
 * keyboard state, remembers an effect lambda tied to both, and sizes the sheet from the screen
 * width. It then hands ExerciseLayout.Content a footer lambda and a column lambda assembled from
 * the captured callbacks and state. When shouldExecute declines, the whole body is skipped with
 * skipToGroupEnd.
 */
package academy.feedback;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import S0.X_2;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.compose.screen.ThemeLocals;
import app.feedback.AcademyFeedbackData;
import app.feedback.AcademyFeedbackValidation;
import app.pair.ClearFocusOnTapKt;
import app.serialization.KeyboardStateKt;
import app.ui.exercise.ExerciseLayout;

import kotlin.jvm.functions.Function0;



import colors.AppColors;


public final class ScreenContentLambda implements Function2 {
    public final Function0 onBack;
    public final AcademyFeedbackValidation uiState;
    public final Function0 onAction;
    public final CoroutineScope scope;
    public final Function1 onSelect;
    public final AcademyFeedbackData params;
    public final Function1 onRetry;
    public final Function1 onItemClick;
    public final LazyListState extras;

    public ScreenContentLambda(AcademyFeedbackValidation uiState,
                               Function0 onAction, CoroutineScope scope,
                               Function1 onRetry, Function0 onBack,
                               AcademyFeedbackData params, Function1 onSelect,
                               Function1 onItemClick, LazyListState extras) {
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
        Composer composer = (Composer) param1;
        int changed = ((Integer) param2).intValue();

        // The body runs unless the low two bits of changed equal 2 and the Composer allows
        // skipping; for example changed = 2 gives a first argument of false.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {

            // This FocusManager is used four times below: as an input for rebuilding the
            // remembered lambda, inside that lambda, in clearFocusOnTap and in
            // ColumnContentLambda.
            FocusManager sheetState = (FocusManager) composer.consume(E1.G0_2.i_3);
            MutableState keyboardVisible = KeyboardStateKt.keyboardAsState(composer);
            // Reading the state's value during composition subscribes this scope, so a keyboard
            // change recomposes it; the value is passed to X_2.d alongside the effect.
            Object keyboardState = keyboardVisible.getValue();
            // The non-short-circuit | makes both changed checks run on every pass, so the Composer
            // records both current values each time.
            boolean invalid = composer.changedInstance(keyboardVisible) | composer.changed(sheetState);
            Object rememberedValue = composer.rememberedValue();
            // The effect lambda is rebuilt and stored only when keyboardVisible or sheetState
            // changed, or the slot holds Composer.Companion.getEmpty(). Otherwise the stored instance is reused.
            if (invalid || (rememberedValue == Composer.Companion.getEmpty())) {
                rememberedValue = new AcademyFeedbackValidationLambda(keyboardVisible, sheetState, null);
                composer.updateRememberedValue(rememberedValue);
            }

            Function2 effect = (Function2) rememberedValue;
            X_2.d(composer, effect, keyboardState);

            // Only widths above 360 dp narrow the sheet: 400 dp gives 0.7, while exactly 360 dp
            // keeps 1.0.
            int screenWidth = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.a_7)).screenWidthDp;
            float widthFraction = 1.0f;
            if (screenWidth > 360) {
                widthFraction = 0.7f;
            }

            // Sheet size
            Modifier sheetModifier = Modifier.Companion;
            sheetModifier = SizeKt.fillMaxWidth(sheetModifier, 1.0f);
            sheetModifier = t0.E0_2.c(sheetModifier, widthFraction);
            sheetModifier = ClearFocusOnTapKt.clearFocusOnTap(sheetModifier, sheetState);

            ProvidableCompositionLocal localKey = ThemeLocals.LocalColors;
            AppColors theme = (AppColors) composer.consume(localKey);
            // Both lambdas are remembered under fixed keys with tracking on. The footer gets the
            // action, scope, retry and back callbacks. The column gets the data, validation state,
            // select and item callbacks, the FocusManager and the list state.
            ExerciseLayout.Content(sheetModifier, uiState.errorMessageResId, theme.background,
                    ComposableLambdaKt.rememberComposableLambda(1224685908, true, new StickyFooterLambda(onAction, scope, onRetry, onBack), composer, 54),
                    ComposableLambdaKt.rememberComposableLambda(78027036, true, new ColumnContentLambda(params, uiState, onSelect, onItemClick, sheetState, extras), composer, 54),
                    composer, 27648, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
