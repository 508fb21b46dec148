package app.form;

import S0.C1_2;

import firmware.ui.BackAction;

import kotlin.jvm.functions.Function0;

/**
 * Uses the same scheme as DispatchingComposable. kind picks a branch and first and second are cast
 * per branch, so a wrong pair fails with ClassCastException on invoke. Kinds outside 0 to 7 open
 * the assessment intro screen.
 */
public final class MultiStepComposable implements iK.o {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiStepComposable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The int in second position is ignored. Only the argument order differs from the other
     * constructor.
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
                S0.o composer = (S0.o) composerObject;
                int changed = Bp.h_2.j(1);
                QuestionScreens.LabelWithValue(label, value, composer, changed);
                break;
            }
            case 1: {
                Function0 firstAction = (Function0) first;
                Function0 secondAction = (Function0) second;
                S0.o composer = (S0.o) composerObject;
                int changed = Bp.h_2.j(1);
                app.signup.ui.ComposeScreens.Content(firstAction, secondAction, composer, changed);
                break;
            }
            case 2: {
                dashboard.home.datafactory.HomeDataUiState uiState = (dashboard.home.datafactory.HomeDataUiState) first;
                dashboard.home.datafactory.HomeDataUiState loadingState = (dashboard.home.datafactory.HomeDataUiState) second;
                S0.o composer = (S0.o) composerObject;
                int changed = (Integer) changedObject;
                // The branch draws only when r returns true, which requires changed & 3 to differ
                // from 2 for the second argument to be true. Otherwise H is called.
                if (!composer.r(changed & 1, (changed & 3) != 2)) {
                    composer.H();
                } else {
                    com.talratix.guarda.streaks.logic.domain.StreaksActivation streaksActivation = uiState.streaksActivation;
                    countdown.CountdownState countdownState = uiState.countdownState;
                    // Without streaks activation nothing is drawn. countdownState is read before
                    // this check but used only after it, so a null countdownState throws only when
                    // activation data exists.
                    if (streaksActivation == null) {
                        return SJ.F_2.a;
                    } else {
                        // Background gradient built from two theme colors
                        n1.B_2.a_2 brushCompanion = n1.B_2.Companion;
                        n1.I_2[] gradientColors = new n1.I_2[2];
                        C1_2 colorsLocal = app.compose.screen.ThemeLocals.LocalColors;
                        long startColor = ((palette.AppColors) composer.N(colorsLocal)).primary;
                        gradientColors[0] = new n1.I_2(startColor);
                        long endColor = ((palette.AppColors) composer.N(colorsLocal)).secondary;
                        gradientColors[1] = new n1.I_2(endColor);
                        // This is the same gradient as DispatchingComposable kind 7, running from
                        // theme primary to theme secondary.
                        n1.Z_2 gradient = n1.B_2.a_2.g(brushCompanion, BK.e_2.q(gradientColors), 0.0F, 14);
                        h1.k_2 backgroundModifier = n0.n_2.b(h1.k_2.a_2.a, gradient, null, 6);
                        boolean isLoading = loadingState.isLoading;
                        String hours = countdownState.hoursText();
                        String minutes = countdownState.minutesText();
                        String seconds = countdownState.secondsText();
                        boolean countdownEnabled = countdownState.enabled;
                        // Re-reads the same field as streaksActivation above, so it is non-null
                        // here.
                        com.talratix.guarda.streaks.logic.domain.StreaksActivation activation = uiState.streaksActivation;
                        streaks.ui.StreakActivationView.Content(backgroundModifier, isLoading, hours, minutes, seconds,
                                countdownEnabled, activation.streakCount, activation.streakDays, activation.headline,
                                composer, 0);
                    }
                }

                return SJ.F_2.a;
            }
            case 3: {
                dashboard.home.datafactory.HomeDataUiState uiState = (dashboard.home.datafactory.HomeDataUiState) first;
                app.home.viewmodel.HomeViewModel viewModel = (app.home.viewmodel.HomeViewModel) second;
                S0.o composer = (S0.o) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.r(changed & 1, (changed & 3) != 2)) {
                    composer.H();
                } else {
                    app.home.viewmodel.HomeScreenKt.ContentLayout(0.0F, 0.0F, a1.j_2.c(-151017,
                            new H0.L_2(3, uiState, viewModel), composer), composer, 384, 3);
                }

                return SJ.F_2.a;
            }
            case 4: {
                firmware.ui.FirmwareUpgradeInfoUiState uiState = (firmware.ui.FirmwareUpgradeInfoUiState) first;
                firmware.ui.FirmwareUpgradeInfoViewModel viewModel = (firmware.ui.FirmwareUpgradeInfoViewModel) second;
                S0.o composer = (S0.o) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.r(changed & 1, (changed & 3) != 2)) {
                    composer.H();
                } else {
                    C1_2 colorsLocal = app.compose.screen.ThemeLocals.LocalColors;
                    long backgroundColor = ((palette.AppColors) composer.N(colorsLocal)).secondary;
                    long contentColor = ((palette.AppColors) composer.N(colorsLocal)).textOnSecondary;
                    pK.g_2 backReference;
                    // No back action while loading
                    if (uiState.isLoading) {
                        // Each branch pairs its own P key with I. The two keys differ so the
                        // loading and non-loading paths stay apart.
                        composer.P(-763914694);
                        composer.I();
                        backReference = null;
                    } else {
                        composer.P(-763877586);
                        boolean viewModelChanged = composer.C(viewModel);
                        Object rememberedBack = composer.z();
                        // BackAction is rebuilt only when C reports true for viewModel or z
                        // returns the a_2.a marker. It wraps the view model's onBack method by
                        // name and signature.
                        if (viewModelChanged || rememberedBack == S0.o.a_2.a) {
                            BackAction backAction = new BackAction(0, viewModel, firmware.ui.FirmwareUpgradeInfoViewModel.class,
                                    "onBack", "onBack()V", 0);
                            composer.s(backAction);
                            rememberedBack = backAction;
                        }

                        backReference = (pK.g_2) rememberedBack;
                        composer.I();
                    }

                    // This is null while loading, so Toolbar gets no back callback then.
                    Function0 onBack = (Function0) backReference;
                    a1.i_2 toolbarContent = a1.j_2.c(-89341919,
                            new firmware.ui.FirmwareScreenLambda(0, uiState, viewModel), composer);
                    // The background colour is theme secondary and the content colour is
                    // textOnSecondary.
                    app.ui.screens3.ToolbarComponents.Toolbar(null, 2131231198, true, backgroundColor, contentColor,
                            0L, 0.0F, 0.0F, null,
                            onBack, firmware.ui.FirmwareScreenSingletons.titleLambda,
                            toolbarContent, composer, 384, 54, 481);
                }

                return SJ.F_2.a;
            }
            case 5: {
                String label = (String) first;
                iK.p_2 sectionContent = (iK.p_2) second;
                S0.o composer = (S0.o) composerObject;
                // This branch derives its flag from Bp.h_2.j(49), whereas the other forwarding
                // branches use 1.
                int changed = Bp.h_2.j(49);
                app.ui.card.ComposeComponents.Section(label, sectionContent, composer, changed);
                break;
            }
            case 6: {
                iK.o content = (iK.o) first;
                a1.i_2 lambda = (a1.i_2) second;
                S0.o composer = (S0.o) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.r(changed & 1, (changed & 3) != 2)) {
                    composer.H();
                } else {
                    app.ui.dialogs2.LayoutNodeContent.Content(0, composer, lambda, content);
                }

                return SJ.F_2.a;
            }
            case 7: {
                a1.i_2 lambda = (a1.i_2) first;
                x0.m0_2 scope = (x0.m0_2) second;
                S0.o composer = (S0.o) composerObject;
                int changed = (Integer) changedObject;
                if (!composer.r(changed & 1, (changed & 3) != 2)) {
                    composer.H();
                } else {
                    // The lambda is invoked with scope and a changed value of 0, not the caller's
                    // changed.
                    lambda.invoke(scope, composer, Integer.valueOf(0));
                }

                return SJ.F_2.a;
            }
            default: {
                app.navigation18.ActivityNavigationObserver observer = (app.navigation18.ActivityNavigationObserver) first;
                assessment.intro.AssessmentIntroViewModel viewModel = (assessment.intro.AssessmentIntroViewModel) second;
                S0.o composer = (S0.o) composerObject;
                int changed = Bp.h_2.j(1);
                assessment.intro.AssessmentIntroScreenKt.AssessmentIntroScreen(observer, viewModel, composer, changed);
                break;
            }
        }

        // Reached only by branches 0, 1, 5 and the default, which break instead of returning.
        return SJ.F_2.a;
    }
}
