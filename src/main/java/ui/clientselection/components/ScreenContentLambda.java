/*
 * Dispatches on selector to one of five composable screens. Each screen takes the stored target
 * cast to the type its branch expects: a country name string, a whiteboard workout view model, or
 * one of three activities whose Content is called. Every branch supplies its own changed flags.
 */
package ui.clientselection.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.lambdas.WorkoutScreens;
import app.workout.whiteboard.WhiteboardWorkoutViewModel;
import com.talratix.guarda.cbt.ui.CbtActivity;
import com.talratix.guarda.move.unplanned.activity.ui.UnplannedActivityActivity;
import com.talratix.guarda.release.notes.ui.ReleaseNotesActivity;

public final class ScreenContentLambda implements Function2 {
    public final int selector;
    public final Object target;

    /**
     * The selector picks the branch, and target must be the type that branch casts to, or invoke
     * throws ClassCastException.
     */
    public ScreenContentLambda(int i, int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer;
        int flags;
        Object target = this.target;
        switch (this.selector) {
            case 0:
                // The cast and getClass require arg2 to be a non-null Integer. Its value is
                // otherwise ignored, and flags come from RecomposeScopeImplKt.updateChangedFlags instead.
                composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                CountryCard.showCountryName((String) target, composer, flags);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // Only the workout screen gets updateChangedFlags(7); the other branches use 1.
                flags = RecomposeScopeImplKt.updateChangedFlags(7);
                WorkoutScreens.WorkoutScreen((WhiteboardWorkoutViewModel) target, composer, flags);
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                flags = CbtActivity.DEFAULT_FLAGS;
                ((CbtActivity) target).Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                flags = UnplannedActivityActivity.NO_FLAGS;
                ((UnplannedActivityActivity) target).Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any selector other than 0 to 3 reaches this branch, so target must then be a
            // ReleaseNotesActivity.
            default:
                composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                flags = ReleaseNotesActivity.STABILITY_FLAG;
                ((ReleaseNotesActivity) target).Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
