/*
 * Three-argument callback whose index, fixed at construction, picks one of two actions on the
 * stored receiver: index 0 releases it as an AudioComponent, and any other index wraps the second
 * argument's long c in an Offset and passes it to the receiver as a Function1. The first and third
 * arguments are never read.
 */
package app.pointer;

import kotlin.Unit;
import androidx.compose.ui.input.pointer.y_2;

import function.Function1;
import function.Function3;

import geometry.Offset;


public final class PointerEventHandler implements Function3 {
    public final int $processingQueue;
    public final Object $$receiver;

    public PointerEventHandler(Object receiver, int $processingQueue) {
        this.$processingQueue = $processingQueue;
        this.$$receiver = receiver;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.$processingQueue) {
            case 0:
                ((AudioComponent) this.$$receiver).release();
                return Unit.INSTANCE;
            default:
                long position = ((y_2) object2).c;
                ((Function1) this.$$receiver).invoke(new Offset(position));
                return Unit.INSTANCE;
        }
    }
}
