/*
 * Stores a modifier, an int, an enabled flag, a float weight, a click callback and two flag words,
 * and when invoked with a composer calls NextButtonContent.NextButtonContent with them.
 */
package app.ui.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ModifierHolderLambda implements Function2 {
    public final Modifier modifier;
    public final int flags;
    public final boolean enabled;
    public final float weight;
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * Passed to NextButtonContent as its final argument exactly as stored, without bit 0 and
     * without updateChangedFlags.
     */
    public final int defaultFlags;

    public ModifierHolderLambda(Modifier modifier, int flags, boolean enabled, float weight, Function0 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.flags = flags;
        this.enabled = enabled;
        this.weight = weight;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        // Only changedFlags gets bit 0 and updateChangedFlags, so a stored 4 goes in as 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        NextButtonContent.NextButtonContent(this.modifier, this.flags, this.enabled, this.weight, this.onClick, composer, changedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
