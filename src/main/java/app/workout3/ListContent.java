/*
 * Replays a PlaybackControls call with the captured modifier, two booleans, list, position,
 * duration, text and four callbacks. Eleven arguments exceed what one changed-flags word encodes,
 * so the caller's flags arrive split across $changed and $changedHigh. Both words are normalized
 * before the call.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import obvera.UiModifier;

public final class ListContent implements Function2 {
    public final UiModifier $modifier;
    public final boolean $animated;
    public final boolean $enabled;
    public final List $all;
    public final long $position;
    public final long $duration;
    public final String $val$text;
    public final Function0 $onItemClick;
    public final Function0 $onIntroVideoClick;
    public final Function0 $onRetry;
    public final Function1 $onDoneClick;
    public final int $changed;
    public final int $changedHigh;
    public final int $defaults;

    public ListContent(UiModifier modifier, boolean z, boolean z2, List list, long j, long j2, String str, Function0 function0, Function0 function02, Function0 function03, Function1 function1, int i, int i2, int i3) {
        this.$modifier = modifier;
        this.$animated = z;
        this.$enabled = z2;
        this.$all = list;
        this.$position = j;
        this.$duration = j2;
        this.$val$text = str;
        this.$onItemClick = function0;
        this.$onIntroVideoClick = function02;
        this.$onRetry = function03;
        this.$onDoneClick = function1;
        this.$changed = i;
        this.$changedHigh = i2;
        this.$defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first word gets the force bit, because bit 0 of the first word is the one that
        // forces execution.
        int intValue = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // The high word is normalized without OR-ing anything in.
        int value4 = RecomposeScopeImplKt.updateChangedFlags(this.$changedHigh);
        // $defaults is the mask telling PlaybackControls which arguments to replace with its
        // defaults.
        PlaybackControlsKt.PlaybackControls(this.$modifier, this.$animated, this.$enabled, this.$all, this.$position, this.$duration, this.$val$text, this.$onItemClick, this.$onIntroVideoClick, this.$onRetry, this.$onDoneClick, composer, intValue, value4, this.$defaults);
        return Unit.INSTANCE;
    }
}
