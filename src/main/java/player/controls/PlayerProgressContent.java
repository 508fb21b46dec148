/*
 * Replays PlayerControlButtons.PlaybackProgressIndicator with a captured Modifier, seek callback
 * and duration, for use as a (Composer, Integer) callback.
 */
package player.controls;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;


public final class PlayerProgressContent implements Function2 {
    public final Modifier state;
    public final Function0 onSeek;
    /**
     * Forwarded unchanged; nothing here checks it for a zero or negative value.
     */
    public final long durationMs;
    public final int flagsA;
    public final int flagsB;

    public PlayerProgressContent(Modifier state, Function0 onSeek, long durationMs, int flagsA, int flagsB) {
        this.state = state;
        this.onSeek = onSeek;
        this.durationMs = durationMs;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).getClass();
        // flagsA gets bit 0 set before conversion, so 2 becomes 3. flagsB is passed raw as the
        // last argument, without updateChangedFlags.
        int i = 1 | this.flagsA;
        int stamp = RecomposeScopeImplKt.updateChangedFlags(i);
        PlayerControlButtons.PlaybackProgressIndicator(this.state, this.onSeek, this.durationMs, composer, stamp, this.flagsB);
        return Unit.INSTANCE;
    }
}
