/*
 * Replays a composable call from a stored state object, taking the Composer and a boxed changed
 * Integer from invoke. The stored changed value, not the incoming one, is what feeds
 * updateChangedFlags.
 */
package app.wearable.ui;




import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.login.ui3.AccountSuspendedViewModel;

import app.login.ui3.AccountSuspendedScreenKt;


/**
 * id 0 draws DeviceImage from an BoxScope state; every other id draws AccountSuspendedScreen, so state
 * must match the id or the cast fails.
 */
public final class SwitchableLambda implements Function2 {

    public final int changed;
    public final int _id;
    public final Object state;

    public SwitchableLambda(int changed, int id, Object state) {
        _id = id;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only id 0 reaches DeviceImage. The default branch, listed first, catches every other id.
        switch (_id) {
            default: {
                AccountSuspendedViewModel backgroundViewModel = (AccountSuspendedViewModel) state;
                ((Integer) changedArg).getClass();
                Composer composer = (Composer) composerArg;
                // changed | 1 sets the low bit before updateChangedFlags, so a stored 4 is passed
                // as 5. The case 0 branch does the same.
                AccountSuspendedScreenKt.AccountSuspendedScreen(backgroundViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 0: {
                BoxScope boxScope = (BoxScope) state;
                ((Integer) changedArg).intValue();
                Composer composer = (Composer) composerArg;
                DeviceIconsKt.DeviceImage(boxScope, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
