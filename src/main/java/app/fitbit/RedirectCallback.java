/*
 * HiltBaseActivity's context listener calls onRedirect at most once per ActivityRedirect.
 */
package app.fitbit;

import com.talratix.guarda.fitbit.ActivityRedirect;

public interface RedirectCallback {
    void onRedirect(ActivityRedirect activityRedirect);
}
