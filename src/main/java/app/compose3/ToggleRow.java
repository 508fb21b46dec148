/*
 * Replays a GetStartedSectionsKt.showCard call from eleven captured values: the nine card
 * arguments plus the changed and defaults integers the call was first made with.
 */
package app.compose3;





import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ToggleRow implements Function2 {

    public final boolean selected;

    public final String title;

    public final String subtitle;

    public final boolean checked;

    public final String label;

    public final Integer iconRes;

    public final boolean enabled;

    public final boolean showDivider;

    public final Function0<Unit> onClick;

    /**
     * Unlike LabeledField and SheetBody, which pass the constant 1, this stored value feeds the
     * flag computation in invoke.
     */
    public final int changed;

    /**
     * Passed unchanged as showCard's last argument on every replay.
     */
    public final int defaults;

    public ToggleRow(boolean selected, String title, String subtitle, boolean checked, String label, Integer iconRes, boolean enabled, boolean showDivider, Function0<Unit> onClick, int changed, int defaults) {
        this.selected = selected;
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.label = label;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.showDivider = showDivider;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the stored changed is always set before RecomposeScopeImplKt.updateChangedFlags, so 4 becomes 5 and 5 stays 5.
        // obj2 must be a non-null Integer, and its value is not used.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The composer and the adjusted flags go between onClick and defaults; the first nine
        // arguments keep the field order.
        GetStartedSectionsKt.showCard(this.selected, this.title, this.subtitle, this.checked, this.label, this.iconRes, this.enabled, this.showDivider, this.onClick, composer, changedFlags, this.defaults);
        return Unit.a;
    }
}
