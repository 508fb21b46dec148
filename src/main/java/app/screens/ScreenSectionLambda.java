/*
 * Maps a kind to one of six pieces of screen content, each drawn from the single object held in
 * target. They are a week day section, a whiteboard workout's delegate content, a release version
 * section, a wearable status, a toolbar for the wearable intro, and a BrinoNor screen. Most
 * branches forward target with updateChangedFlags(1). Kinds 1 and 4 instead check the changed bits
 * themselves and call skipToGroupEnd when the composer allows skipping. The toolbar branch reads
 * its colors from LocalColors and gets its title from a remembered composable lambda built around
 * the view model.
 */
package app.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.schedule.WeekDayPlan;

import app.workout.whiteboard.WhiteboardWorkoutViewModel;

import app.about.AboutScreenKt;

import wearable.ui.WearableStatusComposables;

import app.renlerel.ui.IntroSwordWearableViewModel;

import app.ui.screens3.ToolbarComponents;

import brinonor.BrinoNorViewModel;

import brinonor.BrinoNorScreenKt;

import app.navigation12.BaseStateViewModel;

import app.pointer.IntroWearableTitleLambda;

import app.compose.screen.ThemeLocals;

import colors.AppColors;



import kotlin.jvm.functions.Function0;

/**
 * kind picks the cast applied to target: 0 WeekDayPlan, 1 WhiteboardWorkoutViewModel, 2 String, 3
 * Function0, 4 IntroSwordWearableViewModel, and otherwise BrinoNorViewModel.
 */
public final class ScreenSectionLambda implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * Any kind is accepted. target must match that kind's cast, for example a String for 2 or a
     * Function0 for 3.
     */
    public ScreenSectionLambda(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The view model is stored as is. kind must select a branch that casts to the view model's
     * actual class, or invoke throws ClassCastException.
     */
    public ScreenSectionLambda(BaseStateViewModel baseStateViewModel, int kind) {
        this.kind = kind;
        this.target = baseStateViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                PlanPreviewScreen.WeekDaySection((WeekDayPlan) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                // The changed bits decide skipping here, because this branch draws the content
                // directly instead of forwarding flags.
                int changed = ((Integer) p2).intValue();
                WhiteboardWorkoutViewModel whiteboardWorkoutViewModel = (WhiteboardWorkoutViewModel) this.target;
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The content is drawn by the view model's workoutDelegate, with flags 0.
                    whiteboardWorkoutViewModel.workoutDelegate.Content(composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).getClass();
                AboutScreenKt.ReleaseVersionSection((String) this.target, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) p1;
                ((Integer) p2).getClass();
                WearableStatusComposables.WearableStatus((Function0) this.target, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) p1;
                int changed2 = ((Integer) p2).intValue();
                IntroSwordWearableViewModel introSwordWearableViewModel = (IntroSwordWearableViewModel) this.target;
                if (composer5.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // The background and content colors each come from a separate LocalColors
                    // read. The title slot receives a composable lambda that
                    // rememberComposableLambda keeps under a fixed key, wrapping the view model in
                    // IntroWearableTitleLambda.
                    ToolbarComponents.Toolbar(null, 0, false, ((AppColors) composer5.consume(ThemeLocals.LocalColors)).toolbarBackground, ((AppColors) composer5.consume(ThemeLocals.LocalColors)).toolbarContent, 0L, 0.0f, 0.0f, null, null, null, ComposableLambdaKt.rememberComposableLambda(-1224633151, true, new IntroWearableTitleLambda(introSwordWearableViewModel, 3), composer5, 54), composer5, 805306368, 48, 1511);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) p1;
                ((Integer) p2).getClass();
                // Any kind other than 0 to 4 reaches this branch, so target must then be a
                // BrinoNorViewModel.
                BrinoNorScreenKt.BrinoNorScreen((BrinoNorViewModel) this.target, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
