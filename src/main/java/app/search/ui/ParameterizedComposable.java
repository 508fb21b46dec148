/*
 * Restart lambda for SearchResultRowKt.SearchResultRow that holds all ten of its arguments plus
 * the change flags. When invoked with a Composer and an Int, it replays the call with those same
 * values. The Int is unboxed but never read. The constructor's parameter order differs from the
 * field declaration order, so a new argument has to be placed consistently in the constructor and
 * in the replay call.
 */
package app.search.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.q_2;

public final class ParameterizedComposable implements Function2 {
    public final String caption;
    public final int count;
    public final boolean isSelected;
    public final Modifier modifier;
    public final int position;
    public final Function2 onClick;
    public final q_2 onItemClick;
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final int changed;

    public ParameterizedComposable(Modifier modifier, boolean isSelected, int position, String title, String subtitle, String imageUrl, String caption, int count, Function2 onClick, q_2 onItemClick, int changed) {
        this.modifier = modifier;
        this.isSelected = isSelected;
        this.position = position;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.caption = caption;
        this.count = count;
        this.onClick = onClick;
        this.onItemClick = onItemClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed in before conversion so the replayed row counts as forced; for example, a
        // stored changed of 6 becomes 7 before updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SearchResultRowKt.SearchResultRow(this.modifier, this.isSelected, this.position, this.title, this.subtitle, this.imageUrl, this.caption, this.count, this.onClick, this.onItemClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
