package session.intro;

import SJ.F_2;
import actioncard.AdminActionCard;
import app.chat.domain.ChatItem;

import kotlin.jvm.functions.Function0;

/**
 * One class serves two composables: kind picks which one, and first, second and callback are cast
 * to match it.
 */
public final class SwitchingLambda implements iK.o {

    // Selects which composable this lambda renders
    public final int kind;

    public final Object first;
    public final Object second;
    public final SJ.e_2 callback;
    public final int flags;

    public SwitchingLambda(Object first, Object second, SJ.e_2 callback, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any kind other than 0 takes the default branch, so the fields must then hold a h1.k_2, a
        // ChatItem.WearablePairing and an iK.k_2, or the casts throw.
        switch (kind) {
            case 0: {
                String title = (String) first;
                String value = (String) second;
                Function0 onClick = (Function0) callback;
                S0.o composer = (S0.o) p1;
                ((Integer) p2).intValue();
                // flags is ORed with 1 before use, so flags 4 gives 5.
                WearableScreensKt.InfoRow(title, value, onClick, composer, Bp.h_2.j(flags | 1));
                return F_2.a;
            }
            default: {
                h1.k_2 modifier = (h1.k_2) first;
                ChatItem.WearablePairing item = (ChatItem.WearablePairing) second;
                iK.k_2 onAction = (iK.k_2) callback;
                S0.o composer = (S0.o) p1;
                ((Integer) p2).intValue();
                AdminActionCard.render(modifier, item, onAction, composer, Bp.h_2.j(flags | 1));
                return F_2.a;
            }
        }
    }
}
