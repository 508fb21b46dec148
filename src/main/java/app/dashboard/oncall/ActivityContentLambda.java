package app.dashboard.oncall;

import com.talratix.guarda.dashboard.oncall.ui.OnCallFragment;
import com.talratix.guarda.game.ui.GameActivity;

/**
 * Calls Content on a fragment or an activity, selected by $mode.
 */
public final class ActivityContentLambda implements iK.o {
    public final Object $$this$super_call$iv;
    public final int $mode;

    /**
     * The first int is unused. Mode 0 expects an OnCallFragment; any other mode expects a
     * GameActivity.
     */
    public ActivityContentLambda(int i, int mode, Object obj) {
        $mode = mode;
        $$this$super_call$iv = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch ($mode) {
            case 0:
                OnCallFragment onCallFragment = (OnCallFragment) $$this$super_call$iv;
                S0.o composer = (S0.o) obj;
                ((Integer) obj2).getClass();
                int intValue = Bp.h_2.j(1);
                onCallFragment.Content(composer, intValue);
                break;
            default:
                GameActivity gameActivity = (GameActivity) $$this$super_call$iv;
                S0.o composer2 = (S0.o) obj;
                ((Integer) obj2).getClass();
                int intValue2p = Bp.h_2.j(1);
                gameActivity.Content(composer2, intValue2p);
                break;
        }
        return SJ.F_2.a;
    }
}
