/*
 * Holds the arguments for one of two composable calls and forwards them when Compose invokes it
 * with a composer and changed flags. Mode 0 goes to UnderstandToast and mode 1 goes to
 * SeriesScreenKt.ErrorState. The constructor that was used fixes the mode for the object's
 * lifetime, and invoke casts the shared Object fields back to the types that constructor stored,
 * so the mode and the field contents always match.
 */
package app.product;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.ui.components4.ToastDataConfig;
import academy.episodes.SeriesScreenKt;
import kotlin.jvm.functions.Function0;

public final class SwitchableContent implements Function2 {
    /**
     * Only the constructors set this, to 0 for the toast variant and 1 for the error variant;
     * invoke tests only for 0.
     */
    public final int mode;
    public final boolean enabled;
    public final Object payload;   // for TOAST case this is ToastDataConfig; for ERROR case it's String header
    public final Object callback;  // for TOAST case this is Function0 callback; for ERROR case it's String body
    public final Function0 onAction;

    // Constructor for ERROR case (ERROR = mode 1)
    public SwitchableContent(int dummy, String header, String body, Function0 onAction, boolean enabled) {
        this.mode = 1;
        this.enabled = enabled;
        this.payload = header;
        this.callback = body;
        this.onAction = onAction;
    }

    // Constructor for TOAST case (TOAST = mode 0)
    public SwitchableContent(boolean enabled, ToastDataConfig toastData, Function0 onShow, Function0 callback, int dummy) {
        this.mode = 0;
        this.enabled = enabled;
        this.payload = toastData;
        this.onAction = onShow;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        if (mode == 0) {
            ToastDataConfig toast = (ToastDataConfig) payload;
            Function0 cb = (Function0) callback;
            ((Integer) p2).getClass();
            // The incoming flags are only null-checked by the getClass call above, which throws
            // NullPointerException on null. The mask for the child is derived from the constant 65
            // here and from 1 in the error branch.
            int mask = RecomposeScopeImplKt.updateChangedFlags(65);
            UnderstandToastKt.UnderstandToast(enabled, toast, onAction, cb, (Composer) p1, mask);
        } else {
            String header = (String) payload;
            String body = (String) callback;
            ((Integer) p2).getClass();
            int mask = RecomposeScopeImplKt.updateChangedFlags(1);
            SeriesScreenKt.ErrorState(mask, (Composer) p1, header, body, onAction, enabled);
        }
        return Unit.INSTANCE;
    }
}
