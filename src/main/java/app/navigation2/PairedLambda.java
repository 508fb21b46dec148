/*
 * Replays a composable with three captured arguments when called as a Function2 of Composer and
 * Integer. kind comes from the last constructor argument and decides which composable is called
 * and how p0 to p2 are cast. The Integer argument is only type-checked; fixed changed flags are
 * passed to the composable instead.
 */
package app.navigation2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.chat.ChatNavigator;

import app.navigation18.ActivityNavigationObserver;

import app.ui.modal.ModalHeader;

public final class PairedLambda implements Function2 {
    public final int kind;
    public final Object p0;
    public final Object p1;
    public final Object p2;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                i5.J_2 navController = (i5.J_2) this.p0;
                ActivityNavigationObserver navigationObserver = (ActivityNavigationObserver) this.p1;
                ChatNavigator chatNavigator = (ChatNavigator) this.p2;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // updateChangedFlags(1) passes flags with only the lowest bit set.
                MonaLisaNavigationWrapper.MonaLisaNavigationWrapper(navController, navigationObserver, chatNavigator, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 renders the dismiss header; p0 must be a Modifier and p1,
                // p2 Strings, or the casts throw.
                Modifier modifier = (Modifier) this.p0;
                String title = (String) this.p1;
                String subtitle = (String) this.p2;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags start from 7, the lowest three bits set, rather than the 1 used in the
                // kind 0 branch.
                ModalHeader.showDismissHeader(modifier, title, subtitle, composer2, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }

    /**
     * Only the last int is stored, as kind; the int before it is not kept.
     */
    public PairedLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.p0 = obj;
        this.p1 = obj2;
        this.p2 = obj3;
    }
}
