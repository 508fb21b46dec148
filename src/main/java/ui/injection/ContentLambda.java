/*
 * Stores the arguments of a LearnMoreScreenKt.PaddedIcon call (a label, three floats and a count)
 * so Compose can repeat the call with the same values.
 */
package ui.injection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {

    public final String label;
    public final float elevation;
    public final int count;
    public final float alpha;
    public final float radius;
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The changed mask comes from the constant 49 rather than a stored value, while defaults
        // is forwarded as stored.
        LearnMoreScreenKt.PaddedIcon(this.label, this.elevation, this.count, this.alpha, this.radius, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(49), this.defaults);
        return Unit.INSTANCE;
    }

    public ContentLambda(String str, float f, int i, float f2, float f3, int i2, int i3) {
        this.label = str;
        this.elevation = f;
        this.count = i;
        this.alpha = f2;
        this.radius = f3;
        this.defaults = i3;
    }
}
