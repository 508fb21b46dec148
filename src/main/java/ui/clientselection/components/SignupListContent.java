/*
 * Renders one entry of the signup client list as a clickable CountryCard. The entry is tagged with
 * its index for tests and is highlighted by the current search key once that key is long enough.
 * It runs Compose's shouldExecute check on the changed Integer before doing any work.
 */
package ui.clientselection.components;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.clientselection.Client;
import app.pair.ModifierExtKt;
import app.pair.StringUrlKt;
import login.clientselection.ClientSelectionUiState;

public final class SignupListContent implements Function2 {
    public final int index;
    public final Client item;
    public final ClientSelectionUiState state;
    public final Function1 onClick;

    public SignupListContent(int index, Client item, ClientSelectionUiState state,
            Function1 onClick) {
        this.index = index;
        this.item = item;
        this.state = state;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object arg1, Object changedObj) {
        Composer composer = (Composer) arg1;
        int changed = ((Integer) changedObj).intValue();

        // When shouldExecute returns false, nothing below runs, including the tag formatting.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        // The index goes into the tag, so index 3 gives "signup_client_list_3".
        String tag = StringUrlKt.format(
                "signup_client_list_%1d", new Object[]{this.index});
        Modifier modifier = ModifierExtKt.testTagged(
                Modifier.Companion, tag);

        ClientSelectionUiState uiState = this.state;
        String currentSearchKey = uiState.currentSearchKey;
        String highlight = null;
        // A null key, or one shorter than minHighlightCharacters, leaves highlight null. For
        // example, with a minimum of 2, "a" is not highlighted but "ab" is.
        if (currentSearchKey != null
                && currentSearchKey.length() >= uiState.minHighlightCharacters) {
            highlight = currentSearchKey;
        }

        CountryCard.showClickableCard(modifier, 0L, 0L, 0L, 0L,
                this.item, highlight, this.onClick, composer, 0);
        return Unit.INSTANCE;
    }
}
