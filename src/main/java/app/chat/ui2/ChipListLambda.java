package app.chat.ui2;

import app.chat.domain.Attachment;

import app.navigation13.WearablePairingScreen;

import java.util.List;

/**
 * Kind 0 previews an attachment with a string; any other kind shows the wearable list with its
 * click callback.
 */
public final class ChipListLambda implements iK.o {
    public final int kind;
    public final Object items, callback;
    public final int changed;

    /**
     * Kind is the third argument, after changed; swapping those two ints silently picks another
     * branch.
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
                S0.o composer = (S0.o) composerObj;
                ((Integer) changedObj).intValue();
                MessageReplyKt.attachmentPreview(
                        attachment,
                        str, composer,
                        Bp.h_2.j(this.changed | 1));
                return SJ.F_2.a;
            default:
                List list = (List) this.items;
                iK.k_2 onItemClick = (iK.k_2) this.callback;
                S0.o composer2 = (S0.o) composerObj;
                ((Integer) changedObj).intValue();
                WearablePairingScreen.showWearableList(
                        list, onItemClick, composer2,
                        Bp.h_2.j(this.changed | 1));
                return SJ.F_2.a;
        }
    }
}
