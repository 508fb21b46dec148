/*
 * Restart block for a shadowed container. It holds the arguments of a
 * ShadowedContainer.shadowedBox call and runs that call again whenever the runtime invokes it with
 * a Composer. The stored content lambda is handed back unchanged, so the box's children recompose
 * inside the same call. Only the captured $changed is used, with its lowest bit set and run
 * through updateChangedFlags.
 */
package app.effects;



import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




public final class ComposeBlockLambdaWithParams implements Function2 {
    public final int $changed;
    public final float elevation;
    public final float offsetX;
    public final float offsetY;
    public final long color;
    public final ComposableLambda content;
    public final Modifier modifier;

    public ComposeBlockLambdaWithParams(Modifier modifier, long color, float elevation, float offsetX, float offsetY, ComposableLambda content, int changed) {
        this.modifier = modifier;
        this.color = color;
        this.elevation = elevation;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.content = content;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Setting the lowest bit before updateChangedFlags is the same step the other blocks take.
        // The integer passed to invoke plays no part.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        ShadowedContainer.shadowedBox(this.modifier, this.color, this.elevation, this.offsetX, this.offsetY, this.content, (Composer) composerArg, changed);
        return Unit.INSTANCE;
    }
}
