/*
 * Replays one GardeNexComposables.GardeNexScreen call from five captured values whenever invoke is
 * given a Composer; the Integer argument is unboxed and discarded, so a null there throws.
 */
package gardenex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.navigation18.ActivityNavigationObserver;

import enrollment.step.EnrollmentEvent;

import app.enrollment5.EnrollmentViewModel;




import kotlin.jvm.functions.Function0;

/**
 * Forwards the five stored values to GardeNexComposables.GardeNexScreen, then the
 * composer and flags. The constructor's changed argument is not stored.
 */
public final class ItemList implements Function2 {

    public final ActivityNavigationObserver navigationObserver;

    public final EnrollmentEvent event;

    public final EnrollmentViewModel viewModel;

    /**
     * Passed through to GardeNexScreen; this wrapper never invokes it.
     */
    public final Function0<Unit> onBack;

    public final GetStarted getStarted;

    public ItemList(ActivityNavigationObserver navigationObserver, EnrollmentEvent event, EnrollmentViewModel viewModel, Function0<Unit> onBack, GetStarted getStarted, int changed) {
        this.navigationObserver = navigationObserver;
        this.event = event;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.getStarted = getStarted;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The constant 1 is the only input, so each replay passes identical flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The stored values keep constructor order, with getStarted last before the composer.
        GardeNexComposables.GardeNexScreen(this.navigationObserver, this.event, this.viewModel, this.onBack, this.getStarted, composer, changedFlags);
        return Unit.a;
    }
}
