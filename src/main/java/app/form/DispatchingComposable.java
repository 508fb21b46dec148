/*
 * Packs nine composable call sites into one Function2 of (Composer, changed flags). kind picks the
 * branch, and first and second hold that branch's two arguments, which invoke casts to the types
 * the branch expects. Kinds 0 to 7 are handled explicitly, and every other kind draws the chat
 * screen. Kinds 0, 2, 6 and 7 read the caller's flags and may skip through shouldExecute. The
 * others ignore those flags and forward updateChangedFlags(1). Building the object with a kind
 * that does not match the argument types fails with a ClassCastException only when invoke runs.
 */
package app.form;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import H0.x_2$b;


import kotlin.jvm.functions.Function0;

public final class DispatchingComposable implements Function2 {
    /**
     * Selects the branch in invoke. Values outside 0 to 7, including negative ones, reach the
     * default branch.
     */
    public final int kind;
    /**
     * First argument of the chosen branch, kept untyped and cast inside invoke. Its type depends
     * on kind, for example LazyListScope for 0, Modifier for 3 and 4, and Integer for 5.
     */
    public final Object first;
    public final Object second;

    /**
     * Arguments come in the order kind, first, second. The four-argument constructor below takes
     * first before kind.
     */
    public DispatchingComposable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public Object invoke(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0: {
                LazyListScope itemScope = (LazyListScope) first;
                String message = (String) second;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // A low two-bit value of 2 means the caller reports unchanged inputs, and bit 0
                // marks a forced run. For changed = 2 the call is shouldExecute(false, 0) and the
                // composer may skip. For changed = 0 it is shouldExecute(true, 0) and the content
                // runs.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // A null message is drawn as an empty string. The item scope is passed through
                    // unchanged.
                    QuestionScreens.ErrorMessage(itemScope,
                            message != null ? message : "", composer, 0);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                disclaimer.DisclaimerUiState disclaimerState = (disclaimer.DisclaimerUiState) first;
                ScrollState scrollState = (ScrollState) second;
                Composer composer = (Composer) composerObject;
                // changedObject is not read here. The flag comes from RecomposeScopeImplKt.updateChangedFlags(1).
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                disclaimer.DisclaimerScreenKt.DisclaimerContent(disclaimerState, scrollState, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                J0.j_2 menuSource = (J0.j_2) first;
                F0.h_2 menuState = (F0.h_2) second;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // changedInstance compares by identity, so a new menuSource object forces a
                    // rebuild even if it equals the old one.
                    boolean sourceChanged = composer.changedInstance(menuSource);
                    Object dataState = composer.rememberedValue();
                    // The state is built on first composition, when the slot still holds
                    // Composer.Empty, or after menuSource changes. Otherwise the remembered object
                    // is reused.
                    if (sourceChanged || dataState == Composer.Companion.getEmpty()) {
                        dataState = Al.a_2.j(new x_2$b(0, menuSource, J0.j_2.class,
                                "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0));
                        // Storing the new state lets the next pass find it through
                        // rememberedValue.
                        composer.updateRememberedValue(dataState);
                    }

                    // The wrapped value is read through State.getValue on every pass.
                    H0.x_2.a(menuState, (F0.d_2) ((State) dataState).getValue(), composer, 0);
                }

                return Unit.INSTANCE;
            }
            case 3: {
                Modifier modifier = (Modifier) first;
                Function0 onClick = (Function0) second;
                Composer composer = (Composer) composerObject;
                // This branch has no skip check, like kinds 1, 4, 5 and the default. It forwards
                // the constant-derived flags to Content.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                passwordstrength.PasswordStrengthButton.Content(modifier, onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Modifier modifier = (Modifier) first;
                exerciseresult.ExerciseResultState resultState = (exerciseresult.ExerciseResultState) second;
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                app.exercise.result.ExerciseResultScreens.ExerciseResultContent(modifier, resultState, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Integer current = (Integer) first;
                Integer total = (Integer) second;
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // current and total are forwarded as boxed Integers, with no null check here.
                app.ui.session2.CbtSessionComposables.StepCounter(current, total, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                dashboard.home.datafactory.HomeDataUiState uiState = (dashboard.home.datafactory.HomeDataUiState) first;
                app.home.viewmodel.HomeViewModel viewModel = (app.home.viewmodel.HomeViewModel) second;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // The content lambda is remembered under a fixed key, so recomposition reuses
                    // it. It captures uiState and viewModel through ReminderScreenLambda with
                    // selector 1.
                    app.home.viewmodel.HomeScreenKt.ContentLayout(app.ui.dimens11.Dimens.sizeSixteen, 0.0F, ComposableLambdaKt.rememberComposableLambda(-1018406855, true, new app.injection.ReminderScreenLambda(1, uiState, viewModel), composer, 54), composer, 384, 2);
                }

                return Unit.INSTANCE;
            }
            case 7: {
                dashboard.home.datafactory.HomeDataUiState uiState = (dashboard.home.datafactory.HomeDataUiState) first;
                // streaksActivation is read before the skip check, so uiState must be non-null
                // even on passes that skip.
                com.talratix.guarda.streaks.logic.domain.StreaksActivation streaksActivation = uiState.streaksActivation;
                dashboard.home.datafactory.HomeDataUiState loadingState = (dashboard.home.datafactory.HomeDataUiState) second;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    countdown.CountdownState countdownState = uiState.countdownState;
                    // When there is no activation, nothing is drawn on this pass.
                    if (streaksActivation == null) {
                        return Unit.INSTANCE;
                    } else {
                        // Background gradient built from two theme colors
                        Brush.a_2 brushCompanion = Brush.Companion;
                        Color[] gradientColors = new Color[2];
                        ProvidableCompositionLocal colorsLocal = app.compose.screen.ThemeLocals.LocalColors;
                        // Both colors come from the same LocalColors value: primary is the first
                        // gradient color and secondary the second.
                        long startColor = ((palette.AppColors) composer.consume(colorsLocal)).primary;
                        gradientColors[0] = new Color(startColor);
                        long endColor = ((palette.AppColors) composer.consume(colorsLocal)).secondary;
                        gradientColors[1] = new Color(endColor);
                        n1.Z_2 gradient = Brush.a_2.g(brushCompanion, BK.e_2.q(gradientColors),
                                0.0F, 14);
                        // The countdown texts are read fresh from countdownState on every pass.
                        // isLoading comes from the second state object, and the streak values come
                        // from the first.
                        streaks.ui.StreakActivationView.Content(n0.n_2.b(Modifier.Companion, gradient, null, 6),
                                loadingState.isLoading, countdownState.hoursText(), countdownState.minutesText(),
                                countdownState.secondsText(), countdownState.enabled,
                                streaksActivation.streakCount, streaksActivation.streakDays,
                                streaksActivation.headline, composer, 0);
                    }
                }

                return Unit.INSTANCE;
            }
            default: {
                app.navigation18.ActivityNavigationObserver observer = (app.navigation18.ActivityNavigationObserver) first;
                app.chat.ui3.MonaLisaChatViewModel viewModel = (app.chat.ui3.MonaLisaChatViewModel) second;
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                app.chat.ui3.ChatScreenKt.ChatScreen(observer, viewModel, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fills the same fields as the three-argument constructor, with first moved to the front. The
     * int between first and kind is not stored.
     */
    public DispatchingComposable(Object first, int unused, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
