/*
 * Dispatches on kind between two composables using two captured objects and a callback. kind 0
 * casts them to two Strings and a Function0 for InfoRow; any other kind casts them for
 * AdminActionCard.render. Both branches pass flags ORed with 1 as the changed mask.
 */
package session.intro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import actioncard.AdminActionCard;
import app.chat.domain.ChatItem;

import kotlin.jvm.functions.Function0;

public final class SwitchingLambda implements Function2 {

    // Selects which composable this lambda renders
    public final int kind;

    public final Object first;
    public final Object second;
    /**
     * This field is cast to Function0 or Function1 depending on which branch runs.
     */
    public final SJ.e_2 callback;
    /**
     * ORed with 1 in both branches, so flags 2 becomes 3.
     */
    public final int flags;

    /**
     * kind is the last constructor parameter, after flags.
     */
    public SwitchingLambda(Object first, Object second, SJ.e_2 callback, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any kind other than 0 takes the default branch, so the fields must then hold a Modifier, a
        // ChatItem.WearablePairing and an Function1, or the casts throw.
        switch (kind) {
            case 0: {
                // A kind of 0 with non-String values throws ClassCastException here.
                String title = (String) first;
                String value = (String) second;
                Function0 onClick = (Function0) callback;
                // p1 must be a Composer; the changed int in p2 is unboxed but not used.
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                WearableScreensKt.InfoRow(title, value, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) first;
                ChatItem.WearablePairing item = (ChatItem.WearablePairing) second;
                Function1 onAction = (Function1) callback;
                // As in kind 0, the boxed p2 is unboxed only and must not be null.
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                AdminActionCard.render(modifier, item, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
