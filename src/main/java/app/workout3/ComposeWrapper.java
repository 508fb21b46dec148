package app.workout3;

import app.ui.pages.ChatComponentsKt;
import kotlin.jvm.functions.Function0;
import modal.ModalComponentState;
import ui.common.PermissionEffects;

/**
 * classId 0 shows the tutorial modal. Any other value shows chat text and needs first to be an
 * h1.k_2 and second a String.
 */
public final class ComposeWrapper implements iK.o {
    public final int classId;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * The arguments come in the order first, changed, classId, second, which differs from the
     * field order.
     */
    public ComposeWrapper(Object first, int changed, int classId, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                ModalComponentState modalComponentState = (ModalComponentState) this.first;
                Function0 function0 = (Function0) this.second;
                S0.o composer = (S0.o) obj;
                ((Integer) obj2).intValue();
                // intValue rejects null just as getClass does in the other branch; both branches
                // set the low bit of changed.
                WorkoutComposables.tutorialModal(modalComponentState, function0, composer, PermissionEffects.spreadBits(this.changed | 1));
                break;
            default:
                h1.k_2 modifier = (h1.k_2) this.first;
                String str = (String) this.second;
                S0.o composer2 = (S0.o) obj;
                ((Integer) obj2).getClass();
                ChatComponentsKt.ChatText(PermissionEffects.spreadBits(this.changed | 1), composer2, modifier, str);
                break;
        }
        return SJ.F_2.a;
    }
}
