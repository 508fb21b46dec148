/*
 * A composable callback that renders DescriptionText with the captured size, subtitle and selected
 * flag, passing updateChangedFlags(1).
 */
package app.torbeto.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class SizedLambdaWrapper implements Function2 {

    public final float size;
    public final boolean selected;
    public final String subtitle;

    /**
     * The flags argument is not stored.
     */
    public SizedLambdaWrapper(float size, int flags, String subtitle, boolean selected) {
        this.size = size;
        this.selected = selected;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();

        // DescriptionText takes the size first, then the flags and the composer, then the subtitle
        // and the selected flag.
        AgentInfoKt.DescriptionText(
                this.size, RecomposeScopeImplKt.updateChangedFlags(1),
                composer, this.subtitle, this.selected);

        return Unit.INSTANCE;
    }
}
