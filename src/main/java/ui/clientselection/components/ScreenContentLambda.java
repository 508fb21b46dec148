package ui.clientselection.components;

import SJ.F_2;

import app.ui.lambdas.WorkoutScreens;
import app.workout.whiteboard.WhiteboardWorkoutViewModel;
import com.talratix.guarda.cbt.ui.CbtActivity;
import com.talratix.guarda.move.unplanned.activity.ui.UnplannedActivityActivity;
import com.talratix.guarda.release.notes.ui.ReleaseNotesActivity;

/**
 * Renders one screen chosen by selector. Each branch casts target to its own type, so a selector
 * paired with a target of another type throws ClassCastException.
 */
public final class ScreenContentLambda implements iK.o {
    public final int selector;
    public final Object target;

    /**
     * The first int argument is not stored. Only selector and target affect behaviour.
     */
    public ScreenContentLambda(int i, int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        S0.o composer;
        int flags;
        Object target = this.target;
        switch (this.selector) {
            case 0:
                // The cast and getClass require arg2 to be a non-null Integer. Its value is
                // otherwise ignored, and flags come from Bp.h_2.j instead.
                composer = (S0.o) arg1;
                ((Integer) arg2).getClass();
                flags = Bp.h_2.j(1);
                CountryCard.showCountryName((String) target, composer, flags);
                return F_2.a;
            case 1:
                composer = (S0.o) arg1;
                ((Integer) arg2).getClass();
                flags = Bp.h_2.j(7);
                WorkoutScreens.WorkoutScreen((WhiteboardWorkoutViewModel) target, composer, flags);
                return F_2.a;
            case 2:
                composer = (S0.o) arg1;
                ((Integer) arg2).getClass();
                flags = CbtActivity.DEFAULT_FLAGS;
                ((CbtActivity) target).Content(composer, Bp.h_2.j(1));
                return F_2.a;
            case 3:
                composer = (S0.o) arg1;
                ((Integer) arg2).getClass();
                flags = UnplannedActivityActivity.NO_FLAGS;
                ((UnplannedActivityActivity) target).Content(composer, Bp.h_2.j(1));
                return F_2.a;
            // Every selector other than 0 to 3 lands here, so the target must then be a
            // ReleaseNotesActivity.
            default:
                composer = (S0.o) arg1;
                ((Integer) arg2).getClass();
                flags = ReleaseNotesActivity.STABILITY_FLAG;
                ((ReleaseNotesActivity) target).Content(composer, Bp.h_2.j(1));
                return F_2.a;
        }
    }
}
