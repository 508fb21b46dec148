/*
 * Serves as Compose content for two unrelated screens: an animated session panel and a legal
 * documents list. Each constructor fixes kind and loads the shared slots with its own types, so
 * items, onAction and state hold different objects depending on which constructor ran. invoke
 * switches on kind, casts the slots back and forwards them with flags | 1 run through
 * updateChangedFlags.
 */
package app.ui.session;


import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import java.util.List;

import app.legal.LegalDocumentsComposablesKt;
import app.legal.LegalDocumentsViewModel;


public final class PanelOrLegalListLambda implements Function2 {
    // 0 renders the animated session panel, 1 the legal documents list.
    public final int kind;
    /**
     * Holds the Modifier for kind 0 and the List of documents for kind 1.
     */
    public final Object items;
    /**
     * Holds the panel's visibility for kind 0 and the list's enabled flag for kind 1. Both
     * branches read it as a plain boolean.
     */
    public final boolean visible;
    /**
     * Holds the Function0 action for kind 0 and the LegalDocumentsViewModel for kind 1.
     */
    public final Object onAction;
    /**
     * Holds the Function1 for the button text for kind 0 and the LazyListState for kind 1.
     */
    public final Object state;
    public final int flags;

    public PanelOrLegalListLambda(Modifier modifier, boolean visible, Function0 onAction, Function1 buttonText, int flags) {
        this.kind = 0;
        this.items = modifier;
        this.visible = visible;
        this.onAction = onAction;
        this.state = buttonText;
        this.flags = flags;
    }

    public PanelOrLegalListLambda(List items, LegalDocumentsViewModel viewModel, LazyListState listState, boolean enabled, int flags) {
        this.kind = 1;
        this.items = items;
        this.onAction = viewModel;
        this.state = listState;
        this.visible = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only kinds 0 and 1 are set by the constructors, so the default branch is the legal list.
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.items;
                Function0 onAction = (Function0) this.onAction;
                Function1 buttonText = (Function1) this.state;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                boolean z = this.visible;
                // Bit 0 is set before updateChangedFlags, so stored flags 4 become 5. The default
                // branch does the same.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SessionComposablesKt.AnimatedSessionPanel(modifier, z, onAction, buttonText, composer, changed);
                return Unit.INSTANCE;
            default:
                List items = (List) this.items;
                LegalDocumentsViewModel viewModel = (LegalDocumentsViewModel) this.onAction;
                LazyListState listState = (LazyListState) this.state;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                boolean z2 = this.visible;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The list receives items, view model, scroll state and the boolean in that order,
                // along with the composer and the adjusted flags.
                LegalDocumentsComposablesKt.LegalDocumentsList(items, viewModel, listState, z2, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
