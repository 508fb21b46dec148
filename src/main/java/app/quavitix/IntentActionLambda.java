package app.quavitix;

import app.common.AppUtils;

import SJ.F_2;

import android.content.Context;

import com.talratix.guarda.quavitix.ui.QuaviTixActivity;

import kotlin.jvm.functions.Function0;

/**
 * kind 0 broadcasts "updateHomeIntentAction" and every other kind broadcasts
 * "sessionCompletedIntentAction". Both return F_2.a.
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
        switch (this.kind) {
            case 0:
                Context context0 = this.context;
                int index = QuaviTixActivity.INDEX;
                AppUtils.sendPackageBroadcast(context0, "updateHomeIntentAction");
                return F_2.a;
            default:
                AppUtils.sendPackageBroadcast(this.context, "sessionCompletedIntentAction");
                return F_2.a;
        }
    }
}
