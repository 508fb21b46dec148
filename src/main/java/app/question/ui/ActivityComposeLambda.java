/*
 * Adapts one of five composable calls to the two-argument Function2 shape that Compose uses for
 * content, and switchProbe, fixed at construction, chooses the call. Cases 0 to 3 cast the single
 * captured delegate and forward it to a screen or component, passing updateChangedFlags(1). Any
 * other probe value, including the 4 set by the one-argument constructor, builds a toolbar itself.
 * That branch reads the theme's primary color and remembers an onBack reference to the captured
 * ExercisePreviewViewModel. It then hands both to ToolbarComponents.Toolbar.
 */
package app.question.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.dashboard.academy.ui.survey.AcademySurveyActivity;

import app.buttons.NavigationButtons;
import app.compose.screen.ThemeLocals;
import app.home.cards.LanreLinKt;
import app.login.fragments.StartTortaToCodeViewModel;
import app.pin.login.LoginScreenKt;
import colors.AppColors;
import app.ui.screens3.ToolbarComponents;

import exercise.preview.ExercisePreviewReference;
import exercise.preview.ExercisePreviewViewModel;

import kotlin.jvm.functions.Function0;

public final class ActivityComposeLambda implements Function2 {
    /**
     * Values 0 to 3 pick a forwarding case, and every other value runs the toolbar body.
     */
    public final int switchProbe;
    /**
     * Its runtime type must match the cast in the chosen case, or invoke throws
     * ClassCastException.
     */
    public final Object delegate;

    public ActivityComposeLambda(ExercisePreviewViewModel delegate) {
        this.switchProbe = 4;
        this.delegate = delegate;
    }

    /**
     * The first int is ignored, and only switchProbe and delegate are stored.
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
                    // The cast and getClass() call that follow require a non-null Integer as the
                    // second argument, but its value is not forwarded.
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int stability = AcademySurveyActivity.$stable;
                    activity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    LoginScreenKt.LoginScreen((StartTortaToCodeViewModel) this.delegate, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    LanreLinKt.ReviewJourneyFooter((Modifier) this.delegate, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    NavigationButtons.backButton((Function0) this.delegate, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ExercisePreviewViewModel innerCache = (ExercisePreviewViewModel) this.delegate;
                    Composer composer = (Composer) composerArg;
                    int cacheHolder = (Integer) changedArg;
                    // The body runs unless the composer allows a skip. For example, changedArg 2
                    // gives false as the first argument, meaning no parameter changed, while 0, 1
                    // or 3 give true.
                    if (composer.shouldExecute((cacheHolder & 3) != 2, 1 & cacheHolder)) {
                        long color = ((AppColors) composer.consume(ThemeLocals.AppColorsLocalProvider)).colorPrimary;
                        // The reference is rebuilt only when the view model instance differs from
                        // the stored one or nothing is stored yet. Otherwise the toolbar receives
                        // the same callback object across recompositions.
                        boolean rememberedObj = composer.changed(innerCache);
                        Object cache = composer.rememberedValue();
                        if (rememberedObj || cache == Composer.Companion.getEmpty()) {
                            ExercisePreviewReference reference = new ExercisePreviewReference(0, innerCache, ExercisePreviewViewModel.class, "onBack", "onBack()V", 0);
                            composer.updateRememberedValue(reference);
                            cache = reference;
                        }
                        // The remembered reference is cast to pK.g_2 and then to Function0, so
                        // ExercisePreviewReference must implement both, and the theme color fills
                        // the sixth argument.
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
                        // Skipping leaves the previously emitted toolbar in place without reading
                        // the theme or the remembered slot.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
