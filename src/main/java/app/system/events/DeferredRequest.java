/*
 * Deferred request with two behaviours chosen by kind. Kind 0 registers a broadcast receiver for
 * the stored intent filter through registerReceiverCompat; DeferredCallback kind 0 performs the
 * matching unregisterReceiver. Any other kind computes the rectangle a bring-into-view request
 * should reveal, translated by the requesting node's offset. That branch returns the rectangle or
 * null.
 */
package app.system.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.compose.ui.node.X_2;

import app.receiver.ContextExtensionsKt;
import app.ui.layout.LayoutBoundsProvider;
import bringintoview.BringIntoViewRequester;
import diagnostics.Logger2;
import geometry.FloatRect;
import kotlin.jvm.functions.Function0;
import motion2.SizeUtils;
import node.PlacedNode;
import kotlin.Unit;

public final class DeferredRequest implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object filter;

    public DeferredRequest(Object target, Object argument, Object filter, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.filter = filter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ContextExtensionsKt.registerReceiverCompat((Context) this.target, (BroadcastReceiver) this.argument, (IntentFilter) this.filter, false);
                return Unit.a;
            default:
                BringIntoViewRequester requester = (BringIntoViewRequester) this.target;
                X_2 coordinates = (X_2) this.argument;
                LayoutBoundsProvider boundsProvider = (LayoutBoundsProvider) this.filter;
                FloatRect rectInRoot = BringIntoViewRequester.computeRect(requester, coordinates, boundsProvider);
                // The result stays null when computeRect finds no rectangle, so invoke then
                // returns null.
                FloatRect result = null;
                if (rectInRoot != null) {
                    PlacedNode requestingLayoutNode = requester.node;
                    // A zero size means the requesting node has not been placed yet. This is
                    // reported, but the translation still runs.
                    if (SizeUtils.sameSize(requestingLayoutNode.size, 0L)) {
                        Logger2.report("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // XOR with the sign bits negates both packed float components of the offset
                    result = rectInRoot.translate(requestingLayoutNode.offsetFor(rectInRoot, requestingLayoutNode.size, 0L) ^ 0x8000000080000000L);
                }
                // Callers receive either the translated FloatRect or null.
                return result;
        }
    }
}
