/*
 * Sends a composable restart to one of two hosts by $mode. Mode 0 calls OnCallFragment.Content,
 * and any other value calls GameActivity.Content. Each receives flags from updateChangedFlags(1).
 * The captured object must match the mode, or the cast throws ClassCastException.
 */
package app.dashboard.oncall;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.dashboard.oncall.ui.OnCallFragment;
import com.talratix.guarda.game.ui.GameActivity;

public final class ActivityContentLambda implements Function2 {
    public final Object $$this$super_call$iv;
    public final int $mode;

    public ActivityContentLambda(int i, int mode, Object obj) {
        $mode = mode;
        $$this$super_call$iv = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch ($mode) {
            case 0:
                OnCallFragment onCallFragment = (OnCallFragment) $$this$super_call$iv;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int intValue = RecomposeScopeImplKt.updateChangedFlags(1);
                onCallFragment.Content(composer, intValue);
                break;
            default:
                GameActivity gameActivity = (GameActivity) $$this$super_call$iv;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int intValue2p = RecomposeScopeImplKt.updateChangedFlags(1);
                gameActivity.Content(composer2, intValue2p);
                break;
        }
        return Unit.INSTANCE;
    }
}
