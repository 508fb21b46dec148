/*
 * Captures a modifier, two booleans, two ints and a callback for GameScreens.PauseOverlay and
 * replays the call with the Composer passed to invoke; the callback is forwarded here, not called.
 */
package app.game.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class PositionFlagComposeLambda implements Function2 {
    public final Modifier state;
    public final boolean flag;
    public final boolean enabled;
    public final int x;
    public final int y;
    public final Function0 onClick;

    /**
     * leftTranslation, the last parameter, is not stored; offset and pastMonths become x and y.
     */
    public PositionFlagComposeLambda(Modifier field, boolean value, boolean isStarred, int offset, int pastMonths, Function0 onToggle, int leftTranslation) {
        this.state = field;
        this.flag = value;
        this.enabled = isStarred;
        this.x = offset;
        this.y = pastMonths;
        this.onClick = onToggle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments follow field order, then come the Composer and a mask fixed at
        // updateChangedFlags(1).
        GameScreens.PauseOverlay(this.state, this.flag, this.enabled, this.x, this.y, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
