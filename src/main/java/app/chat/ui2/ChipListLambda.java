/*
 * Adapts one of two composable calls to the two-argument Function2 form that a composer invokes,
 * choosing by kind. Kind 0 treats items as an Attachment and callback as a String for
 * MessageReplyKt.attachmentPreview. Any other kind treats them as a List and a Function1 for
 * WearablePairingScreen.showWearableList. Both branches forward the stored changed value, with bit
 * 0 set, through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.chat.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.chat.domain.Attachment;

import app.navigation13.WearablePairingScreen;

import java.util.List;

public final class ChipListLambda implements Function2 {
    public final int kind;
    public final Object items, callback;
    public final int changed;

    /**
     * Arguments arrive as items, changed, kind, callback. Items and callback must have the types
     * that kind selects, or invoke throws ClassCastException.
     */
    public ChipListLambda(Object items, int changed, int kind, Object callback) {
        this.kind = kind;
        this.items = items;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                Attachment attachment = (Attachment) this.items;
                String str = (String) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The forwarded flags come from the stored changed value, not from the argument: a
                // stored 4 is sent as updateChangedFlags(5).
                MessageReplyKt.attachmentPreview(
                        attachment,
                        str, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                List list = (List) this.items;
                Function1 onItemClick = (Function1) this.callback;
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                WearablePairingScreen.showWearableList(
                        list, onItemClick, composer2,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
