/*
 * Lets one Function2 type stand in for three different composable calls. Each branch takes its
 * Composer from the first argument and checks that the second is an Integer before calling with
 * flags from updateChangedFlags(1). The constructor takes variant third, between the int changed
 * and second, so swapping the two ints at a call site still compiles but picks another branch or
 * fails a cast.
 */
package app.cv.session3;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import fennora.FennoRaScreenKt;
import fennora.FennoRaTextBottomSheetState;

import navigation.ActivityNavigationGraph;

import app.ui.dialogs2.LayoutNodeContent;

/**
 * Dispatches on variant. 0 renders SessionCompletedScreen, 1 renders FennoRaTextBottomSheet,
 * and any other value renders RenderLayoutContent. first and second must hold the types that
 * variant casts to.
 */
public final class ComposableLambdaAdapter implements Function2 {
    /**
     * Read on each invoke. Any value other than 0 and 1, negatives included, selects
     * RenderLayoutContent.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    public ComposableLambdaAdapter(Object first, int changed, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // first must be an ActivityNavigationGraph and second a
                // SessionCelebrationViewModel, or these casts throw ClassCastException.
                ActivityNavigationGraph activityNavigationGraph = (ActivityNavigationGraph) this.first;
                SessionCelebrationViewModel sessionCelebrationViewModel = (SessionCelebrationViewModel) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SessionCompletedScreenKt.SessionCompletedScreen(activityNavigationGraph, sessionCelebrationViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                FennoRaTextBottomSheetState fennoRaTextBottomSheetState = (FennoRaTextBottomSheetState) this.first;
                // For this branch second must be a Function2, which is passed to
                // FennoRaTextBottomSheet as its content.
                Function2 content = (Function2) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                FennoRaScreenKt.FennoRaTextBottomSheet(fennoRaTextBottomSheetState, content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                // RenderLayoutContent takes its arguments in reverse: flags and composer first,
                // then the ComposableLambda held in second, then the Function2 held in first.
                Function2 function = (Function2) this.first;
                ComposableLambda composableLambda = (ComposableLambda) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                LayoutNodeContent.RenderLayoutContent(RecomposeScopeImplKt.updateChangedFlags(1), composer, composableLambda, function);
                return Unit.INSTANCE;
            }
        }
    }
}
