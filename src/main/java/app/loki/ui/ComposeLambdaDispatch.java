/*
 * Recomposes one of four composables with the two captured objects and the composer from the first
 * argument: a header, a chat message's content, a message modal, or a flow collected as events.
 * The caller's changed value in the second argument is unboxed and then ignored.
 */
package app.loki.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.avatars.MessageItemKt;
import app.util.constant.Flow;
import app.pair.FlowExt;
import app.chat.domain.ChatItem;
import goals2.MessageModalKt;
import modal.ModalComponentState;
import function.Function1;

// Composable lambda bodies; the kind picks which one runs.
public final class ComposeLambdaDispatch implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int extra;

    /**
     * Fixes kind 0. The defaults value is not stored; only the last int becomes extra.
     */
    public ComposeLambdaDispatch(Modifier first, String second, int defaults, int extra) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.extra = extra;
    }

    /**
     * The parameter order differs from the field order: flags comes before kind, and param2, which
     * fills second, comes last.
     */
    public ComposeLambdaDispatch(Object param1, int flags, int kind, Object param2) {
        this.kind = kind;
        this.first = param1;
        this.second = param2;
        this.extra = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) this.first;
                String text = (String) this.second;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // Kind 0 passes extra to the header as a separate argument and uses a plain
                // updateChangedFlags(1). Kinds 1 to 3 OR extra with 1 instead, so extra = 6 gives
                // updateChangedFlags(7).
                LokiHeaderKt.LokiHeader(RecomposeScopeImplKt.updateChangedFlags(1), this.extra, composer, modifier, text);
                return Unit.a;
            }
            case 1: {
                ChatItem chatItem = (ChatItem) this.first;
                Function1 callback = (Function1) this.second;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                MessageItemKt.renderMessageContent(chatItem, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.extra | 1));
                return Unit.a;
            }
            case 2: {
                ModalComponentState modalComponentState = (ModalComponentState) this.first;
                String text = (String) this.second;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                MessageModalKt.MessageModal(RecomposeScopeImplKt.updateChangedFlags(this.extra | 1), modalComponentState, composer, text);
                return Unit.a;
            }
            // Every kind other than 0, 1 and 2 is treated as a Flow plus a callback.
            default: {
                Flow flow = (Flow) this.first;
                Function1 callback = (Function1) this.second;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                FlowExt.collectAsEvent(flow, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.extra | 1));
                return Unit.a;
            }
        }
    }
}
