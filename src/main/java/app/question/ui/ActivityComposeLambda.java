package app.question.ui;

import com.talratix.guarda.dashboard.academy.ui.survey.AcademySurveyActivity;

import app.buttons.NavigationButtons;
import app.compose.screen.ThemeLocals;
import app.home.cards.LanreLinKt;
import app.login.fragments.StartTortaToCodeViewModel;
import app.pin.login.LoginScreenKt;
import app.theme.AppColors;
import app.ui.screens3.ToolbarComponents;

import exercise.preview.ExercisePreviewReference;
import exercise.preview.ExercisePreviewViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of five composables on the single delegate. The delegate's type must match the case
 * selected by switchProbe.
 */
public final class ActivityComposeLambda implements iK.o {
    public final int switchProbe;
    public final Object delegate;

    /**
     * This overload always selects the default branch, the exercise preview toolbar.
     */
    public ActivityComposeLambda(ExercisePreviewViewModel delegate) {
        this.switchProbe = 4;
        this.delegate = delegate;
    }

    /**
     * The first int is ignored. A switchProbe outside 0 to 3 also reaches the default branch.
     */
    public ActivityComposeLambda(int unused, int switchProbe, Object delegate) {
        this.switchProbe = switchProbe;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.switchProbe) {
            case 0:
                {
                    AcademySurveyActivity activity = (AcademySurveyActivity) this.delegate;
                    S0.o composer = (S0.o) composerArg;
                    ((Integer) changedArg).getClass();
                    int stability = AcademySurveyActivity.$stable;
                    activity.Content(composer, Bp.h_2.j(1));
                    return SJ.F_2.a;
                }
            case 1:
                {
                    S0.o composer = (S0.o) composerArg;
                    ((Integer) changedArg).getClass();
                    LoginScreenKt.LoginScreen((StartTortaToCodeViewModel) this.delegate, composer, Bp.h_2.j(1));
                    return SJ.F_2.a;
                }
            case 2:
                {
                    S0.o composer = (S0.o) composerArg;
                    ((Integer) changedArg).getClass();
                    LanreLinKt.ReviewJourneyFooter((h1.k_2) this.delegate, composer, Bp.h_2.j(1));
                    return SJ.F_2.a;
                }
            case 3:
                {
                    S0.o composer = (S0.o) composerArg;
                    ((Integer) changedArg).getClass();
                    NavigationButtons.backButton((Function0) this.delegate, composer, Bp.h_2.j(1));
                    return SJ.F_2.a;
                }
            default:
                {
                    ExercisePreviewViewModel innerCache = (ExercisePreviewViewModel) this.delegate;
                    S0.o composer = (S0.o) composerArg;
                    int cacheHolder = (Integer) changedArg;
                    if (composer.r(1 & cacheHolder, (cacheHolder & 3) != 2)) {
                        // The toolbar tint comes from the current AppColors colorPrimary.
                        long color = ((AppColors) composer.N(ThemeLocals.AppColorsLocalProvider)).colorPrimary;
                        // The onBack reference is cached and rebuilt only when the view model
                        // instance changes or nothing is stored yet.
                        boolean rememberedObj = composer.C(innerCache);
                        Object cache = composer.z();
                        if (rememberedObj || cache == S0.o.a_2.a) {
                            ExercisePreviewReference reference = new ExercisePreviewReference(0, innerCache, ExercisePreviewViewModel.class, "onBack", "onBack()V", 0);
                            composer.s(reference);
                            cache = reference;
                        }
                        ToolbarComponents.Toolbar(
                          null,
                          2131231198,
                          false,
                          0L,
                          0L,
                          color,
                          0.0F, 0.0F,
                          null,
                          (Function0) (pK.g_2) cache,
                          null,
                          null,
                          composer,
                          0, 0, 3549
                        );
                    } else {
                        composer.H();
                    }
                    return SJ.F_2.a;
                }
        }
    }
}
