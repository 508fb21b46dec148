/*
 * Captures the arguments of a ChartFrame call and replays them whenever it is invoked with a
 * composer, so the same frame can be composed again with identical inputs. invoke reads its second
 * argument only for a cast check and takes the flag word from the stored changedFlags instead.
 */
package app.chart2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import plot.Viewport;

public final class MapOverlayContent implements Function2 {
    public final Modifier modifier;
    public final MutableState state;
    public final Viewport projection;
    public final long startOffset;
    public final long endOffset;
    public final PaddingValues palette;
    public final Function2 onChange;
    public final ChartScopeImpl config;
    /**
     * Flag word captured from the original call, read only by the
     * RecomposeScopeImplKt.updateChangedFlags step in invoke.
     */
    public final int changedFlags;

    public MapOverlayContent(Modifier modifier, MutableState state, Viewport projection, long startOffset, long endOffset, PaddingValues palette, Function2 onChange, ChartScopeImpl config, int changedFlags) {
        this.modifier = modifier;
        this.state = state;
        this.projection = projection;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.palette = palette;
        this.onChange = onChange;
        this.config = config;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer)changed).getClass();
        // Bit 0 is forced on before RecomposeScopeImplKt.updateChangedFlags, so stored flags of 4 go in as 5.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Arguments reach ChartFrame in constructor order, so the field order here must stay
        // aligned with ChartFrame's parameter list.
        ChartLayoutKt.ChartFrame(modifier, state, projection, startOffset, endOffset, palette, onChange, config, (Composer)composer, spreadBits);
        return Unit.INSTANCE;
    }
}
