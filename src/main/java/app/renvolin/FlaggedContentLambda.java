/*
 * Replays RenvoLinComponents.sessionReasonItem for one reason entry, using the reason state,
 * index, two flags, the current text and a change callback captured at construction. The captured
 * $$changed, with bit 0 set, goes through updateChangedFlags to form the dirty mask.
 */
package app.renvolin;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.reason.Reason2;

import function.k_2;

public final class FlaggedContentLambda implements Function2 {
    public final Reason2 $reasonState;
    public final int $index;
    public final boolean $reasonSubmitAttempted;
    public final boolean $itemMessage;
    public final String $reasonValue;
    public final k_2 $onReasonChanged;
    public final int $$changed;

    /**
     * The parameter named message fills $itemMessage, which sessionReasonItem receives fourth,
     * after the submit-attempted flag; index goes second and reasonValue fifth.
     */
    public FlaggedContentLambda(Reason2 reasonState, int index, boolean reasonSubmitAttempted, boolean message, String reasonValue, k_2 onReasonChanged, int changed) {
        this.$reasonState = reasonState;
        this.$index = index;
        this.$reasonSubmitAttempted = reasonSubmitAttempted;
        this.$itemMessage = message;
        this.$reasonValue = reasonValue;
        this.$onReasonChanged = onReasonChanged;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);

        RenvoLinComponents.sessionReasonItem(this.$reasonState, this.$index, this.$reasonSubmitAttempted, this.$itemMessage, this.$reasonValue, this.$onReasonChanged, composer, $dirty);
        return Unit.INSTANCE;
    }
}
