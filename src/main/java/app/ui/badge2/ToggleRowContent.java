/*
 * Composable content lambda that shows a BadgeComposables.BadgeBottomSheet for the stored badge,
 * label and callbacks, or skips it when the composer allows.
 */
package app.ui.badge2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.badges3.Badge;


import kotlin.jvm.functions.Function0;



public final class ToggleRowContent implements Function2 {
    public final Badge state;
    public final int flags;
    public final String label;
    public final Function0 onClick;
    public final Function0 onLongClick;

    public ToggleRowContent(final Badge state, final int flags, final String label, final Function0 onClick, final Function0 onLongClick) {
        super();
        this.state = state;
        this.flags = flags;
        this.label = label;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer obj = (Composer) composerObject;
        final int intValue = (int) changedObject;
        if(obj.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            // The modifier and colors are passed as null with default mask 0x11, which sets bits 0
            // and 4, the positions of those two arguments, so BadgeBottomSheet uses its own
            // defaults for them. The changed mask is 0.
            BadgeComposables.BadgeBottomSheet(null, this.state, this.flags, this.label, null, this.onClick, this.onLongClick, obj, 0x0, 0x11);
        }
        else{
            obj.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
