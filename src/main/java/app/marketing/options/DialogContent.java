/*
 * Captures the full argument list of MarketingOptionsScreen so the screen can be called again as a
 * Function2 of a Composer and change flags. invoke replays the ten stored values in the order they
 * were given.
 */
package app.marketing.options;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import app.ui.components4.ToastDataConfig;
import function.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DialogContent implements Function2 {

    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function1 slotCenter;
    public final Function1 slotStart;
    public final Function1 slotEnd;
    public final boolean secondary;
    public final boolean primary;
    public final String title;
    public final ToastDataConfig config;
    public final boolean enabled;

    public DialogContent(boolean enabled, ToastDataConfig config, boolean primary, boolean secondary, String title, Function1 slotStart, Function1 slotCenter, Function1 slotEnd, Function0 onPrimary, Function0 onSecondary, int mask) {
        this.enabled = enabled;
        this.config = config;
        this.primary = primary;
        this.secondary = secondary;
        this.title = title;
        this.slotStart = slotStart;
        this.slotCenter = slotCenter;
        this.slotEnd = slotEnd;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The constant 65 is passed through updateChangedFlags in place of the changedArg supplied
        // by the caller, so every call sends the same flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(65);
        MarketingOptionsKt.MarketingOptionsScreen(this.enabled, this.config, this.primary, this.secondary, this.title, this.slotStart, this.slotCenter, this.slotEnd, this.onPrimary, this.onSecondary, composer, flags);
        return Unit.INSTANCE;
    }
}
