/*
 * Calls the tag chip again with its stored modifier, title, style objects and optional count
 * whenever the composer invokes it. It keeps two separate ints: one is merged into the changed
 * flags and the other is passed on untouched.
 */
package app.ui.tag;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;


public final class HeaderBlock implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final TagStyle icon;
    public final TagColors style;
    public final Integer count;
    public final int changed;
    public final int flags;

    public HeaderBlock(final Modifier modifier, final String title, final TagStyle icon, final TagColors style, final Integer count, final int changed, final int flags) {
        this.modifier = modifier;
        this.title = title;
        this.icon = icon;
        this.style = style;
        this.count = count;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // changed gets 0x1 ORed in before updateChangedFlags, so 0x4 becomes 0x5. flags goes last,
        // unchanged. The field icon holds the TagStyle and style holds the TagColors, in that
        // order.
        TagChip.TagChipContent(this.modifier, this.title, this.icon, this.style, this.count, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.flags);
        return Unit.INSTANCE;
    }
}
