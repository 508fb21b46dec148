/*
 * Runs one deferred job chosen by kind: a traced layout pass followed by a semantics check on an
 * accessibility delegate, a Function0, a change notice for an attached layout node, or a queued
 * work entry.
 */
package app.interop;

import kotlin.Unit;
import android.os.Trace;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

import kotlin.jvm.functions.Function0;

import layout.LayoutTree;
import layout.ShadowNode;
import work.WorkQueue;

public final class ViewRunnable implements Runnable {
    public final int kind;
    public final Object task;

    public ViewRunnable(Object task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.task;
        switch (kind) {
            case 0:
                AndroidComposeViewAccessibilityDelegateCompat delegate = (AndroidComposeViewAccessibilityDelegateCompat) target;
                Trace.beginSection("measureAndLayout");
                try {
                    delegate.g.a(true);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    // This follows the layout pass, so it sees the results of g.a(true).
                    delegate.n();
                } finally {
                    Trace.endSection();
                }
                // n0 is cleared only after both steps return; if either step throws, n0 keeps its
                // previous value.
                delegate.n0 = false;
                return;
            case 1:
                ((Function0) target).invoke();
                return;
            case 2:
                ShadowNode node = (ShadowNode) target;
                // Detached nodes are skipped; for an attached node, a null callback raises
                // NullPointerException through getClass().
                if (!node.detached) {
                    LayoutTree.Callback callback = node.callback;
                    callback.getClass();
                    callback.onNodeChanged(node);
                    return;
                }
                return;
            default:
                ((WorkQueue.Entry) target).execute();
                return;
        }
    }
}
