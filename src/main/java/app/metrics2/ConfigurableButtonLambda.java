/*
 * Packages the eleven values that MoodImpactCardKt.showMoodTipCard needs, so that one call can be
 * run later against any Composer. There are two separate int fields. One, flags, is turned into
 * the changed bits for the call. The other, extraFlags, is passed after those bits as the call's
 * last argument. A third int, flags2, is just an ordinary positional argument.
 */
package app.metrics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ConfigurableButtonLambda implements Function2 {
    public final Modifier modifier;
    public final Dp contentDescription;
    public final boolean enabled;
    public final int flags2;
    public final String text;
    public final boolean selected;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final ComposableLambda interactionSource;
    public final int flags;
    public final int extraFlags;

    /**
     * Parameter order here matches the field list and the argument order used in invoke; swapping
     * two ints such as flags2 and flags would compile but change what the target receives.
     */
    public ConfigurableButtonLambda(Modifier modifier, Dp contentDescription, boolean enabled, int flags2, String text, boolean selected, Function0 onClick, Function0 onLongClick, ComposableLambda interactionSource, int flags, int extraFlags) {
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.enabled = enabled;
        this.flags2 = flags2;
        this.text = text;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.interactionSource = interactionSource;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only flags feeds updateChangedFlags, after bit 0 is set; for example, flags 0 goes in as
        // 1.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The Composer and the spread bits come before extraFlags here, not after every other
        // argument, so new arguments must keep this ordering.
        MoodImpactCardKt.showMoodTipCard(this.modifier, this.contentDescription, this.enabled, this.flags2, this.text, this.selected, this.onClick, this.onLongClick, this.interactionSource, composer, spreadBits, this.extraFlags);
        return Unit.INSTANCE;
    }
}
