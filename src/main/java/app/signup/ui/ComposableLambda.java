/*
 * Holds one of two composable bodies in a single Function2, chosen by a mode that each constructor
 * fixes: mode 0 renders ComposeScreens.BannerContent and mode 1 renders
 * WearableScreens.WearableContent. Both take the flag and the two callbacks. The payload field
 * carries the third argument, a Function0 in mode 0 and a Device2 in mode 1, and invoke casts it
 * back.
 */
package app.signup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.domain.wearable.Device2;
import app.renlerel.ui.WearableScreens;
import kotlin.jvm.functions.Function0;

public final class ComposableLambda implements Function2 {
    public final int mode;
    public final boolean flag;
    /**
     * Typed as Object because its type depends on mode; a value that does not match the mode
     * throws ClassCastException in invoke.
     */
    public final Object payload;
    public final Function0 firstAction;
    public final Function0 secondAction;

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.mode) {
            case 0:
                {
                    Function0 payload = (Function0) this.payload;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    // The caller's flags are unboxed but not forwarded; BannerContent receives the
                    // result of updateChangedFlags(1) instead.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    ComposeScreens.BannerContent(this.flag, this.firstAction, this.secondAction, payload, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Device2 device = (Device2) this.payload;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    // Skip the content when the composer reports nothing changed.
                    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        // Example: flags 2 gives (2 & 3) == 2, so false is passed and the composer
                        // may skip; flags 0 or 3 pass true.
                        WearableScreens.WearableContent(this.flag, device, this.firstAction, this.secondAction, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The trailing int is not stored, and mode is fixed to 0.
     */
    public ComposableLambda(boolean z2, Function0 function0, Function0 function02, Function0 function03, int defaults) {
        this.mode = 0;
        this.flag = z2;
        this.firstAction = function0;
        this.secondAction = function02;
        this.payload = function03;
    }

    public ComposableLambda(boolean z2, Device2 device2, Function0 function0, Function0 function02) {
        this.mode = 1;
        this.flag = z2;
        this.payload = device2;
        this.firstAction = function0;
        this.secondAction = function02;
    }
}
