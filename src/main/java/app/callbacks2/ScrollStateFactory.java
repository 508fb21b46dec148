package app.callbacks2;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.LayoutDirection;
import app.compose.scopes.FloatTransformer;
import app.interop.ComposeLocals;
import app.onboarding.util.OnboardingUtils;
import modifier.Modifier2;
import runtime.MutableState2;
import runtime.ReadOnlyState;
import scrolling.DeltaScrollController;
import scrolling.ScrollController;
import scrolling.ScrollModifiers;

/**
 * Builds the scrollable modifier for state, keeping the callback, fling controller and delegate in
 * the composer between passes.
 */
public final class ScrollStateFactory implements iK.p_2 {

    public final DraggableScrollState state;
    public final boolean reverse;
    public final r0.l_2 orientation;

    public ScrollStateFactory(
            DraggableScrollState state,
            boolean reverse,
            r0.l_2 orientation
    ) {
        this.state = state;
        this.reverse = reverse;
        this.orientation = orientation;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        DraggableScrollState scrollable = this.state;
        ReadOnlyState orientationState = scrollable.orientationState;
        Modifier2 modifierObj = (Modifier2) modifier;
        S0.o composerObj = (S0.o) composer;
        ((Integer) changed).getClass();

        composerObj.P(-2137546592);

        Object localLayoutDir = composerObj.N(ComposeLocals.layoutDirection);
        boolean isRtl = localLayoutDir == LayoutDirection.Rtl;

        boolean orientationVertical =
                (Orientation) orientationState.getValue() == Orientation.Vertical;
        // This is false only for a horizontal layout in RTL. RTL with Horizontal gives false, LTR
        // with Horizontal gives true, and any Vertical gives true.
        boolean layoutReversed = !isRtl || orientationVertical;

        boolean scrollableChanged = composerObj.O(scrollable);
        Object atEndRef = composerObj.z();
        // A new ScrollerCallback is built when O reports scrollable as changed or z returns the
        // S0.o.a_2.a marker. Otherwise the stored one is reused.
        if (scrollableChanged || atEndRef == S0.o.a_2.a) {
            atEndRef = new ScrollerCallback(scrollable, 0);
            composerObj.s(atEndRef);
        }

        MutableState2 atEndState = OnboardingUtils.rememberStateValue(
                (iK.k_2) atEndRef,
                composerObj
        );

        Object flingBehavior = composerObj.z();
        // Built only when the slot holds the marker, not when scrollable changes, so it keeps the
        // atEndState captured on that first pass.
        if (flingBehavior == S0.o.a_2.a) {
            flingBehavior = new DeltaScrollController(
                    new FloatTransformer(atEndState, 1)
            );
            composerObj.s(flingBehavior);
        }

        ScrollController flingBehaviorObj = (ScrollController) flingBehavior;

        // Non-short-circuit | makes both O calls run on every pass. With || the second would be
        // skipped whenever the first returns true, changing the sequence of calls made on the
        // composer.
        boolean shouldRecreate = composerObj.O(flingBehaviorObj) | composerObj.O(scrollable);
        Object scrollableState = composerObj.z();

        if (shouldRecreate || scrollableState == S0.o.a_2.a) {
            scrollableState = new ScrollableStateDelegate(flingBehaviorObj, scrollable);
            composerObj.s(scrollableState);
        }

        // The viewport length is only read when scrolling is requested.
        boolean enableScroll = reverse && scrollable.viewportLength.floatValue() != 0.0f;

        // enableScroll is false when reverse is false or when the viewport length is exactly 0.0f.
        Modifier2 result = ScrollModifiers.scrollableModifier(
                (ScrollableStateDelegate) scrollableState,
                (Orientation) orientationState.getValue(),
                enableScroll,
                layoutReversed,
                orientation
        );

        composerObj.I();
        return result;
    }
}
