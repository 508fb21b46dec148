/*
 * Re-invokes CardLayout with the arguments captured at construction, so a composition can restart
 * the card with the same modifier, content, scope, colours, padding, corner radius, elevation and
 * texts. invoke takes the Composer as its first argument and ignores the second.
 */
package app.layout2;



import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import coroutines.CoroutineScope;


import lambdas.ComposeLambda;

public final class CardLayoutAction implements Function2 {
    public final long containerColor;
    public final long contentColor;
    public final int changed;
    public final Modifier modifier;
    public final ComposeLambda content;
    public final CoroutineScope scope;
    public final androidx.compose.foundation.layout.a_2.f_2 padding;
    public final float cornerRadius;
    public final float elevation;
    public final String title;
    public final String subtitle;

    /**
     * Parameter order differs from the field order: the two longs become the container and content
     * colours, the floats become corner radius and elevation, and i becomes the changed mask.
     */
    public CardLayoutAction(Modifier modifier, ComposeLambda function3, CoroutineScope coroutineScope, long j, long j2, androidx.compose.foundation.layout.a_2.f_2 paddingValue, float f, float f2, String str, String str2, int i) {
        this.modifier = modifier;
        this.content = function3;
        this.scope = coroutineScope;
        this.containerColor = j;
        this.contentColor = j2;
        this.padding = paddingValue;
        this.cornerRadius = f;
        this.elevation = f2;
        this.title = str;
        this.subtitle = str2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The stored changed mask gets its lowest bit set and then goes through
        // updateChangedFlags, so every restart passes on the adjusted mask rather than the raw
        // one.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CardLayoutKt.CardLayout(this.modifier, this.content, this.scope, this.containerColor, this.contentColor, this.padding, this.cornerRadius, this.elevation, this.title, this.subtitle, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
