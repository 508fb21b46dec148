/*
 * Wraps one of two Compose calls in a Function2 so it can be invoked later with a Composer and
 * change flags. kind is fixed by the constructor that ran. It decides whether first and second are
 * read as a Modifier and a NextSessionLoadUiState for NextSessionLoadContent, or as a
 * ModalComponentState and a secondary Function0 for ContentUpdater.ModalContent.
 */
package app.game.nextsession;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.modal.ui.ContentUpdater;
import kotlin.jvm.functions.Function0;
import modal.ModalComponentState;

public final class FormContent implements Function2 {

    /**
     * 0 selects the next-session load content and any other value selects the modal. first and
     * second change type with kind, so they must come from the matching constructor or invoke
     * throws ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Function0 onAction;
    public final Object second;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0 -> {
                Modifier modifier2 = (Modifier) this.first;
                NextSessionLoadUiState nextSessionLoadUiState = (NextSessionLoadUiState) this.second;
                Composer composer = (Composer) composerArg;
                // changedArg is not read here. Instead, a fixed value of 1 is passed through
                // updateChangedFlags to the composable.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                NextSessionLoadContent.NextSessionLoadContent(modifier2, nextSessionLoadUiState, onAction, composer, flags);
                return Unit.INSTANCE;
            }
            default -> {
                ModalComponentState modalState = (ModalComponentState) this.first;
                Function0 secondaryAction = (Function0) this.second;
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ContentUpdater.ModalContent(modalState, onAction, secondaryAction, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Any kind other than 0 reaches the modal branch; this constructor uses 1.
     */
    public FormContent(ModalComponentState modalState, Function0 onAction, Function0 secondaryAction, int mask) {
        this.kind = 1;
        this.first = modalState;
        this.onAction = onAction;
        this.second = secondaryAction;
    }

    public FormContent(Modifier modifier2, NextSessionLoadUiState nextSessionLoadUiState, Function0 onAction, int mask) {
        this.kind = 0;
        this.first = modifier2;
        this.second = nextSessionLoadUiState;
        this.onAction = onAction;
    }
}
