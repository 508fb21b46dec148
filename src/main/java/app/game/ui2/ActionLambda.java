package app.game.ui2;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.enrollment.ui3.TrainerPickingScreenKt;
import app.enrollment.ui3.TrainerPickingViewModel;
import app.enrollment5.EnrollmentViewModel;
import app.navigation18.ActivityNavigationObserver;
import app.oncall.feedback.CysaRexViewModel;
import app.player2.SkipButtonKt;
import app.screens4.DraraRoViewModel;


import kotlin.jvm.functions.Function0;

/**
 * Composable lambda that renders one of several screens, chosen by {@code type},
 * with three captured arguments.
 */
public final class ActionLambda implements Function2 {
    public final int type;
    public final Object parent;
    public final Object alpha;
    public final Object param;

    /**
     * The type comes from id. Arguments are stored exactly in the order given.
     */
    public ActionLambda(Object param, Object alpha, Object parent, int output_view, int id) {
        type = id;
        this.param = param;
        this.alpha = alpha;
        this.parent = parent;
    }

    /** Stores the first two arguments in swapped order. */
    public ActionLambda(Object param, Object alpha, Object parent, int output_view, int id, boolean bytes) {
        type = id;
        this.param = alpha;
        this.alpha = param;
        this.parent = parent;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer type = (Composer) composer;

        // Each case casts the fields to fixed types, so type and argument order must agree or the
        // cast throws ClassCastException. Any type other than 0 to 2 renders the trainer picker.
        switch (this.type) {
            case 0:
                // Case 0 and the default case both read alpha as the navigation observer. Case 1
                // reads alpha as the view model and param as i5.J_2.
                DraraRoNavigation.CysaRexScreen((i5.J_2) param, (ActivityNavigationObserver) alpha, (CysaRexViewModel) parent, type, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                DraraRoNavigation.DraraRoScreen((DraraRoViewModel) this.alpha, (i5.J_2) this.param, (Function0) this.parent, type, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                // Case 2 expects param to be a String and alpha a Function0.
                SkipButtonKt.SkipButton((String) param, (Function0) alpha, (Function3) parent, type, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                TrainerPickingScreenKt.TrainerPickingScreenContent((ActivityNavigationObserver) alpha, (EnrollmentViewModel) param, (TrainerPickingViewModel) parent, type, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
