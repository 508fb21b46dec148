/*
 * Wraps one BraroLioKt.BraroLio call so it can be repeated with a given Composer; the Integer
 * argument is unboxed and ignored, and the flags are always derived from the constant 1.
 */
package brarolio;




import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;


/**
 * Calls BraroLioKt.BraroLio with the eight stored fields, then the composer and flags. The
 * constructor's changed argument is not stored.
 */
public final class PanelSection implements Function2 {

    public final Modifier modifier;

    public final DetectSleepContinuation continuation;

    /**
     * firstIndex and secondIndex are boxed and passed through as they are, null included.
     */
    public final Integer firstIndex;

    public final Integer secondIndex;

    public final boolean enabled;

    public final boolean interactive;

    public final long color;

    public final Function0<Unit> onChange;

    public PanelSection(Modifier modifier, DetectSleepContinuation continuation, Integer firstIndex, Integer secondIndex, boolean enabled, boolean interactive, long color, Function0<Unit> onChange, int changed) {
        this.modifier = modifier;
        this.continuation = continuation;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.enabled = enabled;
        this.interactive = interactive;
        this.color = color;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Every replay passes these same flags, whatever the caller's Integer held.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Field order here matches the constructor, except that changed is left out and the
        // composer and flags follow onChange.
        BraroLioKt.BraroLio(this.modifier, this.continuation, this.firstIndex, this.secondIndex, this.enabled, this.interactive, this.color, this.onChange, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
