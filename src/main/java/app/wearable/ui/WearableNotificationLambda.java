/*
 * Stores the nine arguments of a DeviceInfoCard call and replays the call when invoked with a
 * Composer, returning Unit.INSTANCE. The incoming changed Integer is only cast.
 */
package app.wearable.ui;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import com.talratix.guarda.domain.wearable.Device2;

import kotlin.jvm.functions.Function0;


public final class WearableNotificationLambda implements Function2 {

    public final Device2 device;
    public final String title;
    public final String subtitle;
    public final String description;
    public final ComposableLambda icon;
    public final String label;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Integer badgeCount;
    public final int changed;

    /**
     * The last parameter becomes changed, which is forwarded as DeviceInfoCard's final argument.
     */
    public WearableNotificationLambda(Device2 device, String title, String subtitle, String description, ComposableLambda icon, String label, Function0 onClick, Function0 onLongClick, Integer badgeCount, int changedFlags, int changed) {
        this.device = device;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.badgeCount = badgeCount;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // These locals copy final fields, so they hold the same values and only shorten the call
        // below.
        Device2 device = this.device;
        String title = this.title;
        String subtitle = this.subtitle;
        String description = this.description;
        ComposableLambda icon = this.icon;
        String label = this.label;
        Function0 onClick = this.onClick;
        Function0 onLongClick = this.onLongClick;
        Integer badgeCount = this.badgeCount;

        // The first flag word is not stored state. It is the fixed value 196615 put through
        // updateChangedFlags on every invoke, so it stays the same across calls, and changed
        // follows unmodified.
        DeviceInfoCardKt.DeviceInfoCard(device, title, subtitle, description, icon, label, onClick, onLongClick, badgeCount, composer, RecomposeScopeImplKt.updateChangedFlags(196615), this.changed);
        return Unit.INSTANCE;
    }
}
