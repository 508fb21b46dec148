/*
 * Adapts showContainer to Function2. It captures two resource ints, a size, a ComposableLambda and
 * a saved flag word, so the container can be rendered later with that content inside.
 */
package app.game.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




public final class ThemedComposable implements Function2 {
    public final int first;
    public final int second;
    public final float size;
    /**
     * Despite its name, this field holds the content lambda passed in as content.
     */
    public final ComposableLambda modifier;
    public final int savedFlags;

    public ThemedComposable(int drawableRes, int iconRes, float size,
                            ComposableLambda content, int extra, int saved) {
        this.first = drawableRes;
        this.second = iconRes;
        this.size = size;
        this.modifier = content;
        this.savedFlags = saved;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The first flag word is the fixed 3079 run through updateChangedFlags. savedFlags goes in
        // unchanged as the second flag argument.
        GameScreenComponentsKt.showContainer(this.first, this.second, this.size, this.modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(3079),
                this.savedFlags);
        return Unit.INSTANCE;
    }
}
