/*
 * A semantics callback that publishes a cursor handle entry, anchored in the middle, at the stored
 * selection position.
 */
package app.callbacks2;

import kotlin.Unit;
import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;

import semantics.SemanticsScope;

import function.Function1;

public final class CursorHandleSetter implements Function1 {
    /**
     * The packed position is written into the handle entry unchanged on every invocation.
     */
    public final long selectionStart;

    public CursorHandleSetter(long j) {
        this.selectionStart = j;
    }

    @Override
    public final Object invoke(Object obj) {
        ((SemanticsScope) obj).set(androidx.compose.foundation.text.selection.c0_2.c, new androidx.compose.foundation.text.selection.b0_2(Handle.Cursor, this.selectionStart, SelectionHandleAnchor.Middle, true));
        return Unit.INSTANCE;
    }
}
