/*
 * Captures a Modifier, a StateHolder, two strings and an int, and on each invoke with a Composer
 * passes them in that order to TrainerCardKt.trainerCard with updateChangedFlags(7), returning
 * Unit.INSTANCE.
 */
package app.onboarding.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;





public final class ParamsComposeBlock implements Function2 {
    public final /* synthetic */ Modifier $isCurrentItemLessThanTotal;
    public final /* synthetic */ StateHolder $isNotificationsGranted;
    public final /* synthetic */ String $notFound;
    public final /* synthetic */ String $allowed;
    public final /* synthetic */ int $routeInGroups;

    /**
     * The last int is not stored; only the fifth argument reaches $routeInGroups.
     */
    public /* synthetic */ ParamsComposeBlock(Modifier modifier2, StateHolder stateHolder, String str, String str2, int i, int i2) {
        this.$isCurrentItemLessThanTotal = modifier2;
        this.$isNotificationsGranted = stateHolder;
        this.$notFound = str;
        this.$allowed = str2;
        this.$routeInGroups = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags always come from updateChangedFlags(7), not from the Integer argument, which
        // is only cast.
        TrainerCardKt.trainerCard(this.$isCurrentItemLessThanTotal, this.$isNotificationsGranted, this.$notFound, this.$allowed, this.$routeInGroups, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
