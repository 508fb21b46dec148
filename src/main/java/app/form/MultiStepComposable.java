/*
 * Bundles nine composable call sites behind one Function2 of (Composer, changed flags), choosing
 * the branch by kind and casting first and second to that branch's argument types. Kinds 0 to 7
 * are explicit, and every other kind draws the assessment intro screen. Branches 0, 1, 5 and the
 * default break out and share the final return. The rest return from inside their case. Branches
 * 2, 3, 4, 6 and 7 honour the caller's flags through shouldExecute. The others ignore those flags
 * and forward a value from updateChangedFlags.
 */
package app.form;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import firmware.ui.BackAction;

import kotlin.jvm.functions.Function0;

public final class MultiStepComposable implements Function2 {
    /**
     * Branch selector for invoke. Any value outside 0 to 7 reaches the assessment intro branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Argument order is kind, first, second.
     */
    public MultiStepComposable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes first ahead of kind. The int in second position is not stored.
     */
    public MultiStepComposable(Object first, int unused, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public Object invoke(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0: {
                String label = (String) first;
                String value = (String) second;
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // label and value pass straight through, in that order.
                QuestionScreens.LabelWithValue(label, value, composer, changed);
                break;
            }
            case 1: {
                Function0 firstAction = (Function0) first;
                Function0 secondAction = (Function0) second;
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // The callbacks keep their order: first becomes the first action argument of
                // Content, and second the second.
                app.signup.ui.ComposeScreens.Content(firstAction, secondAction, composer, changed);
                break;
            }
            case 2: {
                dashboard.home.datafactory.HomeDataUiState uiState = (dashboard.home.datafactory.HomeDataUiState) first;
                dashboard.home.datafactory.HomeDataUiState loadingState = (dashboard.home.datafactory.HomeDataUiState) second;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // Skips only when the flags report unchanged inputs (low bits equal to 2) and no
                // forced run (bit 0 clear).
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    com.talratix.guarda.streaks.logic.domain.StreaksActivation streaksActivation = uiState.streaksActivation;
                    countdown.CountdownState countdownState = uiState.countdownState;
                    // A null activation draws nothing on this pass. The countdown state read above
                    // is then left unused.
                    if (streaksActivation == null) {
                        return Unit.INSTANCE;
                    } else {
                        // Background gradient built from two theme colors
                        Brush.a_2 brushCompanion = Brush.Companion;
                        Color[] gradientColors = new Color[2];
                        ProvidableCompositionLocal colorsLocal = app.compose.screen.ThemeLocals.LocalColors;
                        // Gradient order is primary first, then secondary, both taken from the
                        // same LocalColors value.
                        long startColor = ((palette.AppColors) composer.consume(colorsLocal)).primary;
                        gradientColors[0] = new Color(startColor);
                        long endColor = ((palette.AppColors) composer.consume(colorsLocal)).secondary;
                        gradientColors[1] = new Color(endColor);
                        n1.Z_2 gradient = Brush.a_2.g(brushCompanion, BK.e_2.q(gradientColors), 0.0F, 14);
                        // The gradient becomes the background of the modifier handed to the streak
                        // view.
                        Modifier backgroundModifier = n0.n_2.b(Modifier.Companion, gradient, null, 6);
                        boolean isLoading = loadingState.isLoading;
                        String hours = countdownState.hoursText();
                        String minutes = countdownState.minutesText();
                        String seconds = countdownState.secondsText();
                        boolean countdownEnabled = countdownState.enabled;
                        // This is the same object that was checked for null above, so its fields
                        // can be read safely.
                        com.talratix.guarda.streaks.logic.domain.StreaksActivation activation = uiState.streaksActivation;
                        streaks.ui.StreakActivationView.Content(backgroundModifier, isLoading, hours, minutes, seconds,
                                countdownEnabled, activation.streakCount, activation.streakDays, activation.headline,
                                composer, 0);
                    }
                }

                return Unit.INSTANCE;
            }
            case 3: {
                dashboard.home.datafactory.HomeDataUiState uiState = (dashboard.home.datafactory.HomeDataUiState) first;
                app.home.viewmodel.HomeViewModel viewModel = (app.home.viewmodel.HomeViewModel) second;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Both float arguments are zero here. DispatchingComposable kind 6 passes
                    // Dimens.sizeSixteen first. The content lambda captures uiState and viewModel
                    // through H0.L_2 with selector 3.
                    app.home.viewmodel.HomeScreenKt.ContentLayout(0.0F, 0.0F, ComposableLambdaKt.rememberComposableLambda(-151017, true, new H0.L_2(3, uiState, viewModel), composer, 54), composer, 384, 3);
                }

                return Unit.INSTANCE;
            }
            case 4: {
                firmware.ui.FirmwareUpgradeInfoUiState uiState = (firmware.ui.FirmwareUpgradeInfoUiState) first;
                firmware.ui.FirmwareUpgradeInfoViewModel viewModel = (firmware.ui.FirmwareUpgradeInfoViewModel) second;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    ProvidableCompositionLocal colorsLocal = app.compose.screen.ThemeLocals.LocalColors;
                    // The toolbar background uses the secondary theme color, and its content uses
                    // textOnSecondary.
                    long backgroundColor = ((palette.AppColors) composer.consume(colorsLocal)).secondary;
                    long contentColor = ((palette.AppColors) composer.consume(colorsLocal)).textOnSecondary;
                    pK.g_2 backReference;
                    // No back action while loading
                    if (uiState.isLoading) {
                        // Each branch uses its own group key, so the loading and loaded layouts
                        // keep separate slots. Switching between them does not pick up the wrong
                        // remembered value.
                        composer.startReplaceGroup(-763914694);
                        composer.endReplaceGroup();
                        backReference = null;
                    } else {
                        composer.startReplaceGroup(-763877586);
                        // changed compares by equality, not identity. The BackAction is rebuilt on
                        // first composition or when viewModel is no longer equal to the previous
                        // one.
                        boolean viewModelChanged = composer.changed(viewModel);
                        Object rememberedBack = composer.rememberedValue();
                        if (viewModelChanged || rememberedBack == Composer.Companion.getEmpty()) {
                            // Wraps the onBack method of viewModel as a callable reference, which
                            // the toolbar later receives as a Function0.
                            BackAction backAction = new BackAction(0, viewModel, firmware.ui.FirmwareUpgradeInfoViewModel.class,
                                    "onBack", "onBack()V", 0);
                            composer.updateRememberedValue(backAction);
                            rememberedBack = backAction;
                        }

                        backReference = (pK.g_2) rememberedBack;
                        composer.endReplaceGroup();
                    }

                    // While loading, this is null, so Toolbar gets no back callback.
                    Function0 onBack = (Function0) backReference;
                    // The toolbar content lambda is remembered under a fixed key and captures
                    // uiState and viewModel through FirmwareScreenLambda with selector 0.
                    ComposableLambda toolbarContent = ComposableLambdaKt.rememberComposableLambda(-89341919, true, new firmware.ui.FirmwareScreenLambda(0, uiState, viewModel), composer, 54);
                    app.ui.screens3.ToolbarComponents.Toolbar(null, 2131231198, true, backgroundColor, contentColor,
                            0L, 0.0F, 0.0F, null,
                            onBack, firmware.ui.FirmwareScreenSingletons.titleLambda,
                            toolbarContent, composer, 384, 54, 481);
                }

