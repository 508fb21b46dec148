/*
 * Replays ProgressBarKt.showBoxWithConstraints with a captured Modifier, width, count, three
 * booleans and a long tag, followed by a forced changed mask and an extra int.
 */
package app.lorralia.visualsignals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class TagLambda implements Function2 {
    /**
     * Holds the Modifier passed in as the constructor's modifier argument.
     */
    public final Modifier state;
    public final float width;
    public final int count;
    public final boolean enabled;
    public final boolean visible;
    public final boolean checked;
    public final long tag;
    public final int flags;
    /**
     * Forwarded last, after the composer and changed mask, without being ORed or altered.
     */
    public final int extra;
    public TagLambda(Modifier modifier, float width, int count, boolean enabled, boolean visible, boolean checked, long tag, int flags, int extra) {
        this.state = modifier;
        this.width = width;
        this.count = count;
        this.enabled = enabled;
        this.visible = visible;
        this.checked = checked;
        this.tag = tag;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer; p2 is unboxed but not otherwise used.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        Modifier modifier = this.state;
        float width = this.width;
        int count = this.count;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        boolean checked = this.checked;
        long tag = this.tag;
        // For example, flags 0 becomes 1 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ProgressBarKt.showBoxWithConstraints(modifier, width, count, enabled, visible, checked, tag, composer, changed, extra);
        return Unit.INSTANCE;
    }
}
