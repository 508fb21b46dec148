/*
 * Draws PlayerControlButtons.MuteToggle with the stored flag and tap callback, passing a fixed
 * changed mask of 1, for use as a (Composer, Integer) callback.
 */
package player.controls;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;


public final class PlayerSurfaceContent implements Function2 {
    public final boolean keepScreenOn;
    public final Function0 onTap;

    public PlayerSurfaceContent(int initialVideoIndex, Function0 onTap, boolean keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
        this.onTap = onTap;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer stream = (Composer) arg0;
        Integer raw = (Integer) arg1;
        // getClass on the Integer throws NullPointerException when arg1 is null; otherwise its
        // value plays no part.
        raw.getClass();
        int bits = RecomposeScopeImplKt.updateChangedFlags(0x1);
        PlayerControlButtons.MuteToggle(this.keepScreenOn, this.onTap, stream, bits);
        return Unit.INSTANCE;
    }
}
