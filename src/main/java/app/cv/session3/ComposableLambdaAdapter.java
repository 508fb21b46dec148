package app.cv.session3;

import SJ.F_2;

import function.o;

import fennora.FennoRaScreenKt;
import fennora.FennoRaTextBottomSheetState;

import navigation.ActivityNavigationGraph;

import app.ui.dialogs2.LayoutNodeContent;

/**
 * Dispatches on variant. 0 renders SessionCompletedScreen, 1 renders FennoRaTextBottomSheet,
 * and any other value renders RenderLayoutContent. first and second must hold the types that
 * variant casts to.
 */
public final class ComposableLambdaAdapter implements o {
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * Argument order is first, changed, variant, second.
     */
    public ComposableLambdaAdapter(Object first, int changed, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                ActivityNavigationGraph activityNavigationGraph = (ActivityNavigationGraph) this.first;
                SessionCelebrationViewModel sessionCelebrationViewModel = (SessionCelebrationViewModel) this.second;
                S0.o composer = (S0.o) obj;
                ((Integer) obj2).getClass();
                SessionCompletedScreenKt.SessionCompletedScreen(activityNavigationGraph, sessionCelebrationViewModel, composer, Bp.h_2.j(1));
                return F_2.a;
            }
            case 1: {
                FennoRaTextBottomSheetState fennoRaTextBottomSheetState = (FennoRaTextBottomSheetState) this.first;
                o content = (o) this.second;
                S0.o composer = (S0.o) obj;
                ((Integer) obj2).getClass();
                FennoRaScreenKt.FennoRaTextBottomSheet(fennoRaTextBottomSheetState, content, composer, Bp.h_2.j(1));
                return F_2.a;
            }
            default: {
                o function = (o) this.first;
                a1.i_2 composableLambda = (a1.i_2) this.second;
                S0.o composer = (S0.o) obj;
                ((Integer) obj2).getClass();
                // RenderLayoutContent takes the flags first and the two captured values in reverse
                // field order.
                LayoutNodeContent.RenderLayoutContent(Bp.h_2.j(1), composer, composableLambda, function);
                return F_2.a;
            }
        }
    }
}
