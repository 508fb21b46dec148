/*
 * Composable restart lambda that stores every argument of SectionCard.SectionCardContent together
 * with its change flags. When called with a Composer and an Int, it calls that function again with
 * the same values. The Int argument is only cast and unboxed, and its value is dropped, because
 * the flags are rebuilt from the stored changed value.
 */
package app.search.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.q_2;

public final class LayoutComposable implements Function2 {
    public final Modifier modifier;
    public final int icon;
    public final String title;
    public final String subtitle;
    public final String actionText;
    public final int count;
    public final Function2 onClick;
    public final q_2 onAction;
    public final int flags;
    public final int changed;

    public LayoutComposable(Modifier modifier, int icon, String title, String subtitle, String actionText, int count, Function2 onClick, q_2 onAction, int flags, int changed) {
        this.modifier = modifier;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.actionText = actionText;
        this.count = count;
        this.onClick = onClick;
        this.onAction = onAction;
        this.flags = flags;
        this.changed = changed;
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 before updateChangedFlags marks the replay as forced, so the callee does
        // not skip on unchanged parameters; for example, a stored changed of 4 becomes 5 first.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SectionCard.SectionCardContent(modifier, icon, title, subtitle, actionText, count, onClick, onAction, flags, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
