/*
 * Compose lambda whose variant picks the composable drawn from the stored payload: 0 draws the
 * OnboardingActivity content, 1 a section title from a String, 2 exercise texts for an
 * ExerciseConfigs, and any other value instructions content with a Modifier. The first constructor
 * int is not stored.
 */
package app.measure;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class OnboardingScreenLambda implements Function2 {
    public final int variant;
    public final Object payload;
    public OnboardingScreenLambda(int unused, int variant, Object payload) {
        this.variant = variant;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        int variant = this.variant;
        Object payload = this.payload;
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();

        // The caller's int is unboxed but not used, so every branch receives flags computed from
        // the constant 1.
        int changed = ui.common.RecomposeScopeImplKt.updateChangedFlags(1);
        switch (variant) {
            case 0: {
                ((com.talratix.guarda.dawn.onboarding.ui.OnboardingActivity) payload)
                        .Content(composer, changed);
                break;
            }
            case 1: {
                String title = (String) payload;
                profile.ui.editprofile.EditProfileFormKt.SectionTitle(title, composer, changed);
                break;
            }
            case 2: {
                app.session7.ExerciseConfigs exercise = (app.session7.ExerciseConfigs) payload;
                app.lorralia.visualsignals.ExerciseIntroScreens.ExerciseTexts(exercise, composer, changed);
                break;
            }
            // Every variant outside 0 to 2 lands here, so the payload must then be a Modifier or
            // the cast throws ClassCastException.
            default: {
                obvera.Modifier modifier = (obvera.Modifier) payload;
                app.wearos.intro.SetupWearOSScreenKt.InstructionsContent(modifier, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
