package app.webview.translucent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.cbt.msat.BaseComponentActivity;
import app.cbt.msat.CbtSessionMsatListener;

import com.talratix.guarda.cbt.ui.msat.CbtSessionMsatActivity;

/**
 * Injects its activity once, when a context becomes available. Kind 1 is the CBT session's rating
 * screen (CbtSessionMsatActivity); the other kinds' activities are not built.
 */
public final class ContextAvailableCallback implements OnContextAvailableListener {
    public final BaseComponentActivity activity;
    public final int kind;

    public ContextAvailableCallback(BaseComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set first, so a repeated callback does not inject a second time.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((CbtSessionMsatListener) this.activity.generatedComponent()).onMsatReady((CbtSessionMsatActivity) this.activity);
        }
    }
}