                return Unit.INSTANCE;
            }
            case 5: {
                String label = (String) first;
                Function3 sectionContent = (Function3) second;
                Composer composer = (Composer) composerObject;
                // This branch derives its flag from RecomposeScopeImplKt.updateChangedFlags(49), whereas the other forwarding
                // branches use 1.
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                app.ui.card.ComposeComponents.Section(label, sectionContent, composer, changed);
                break;
            }
            case 6: {
                Function2 content = (Function2) first;
                ComposableLambda lambda = (ComposableLambda) second;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Stored order differs from call order: the composer comes first, then lambda
                    // (from second), then content (from first).
                    app.ui.dialogs2.LayoutNodeContent.Content(0, composer, lambda, content);
                }

                return Unit.INSTANCE;
            }
            case 7: {
                ComposableLambda lambda = (ComposableLambda) first;
                x0.m0_2 scope = (x0.m0_2) second;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Calls the stored three-argument lambda with scope, the composer and flags 0,
                    // without forwarding the caller's flags.
                    lambda.invoke(scope, composer, Integer.valueOf(0));
                }

                return Unit.INSTANCE;
            }
            default: {
                // Reached for any kind outside 0 to 7.
                app.navigation18.ActivityNavigationObserver observer = (app.navigation18.ActivityNavigationObserver) first;
                assessment.intro.AssessmentIntroViewModel viewModel = (assessment.intro.AssessmentIntroViewModel) second;
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                assessment.intro.AssessmentIntroScreenKt.AssessmentIntroScreen(observer, viewModel, composer, changed);
                break;
            }
        }

        // Shared exit for the branches that break out of the switch.
        return Unit.INSTANCE;
    }
}
