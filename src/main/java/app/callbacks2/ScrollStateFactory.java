/*
 * Builds a scrollable Modifier for a DraggableScrollState during composition, within one replace
 * group. It remembers three objects in a fixed order: a ScrollerCallback keyed on the scroll
 * state, a DeltaScrollController created once around state derived from that callback, and a
 * ScrollableStateDelegate keyed on the controller and the scroll state. It then derives the enable
 * and reverse flags from the reverse field, the viewport length, the orientation and the local
 * layout direction. The group start and end must stay paired, and the remembered reads must keep
 * their order across compositions.
 */
package app.callbacks2;

import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.LayoutDirection;
import app.compose.scopes.FloatTransformer;
import app.interop.ComposeLocals;
import app.onboarding.util.OnboardingUtils;
import runtime.ReadOnlyState;
import scrolling.DeltaScrollController;
import scrolling.ScrollController;
import scrolling.ScrollModifiers;

public final class ScrollStateFactory implements Function3 {

    public final DraggableScrollState state;
    public final boolean reverse;
    /**
     * Despite its name, this is the MutableInteractionSource passed as the last argument to
     * scrollableModifier.
     */
    public final MutableInteractionSource orientation;

    public ScrollStateFactory(
            DraggableScrollState state,
            boolean reverse,
            MutableInteractionSource orientation
    ) {
        this.state = state;
        this.reverse = reverse;
        this.orientation = orientation;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        DraggableScrollState scrollable = this.state;
        ReadOnlyState orientationState = scrollable.orientationState;
        Modifier modifierObj = (Modifier) modifier;
        Composer composerObj = (Composer) composer;
        ((Integer) changed).getClass();

        // Opened here and closed by endReplaceGroup before returning, so every slot read below
        // belongs to this group.
        composerObj.startReplaceGroup(-2137546592);

        Object localLayoutDir = composerObj.consume(ComposeLocals.layoutDirection);
        boolean isRtl = localLayoutDir == LayoutDirection.Rtl;

        boolean orientationVertical =
                (Orientation) orientationState.getValue() == Orientation.Vertical;
        // The value is false only for a horizontal orientation under RTL. For example, LTR with
        // Horizontal gives true, RTL with Vertical gives true, and RTL with Horizontal gives
        // false.
        boolean layoutReversed = !isRtl || orientationVertical;

        boolean scrollableChanged = composerObj.changedInstance(scrollable);
        Object atEndRef = composerObj.rememberedValue();
        // A new ScrollerCallback is built when O reports scrollable as changed or z returns the
        // Composer.Companion.getEmpty() marker. Otherwise the stored one is reused.
        if (scrollableChanged || atEndRef == Composer.Companion.getEmpty()) {
            atEndRef = new ScrollerCallback(scrollable, 0);
            composerObj.updateRememberedValue(atEndRef);
        }

        // The remembered callback is turned into a MutableState that the controller below reads
        // through FloatTransformer.
        MutableState atEndState = OnboardingUtils.rememberStateValue(
                (Function1) atEndRef,
                composerObj
        );

        Object flingBehavior = composerObj.rememberedValue();
        // Built only when the slot is empty, so later compositions reuse the first controller.
        if (flingBehavior == Composer.Companion.getEmpty()) {
            flingBehavior = new DeltaScrollController(
                    new FloatTransformer(atEndState, 1)
            );
            composerObj.updateRememberedValue(flingBehavior);
        }

        ScrollController flingBehaviorObj = (ScrollController) flingBehavior;

        // The non-short-circuit | makes both changedInstance calls run every time, which keeps the
        // composer's slot reads in the same order on every pass.
        boolean shouldRecreate = composerObj.changedInstance(flingBehaviorObj) | composerObj.changedInstance(scrollable);
        Object scrollableState = composerObj.rememberedValue();

        if (shouldRecreate || scrollableState == Composer.Companion.getEmpty()) {
            scrollableState = new ScrollableStateDelegate(flingBehaviorObj, scrollable);
            composerObj.updateRememberedValue(scrollableState);
        }

        // The viewport length is only read when scrolling is requested.
        boolean enableScroll = reverse && scrollable.viewportLength.floatValue() != 0.0f;

        // The incoming modifier argument is not combined here; the returned modifier comes only
        // from scrollableModifier.
        Modifier result = ScrollModifiers.scrollableModifier(
                (ScrollableStateDelegate) scrollableState,
                (Orientation) orientationState.getValue(),
                enableScroll,
                layoutReversed,
                orientation
        );

        composerObj.endReplaceGroup();
        return result;
    }
}
