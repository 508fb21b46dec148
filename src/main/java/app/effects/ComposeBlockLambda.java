/*
 * Restart block for a blurred icon. It holds the arguments of one ResourceBlurImage.blurredIcon
 * call, and each invoke with a Composer runs that call again with the same values. The captured
 * $changed is passed through as an ordinary argument. The captured $changed1 gets its lowest bit
 * set, goes through updateChangedFlags, and becomes the flags value placed after the composer.
 */
package app.effects;



import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import graphics.ColorFilterHelper;




public final class ComposeBlockLambda implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final float blurRadius;
    public final int resourceId;
    public final Modifier modifier;
    public final ColorFilterHelper colorFilter;

    public ComposeBlockLambda(Modifier modifier, int resourceId, ColorFilterHelper colorFilter, float blurRadius, int changed, int changed1) {
        this.modifier = modifier;
        this.resourceId = resourceId;
        this.colorFilter = colorFilter;
        this.blurRadius = blurRadius;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The integer handed to invoke is unboxed and then ignored, so the flags depend only on
        // what the constructor captured.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1);
        ResourceBlurImage.blurredIcon(this.modifier, this.resourceId, this.colorFilter, this.blurRadius, this.$changed, (Composer) composerArg, changed);
        return Unit.INSTANCE;
    }
}
