/*
 * Supplies a value chosen by kind from a captured source: state contents, a page count, a DAO
 * lookup, message strings or a rewritten home UI state. Each case casts source to its own type, so
 * a source that does not match its kind throws ClassCastException. Kind 8 and any unlisted value
 * reach the default, which returns source as a FloatRect.
 */
package app.callbacks2;

import kotlin.Unit;
import com.talratix.guarda.storage.database.Database_Impl;

import java.util.List;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.machine.FramingStateMachine;
import pt.pelranor.algorithmsvision.exercise.machine.VisualCueContentManager;
import pt.pelranor.algorithmsvision.exercise.parameters.Message;

public final class ValueProvider implements Function0 {
    public final int kind;
    public final Object source;

    public ValueProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // A null source yields null here instead of failing, while kind 4 reads its holder
                // without such a check.
                return ((runtime.MutableState2) source) != null ? (List) ((runtime.MutableState2) source).getValue() : null;

            case 1:
                return ((composestate.ComposeState) source).currentValue();

            case 2:
                Message message = (Message) source;
                FramingStateMachine.Companion companion = FramingStateMachine.COMPANION_INSTANCE;
                // Returns the fixed prefix followed by the message's mainContent.
                return strings.MessageFormatter.concat("updateOutOfInitialPosition: ", message.mainContent);

            case 3:
                String cueId = (String) source;
                String tag = VisualCueContentManager.TAG;
                // Returns the fixed prefix followed by the cue identifier held in source.
                return strings.MessageFormatter.concat("Starting new IP visual cue with ID: ", cueId);

            case 4:
                return (List) ((runtime.MutableStateHolder) source).getValue();

            case 5:
                // The page count is returned boxed as an Integer.
                return ((app.form.state.FormState) source).pages.size();

            case 6:
                return Database_Impl.getLegalLinkDao((Database_Impl) source);

            case 7:
                homedata.HomeDataHolder holder = (homedata.HomeDataHolderImpl) source;
                // Builds a copy of the current HomeDataUiState from the long positional argument
                // list and the three trailing ints, so the list must line up with copy's
                // parameters exactly.
                dashboard.home.datafactory.HomeDataUiState copy = dashboard.home.datafactory.HomeDataUiState.copy((dashboard.home.datafactory.HomeDataUiState) holder.uiState.getValue(), null, null, null, null, null, null, false, null, false, false, false, null, false, false, false, null, null, null, null, false, null, null, null, 0, null, null, null, null, null, null, null, null, false, false, null, null, null, false, false, null, null, null, null, false, false, null, false, null, false, false, null, null, null, null, null, false, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, false, false, null, null, false, false, null, null, false, false, false, null, -1, -2049, 524287);
                // The copy is written through mutableUiState, so holders of that state see the new
                // value.
                holder.mutableUiState().setValue(copy);
                return Unit.INSTANCE;

            default:
                return (geometry.FloatRect) source;
        }
    }
}
