/*
 * Replays a DeviceIcon call with the stored modifier, device and content when invoked with a
 * Composer, returning Unit.INSTANCE. The incoming changed Integer is only cast.
 */
package app.wearable.ui;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import function.p_2;


import com.talratix.guarda.domain.wearable.Device2;


public final class WearableDeviceLambda implements Function2 {

    public final Modifier modifier;
    public final Device2 device;
    public final p_2 content;
    public final int flags;
    public final int changed;

    public WearableDeviceLambda(Modifier modifier, Device2 device, p_2 content, int flags, int changed) {
        this.modifier = modifier;
        this.device = device;
        this.content = content;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        Composer composer = (Composer) composerArg;
        // Here the field named flags is the one given | 1 and updateChangedFlags, while changed is
        // passed untouched as the final argument, in the constructor's order.
        DeviceIconsKt.DeviceIcon(this.modifier, this.device, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
        return Unit.INSTANCE;
    }
}
