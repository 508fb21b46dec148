/*
 * Holds up to three captured values and, when invoked with a Composer and an int flag mask, draws
 * one of two UIs chosen by kind. Kind 0, from the first constructor, draws an icon button whose
 * click callback is a remembered DismissTutorialRef built from the ready event and two strings.
 * Kind 1, from the second constructor, calls GuardianContent with a modifier, a view model and a
 * list state.
 */
package resetpassword;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.dimens11.Dimens;

import app.compose.screens2.GuardianScreenKt;
import app.compose.screens2.GuardianViewModel;

import app.ui.components4.IconButton;

import kotlin.jvm.functions.Function0;

public final class DialogContentLambda implements Function2 {
    /**
     * Set only by the constructors: 0 for the ready-event one and 1 for the guardian one.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DialogContentLambda(ReadyEvent readyEvent, String newValue, String state) {
        this.kind = 0;
        this.first = readyEvent;
        this.second = newValue;
        this.third = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    ReadyEvent readyEvent = (ReadyEvent) this.first;
                    String newValue = (String) this.second;
                    String state = (String) this.third;
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    // With flags 2, the first argument is false and the second 0, so the body runs
                    // only if the composer decides it must. With flags 0 or 3, the first argument
                    // is true.
                    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        float size = Dimens.sizeSixteenAlias;
                        Dp iconSize = new Dp(size);
                        // The | operator does not short-circuit, so all three changed checks run
                        // on every pass.
                        boolean changed = composer.changed(readyEvent) | composer.changedInstance(newValue) | composer.changedInstance(state);
                        Object onClick = composer.rememberedValue();
                        // A new callback is built on first composition, when the slot is empty, or
                        // when any input changed. Otherwise the remembered instance is reused, so
                        // the button keeps the same callback object.
                        if (changed || onClick == Composer.Companion.getEmpty()) {
                            onClick = new DismissTutorialRef(readyEvent, newValue, state);
                            composer.updateRememberedValue(onClick);
                        }
                        // Only the size and the callback are supplied explicitly; the remaining
                        // arguments are null, zero or false.
                        IconButton.drawIconButton(null, 0.0F, iconSize, 0L, (Function0) onClick, false, composer, 0, 87);
                    } else {
                        // When skipped, nothing is emitted for this group and the previous output
                        // stays in place.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Modifier modifier = (Modifier) this.first;
                    GuardianViewModel viewModel = (GuardianViewModel) this.second;
                    LazyListState listState = (LazyListState) this.third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    GuardianScreenKt.GuardianContent(modifier, viewModel, listState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds kind 1. invoke then always calls GuardianContent with flags derived from 1.
     */
    public DialogContentLambda(Modifier modifier, GuardianViewModel viewModel, LazyListState listState, int changed) {
        this.kind = 1;
        this.first = modifier;
        this.second = viewModel;
        this.third = listState;
    }
}
