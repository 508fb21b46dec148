package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.navigation16.InjectableActivity;
import app.navigation16.SessionDetailsInjector;
import com.talratix.guarda.session.ui.SessionDetailsActivity;

/**
 * Injects its InjectableActivity once the activity's context is available. Kind 2 is the session
 * details screen (SessionDetailsActivity); the flag keeps a repeated callback from injecting again.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final InjectableActivity activity;
    public final int kind;

    public ContextAvailableListener(InjectableActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (kind == 2 && !activity.injected) {
            activity.injected = true;
            ((SessionDetailsInjector) activity.get()).injectSessionDetails((SessionDetailsActivity) activity);
        }
    }
}
