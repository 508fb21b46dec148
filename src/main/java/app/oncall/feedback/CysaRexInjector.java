package app.oncall.feedback;

import com.talratix.guarda.dashboard.oncall.ui.feedback.CysaRexActivity;

/**
 * Injects dependencies into CysaRexActivity. InjectActivityCallback calls it at most once
 * per activity.
 */
public interface CysaRexInjector {
    void inject(CysaRexActivity activity);
}
