/*
 * Replays a FormFields.ValueLabelPair call: the constructor captures a k_2 value, an enabled flag,
 * two strings and two Modifier values, and invoke forwards them with the Composer it is given.
 */
package app.ui.components5;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import androidx.constraintlayout.compose.k_2;

public final class ListItemContentLambda implements Function2 {
    /**
     * This modifier is the constraintlayout k_2 imported above. The two icon fields use the
     * separate Modifier type.
     */
    public final k_2 modifier;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final Modifier leadingIcon;
    public final Modifier trailingIcon;

    /**
     * The trailing flags argument is discarded; invoke always uses updateChangedFlags(9).
     */
    public ListItemContentLambda(k_2 modifier, boolean enabled, String title, String subtitle, Modifier leadingIcon, Modifier trailingIcon, int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer from the first argument is used; the second argument's int value is
        // read and dropped.
        Composer act = (Composer) obj;
        ((Number) obj2).intValue();
        FormFields.ValueLabelPair(this.modifier, this.enabled, this.title, this.subtitle, this.leadingIcon, this.trailingIcon, act, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
