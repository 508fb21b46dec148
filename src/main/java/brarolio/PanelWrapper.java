/*
 * Wraps one BraroLioKt.BraroLioWithProgress call so it can be repeated with a given Composer,
 * keeping the changed value it was created with; the Integer argument to invoke is unboxed and
 * ignored.
 */
package brarolio;




import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;

/**
 * Calls BraroLioKt.BraroLioWithProgress with the stored fields, then the composer and
 * flags.
 */
public final class PanelWrapper implements Function2 {

    public final Modifier modifier;

    public final DetectSleepContinuation continuation;

    public final boolean enabled;

    public final int startIndex;

    public final int endIndex;

    public final int count;

    public final Function1 onProgress;

    public final Function2 onPointSelected;

    /**
     * Kept so invoke can pass it to updateChangedFlags with bit 0 set; for example a stored 6
     * becomes 7 before the call.
     */
    public final int changed;

    public PanelWrapper(Modifier modifier, DetectSleepContinuation continuation, boolean enabled, int startIndex, int endIndex, int count, Function1 onProgress, Function2 onPointSelected, int changed) {
        this.modifier = modifier;
        this.continuation = continuation;
        this.enabled = enabled;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.count = count;
        this.onProgress = onProgress;
        this.onPointSelected = onPointSelected;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Differs from PanelSection, which always starts from 1 and drops its changed argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The eight stored values go in constructor order, with the composer and flags last.
        BraroLioKt.BraroLioWithProgress(this.modifier, this.continuation, this.enabled, this.startIndex, this.endIndex, this.count, this.onProgress, this.onPointSelected, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
