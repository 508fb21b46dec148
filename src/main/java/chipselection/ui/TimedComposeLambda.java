/*
 * Re-issues ChipToggleGroupKt.ChipToggleGroup with a stored long, boolean, PersonalInterests value
 * and Function2, using the Composer given to invoke.
 */
package chipselection.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import interests.PersonalInterests;

public final class TimedComposeLambda implements Function2 {
    public final Function2 content;
    public final long duration;
    public final int flags;
    public final boolean enabled;
    public final PersonalInterests state;

    /**
     * access is not stored; the last parameter, flags, is kept and forwarded after the mask.
     */
    public TimedComposeLambda(long duration, boolean condition, PersonalInterests field, Function2 logic, int access, int flags) {
        this.duration = duration;
        this.enabled = condition;
        this.state = field;
        this.content = logic;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask is fixed at updateChangedFlags(1), and flags follows it as the final argument.
        ChipToggleGroupKt.ChipToggleGroup(this.duration, this.enabled, this.state, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
        return Unit.INSTANCE;
    }
}
