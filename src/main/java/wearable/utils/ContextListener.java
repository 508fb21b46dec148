package wearable.utils;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.cbt.CbtActivityInjector;
import app.cbt.InjectableActivity;

import com.talratix.guarda.cbt.ui.CbtActivity;

/**
 * Injects its activity once, when a context becomes available. Kind 1 is the CBT intro
 * (CbtActivity); the other kinds' activities are not built.
 */
public final class ContextListener implements OnContextAvailableListener {
    public final InjectableActivity activity;
    public final int kind;

    public ContextListener(InjectableActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set first, so a repeated callback does not inject a second time.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((CbtActivityInjector) this.activity.generatedComponent()).injectActivity((CbtActivity) this.activity);
        }
    }
}
