/*
 * Function0 that sends one of two app broadcasts through AppUtils.sendAppBroadcast with the stored
 * context, chosen by kind.
 */
package app.quavitix;

import kotlin.Unit;
import app.common.AppUtils;


import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * kind 0 broadcasts "updateHomeIntentAction" and every other kind broadcasts
 * "sessionCompletedIntentAction". Both return Unit.INSTANCE.
 */
public final class IntentActionLambda implements Function0 {

    public final int kind;
    public final Context context;

    public IntentActionLambda(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 is singled out; kinds 1, -1 or 99 all fall to the default and send the
        // session-completed action.
        switch (this.kind) {
            case 0:
                AppUtils.sendAppBroadcast(this.context, "updateHomeIntentAction");
                return Unit.INSTANCE;
            default:
                AppUtils.sendAppBroadcast(this.context, "sessionCompletedIntentAction");
                return Unit.INSTANCE;
        }
    }
}
