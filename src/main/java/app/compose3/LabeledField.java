/*
 * Captures the seven arguments of one GetStartedSectionsKt.showTaskRow call and repeats that call
 * each time invoke receives a Composer and an Integer. The Integer is unboxed and dropped, so it
 * must be a non-null Integer.
 */
package app.compose3;





import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class LabeledField implements Function2 {

    public final String title;

    public final String subtitle;

    public final boolean checked;

    public final String label;

    public final Integer iconRes;

    public final boolean enabled;

    public final Function0<Unit> onClick;

    /**
     * The changed argument is not kept, so it has no effect on any later call.
     */
    public LabeledField(String title, String subtitle, boolean checked, String label, Integer iconRes, boolean enabled, Function0<Unit> onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.label = label;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Built from the constant 1 alone, so every replay passes the same flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        GetStartedSectionsKt.showTaskRow(this.title, this.subtitle, this.checked, this.label, this.iconRes, this.enabled, this.onClick, composer, changedFlags);
        return Unit.a;
    }
}
