/*
 * Shared by five composables: caseIndex picks RecoverPasswordScreen, MovementCard,
 * progressContent, renderEpisodeLikeRow or SupportEmailButton. first and second are cast back to
 * that composable's two arguments, and the composer passed to invoke is forwarded. In every case
 * except 3, flags carries the original changed bits, which are combined with bit 0. In case 3,
 * flags is an ordinary argument to renderEpisodeLikeRow and the changed argument is built from bit
 * 0 alone.
 */
package recoverpassword;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import academy3.Episode;

import app.academy2.AcademyEpisodeComponents;

import kit.delivery.BelreVel;


import app.video.HeartRateBarState;

import kit.delivery.details.BelreVelDetailsKt;


import app.session.ui.SessionScreensKt;

import app.ui5.StatusComposables;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecoverPasswordContentLambda implements Function2 {

    /**
     * This constructor always selects case 3, and flags here is a data argument rather than change
     * bits.
     */
    public RecoverPasswordContentLambda(int flags, Episode episode, Function1 onClick, int i) {
        this.caseIndex = 3;
        this.flags = flags;
        this.first = episode;
        this.second = onClick;
    }

    /**
     * General constructor with argument order first object, flags, caseIndex, second object, which
     * differs from the field order.
     */
    public RecoverPasswordContentLambda(Object o1, int i, int i1, Object o2) {
        this.caseIndex = i1;
        this.first = o1;
        this.second = o2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object v, Object o) {
       switch (caseIndex) {
           case 0 -> {
               // first and second must match the casts of the branch chosen by caseIndex; a
               // mismatched constructor call fails with ClassCastException only when invoke runs.
               ComposableScreens event = (ComposableScreens) this.first;
               Function0 action = (Function0) this.second;
               Composer o2 = (Composer) v;
               int i3 = (int) o;
               RecoverPasswordScreenKt
                       .RecoverPasswordScreen(event, action, o2, RecomposeScopeImplKt.updateChangedFlags(0x1 | flags));
               return Unit.INSTANCE;
           }
           case 1 -> {
               BelreVel belreVel = (BelreVel) this.first;
               Function0 view = (Function0) this.second;
               Composer o2 = (Composer) v;
               int i3 = (int) o;
               SessionScreensKt.MovementCard(belreVel, view, o2, RecomposeScopeImplKt.updateChangedFlags(0x1 | flags));
               return Unit.INSTANCE;
           }
           case 2 -> {
               Modifier m = (Modifier) this.first;
               HeartRateBarState bar = (HeartRateBarState) this.second;
               Composer o2 = (Composer) v;
               int i1 = (int) o;
               StatusComposables.progressContent(m, bar, o2, RecomposeScopeImplKt.updateChangedFlags(flags | 0x1));
               return Unit.INSTANCE;
           }
           case 3 -> {
               Episode episode = (Episode) this.first;
               Function1 onClick = (Function1) this.second;
               Composer o2 = (Composer) v;
               int i1 = (int) o;
               int j = RecomposeScopeImplKt.updateChangedFlags(0x1);
               AcademyEpisodeComponents.renderEpisodeLikeRow(flags, episode, onClick, o2, j);
               return Unit.INSTANCE;
           }
           // Any caseIndex outside 0 to 3 takes this branch, so first must then be a String and
           // second a Function1.
           default -> {
               String email = (String) this.first;
               Function1 onClick = (Function1) this.second;
               Composer o2 = (Composer) v;
               int i1 = (int) o;
               BelreVelDetailsKt.SupportEmailButton(email, onClick, o2, RecomposeScopeImplKt.updateChangedFlags(0x1 | flags));
               return Unit.INSTANCE;
           }
       }
    }

    public final int caseIndex;
    public final int flags;
    public final Object first;
    public final Object second;
}
