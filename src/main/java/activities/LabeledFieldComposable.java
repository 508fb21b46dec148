/*
 * Captures the eight arguments of WeekDayScreensKt.ActivityHeader and replays them, in the same
 * order, on each invoke with the supplied Composer. All stored values are final, so every
 * invocation renders from the state fixed at construction, and different header values need a new
 * instance.
 */
package activities;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class LabeledFieldComposable implements Function2 {
    public final String label;
    public final int value;
    /**
     * A boxed Integer, so null can be stored here and is forwarded to ActivityHeader as is.
     */
    public final Integer slotIndex;
    public final String schedule;
    public final String summary;
    public final boolean enableHeartLink;
    public final boolean isShuffled;
    public final Function0 onActivitySelected;

    public LabeledFieldComposable(String label, int value,
                                  Integer slotIndex, String schedule,
                                  String summary, boolean enableHeartLink,
                                  boolean isShuffled, Function0 onActivitySelected,
                                  int changed) {
        this.label = label;
        this.value = value;
        this.slotIndex = slotIndex;
        this.schedule = schedule;
        this.summary = summary;
        this.enableHeartLink = enableHeartLink;
        this.isShuffled = isShuffled;
        this.onActivitySelected = onActivitySelected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Integer second argument throws at the check below, before ActivityHeader
        // is reached.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are always RecomposeScopeImplKt.updateChangedFlags(1).
        WeekDayScreensKt.ActivityHeader(this.label, this.value, this.slotIndex, this.schedule, this.summary, this.enableHeartLink, this.isShuffled, this.onActivitySelected, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
