/*
 * Keeps the inputs of one Banner call so that the banner can be composed again from invoke with
 * the caller's composer. The inputs are two booleans, dismiss and confirm callbacks, and a k_2
 * content value.
 */
package feedback;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import function.k_2;


import kotlin.jvm.functions.Function0;

public final class SheetContentBlock implements Function2 {
    public final Modifier modifier;
    public final boolean expanded;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final k_2 content;
    public final int changed;
    public final int flags;

    public SheetContentBlock(final Modifier modifier, final boolean expanded, final boolean enabled, final Function0 onDismiss, final Function0 onConfirm, final k_2 content, final int changed, final int flags) {
        this.modifier = modifier;
        this.expanded = expanded;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The stored changed value is ORed with 0x1 and passed through updateChangedFlags, so 0x10
        // becomes 0x11. flags is passed unchanged as the last argument. The composer sits between
        // the stored values and these two ints.
        BannerKt.Banner(this.modifier, this.expanded, this.enabled, this.onDismiss, this.onConfirm, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.flags);
        return Unit.INSTANCE;
    }
}
