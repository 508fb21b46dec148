/*
 * Captures the arguments of one ToggleSwitch call and replays them with the Composer passed to
 * invoke. Of the three int words, flags gets bit 0 set and is updated, flags2 is updated as is,
 * and flags3 is forwarded raw. The second invoke argument is discarded and Unit is returned.
 */
package app.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;

public final class SliderLambda implements Function2 {
    public final Modifier holder;
    public final float minValue;
    public final float maxValue;
    public final float step;
    public final float thumbSize;
    public final float trackHeight;
    public final long activeColor;
    public final long inactiveColor;
    public final boolean enabled;
    public final boolean readOnly;
    /**
     * onChange is the only callback and is passed through as stored.
     */
    public final Function1 onChange;
    public final int flags;
    public final int flags2;
    public final int flags3;

    /**
     * No range checks are made, so a minValue above maxValue or a zero step reaches ToggleSwitch
     * as given.
     */
    public SliderLambda(final Modifier holder, final float minValue, final float maxValue, final float step, final float thumbSize, final float trackHeight, final long activeColor, final long inactiveColor, final boolean enabled, final boolean readOnly, final Function1 onChange, final int flags, final int flags2, final int flags3) {
        this.holder = holder;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        this.thumbSize = thumbSize;
        this.trackHeight = trackHeight;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onChange = onChange;
        this.flags = flags;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        final int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        final int spreadBits2 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
        // The composer is inserted after onChange, followed by the two updated words and the raw
        // flags3.
        ToggleSwitchKt.ToggleSwitch(this.holder, this.minValue, this.maxValue, this.step, this.thumbSize, this.trackHeight, this.activeColor, this.inactiveColor, this.enabled, this.readOnly, this.onChange, composer, spreadBits, spreadBits2, this.flags3);
        return Unit.INSTANCE;
    }
}
