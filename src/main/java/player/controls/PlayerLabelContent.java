/*
 * Replays PlayerControlButtons.IconLabelButton with a captured label resource, text, click
 * callback and enabled flag, recomputing only the changed mask from styleA on each call.
 */
package player.controls;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;


public final class PlayerLabelContent implements Function2 {
    public final Modifier state;
    public final boolean enabled;
    public final int labelRes;
    public final Function0 onClick;
    public final String label;
    /**
     * styleA becomes the changed mask with bit 0 set, and styleB is passed straight through as the
     * third argument.
     */
    public final int styleA;
    public final int styleB;

    /**
     * Parameter order differs from field order: the two style ints come right after labelRes and
     * before the Modifier.
     */
    public PlayerLabelContent(int labelRes, int styleA, int styleB, Modifier state, String label, Function0 onClick, boolean enabled) {
        this.state = state;
        this.enabled = enabled;
        this.labelRes = labelRes;
        this.onClick = onClick;
        this.label = label;
        this.styleA = styleA;
        this.styleB = styleB;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).getClass();
        int i = 1 | this.styleA;
        int stamp = RecomposeScopeImplKt.updateChangedFlags(i);
        PlayerControlButtons.IconLabelButton(this.labelRes, stamp, this.styleB, composer, this.state, this.label, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
