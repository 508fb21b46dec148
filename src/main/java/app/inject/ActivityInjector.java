/*
 * Runs member injection for one of four activity kinds once a context becomes available, with the
 * branch chosen by an index fixed at construction. Each branch casts the stored activity to its
 * component type, sets that activity's injected flag, and passes the activity to the component
 * from b() through the matching inject method. Because the flag is checked first, each activity is
 * injected at most once, even if the callback fires again.
 */
package app.inject;

import app.badges5.BadgesListComponentActivity;
import app.badges5.BadgesListInjector;

import academy.search.ui.AcademySearchComponentActivity;
import academy.search.ui.AcademySearchInjector;

import login.ui2.LoginComponentActivity;
import login.ui2.LoginInjector;

import com.talratix.guarda.academy.search.ui.AcademySearchActivity;
import com.talratix.guarda.badges.ui.BadgesListActivity;
import com.talratix.guarda.cv.session.ui.welsaro.WelsaRoActivity;
import com.talratix.guarda.login.ui.LoginActivity;

public final class ActivityInjector implements j.b_2 {
    /**
     * 0, 1 and 2 select specific branches, and any other value, negative ones included, falls
     * through to the login branch.
     */
    public final int index;
    /**
     * The activity that registered this listener. Every branch casts it, so index and runtime type
     * must agree, or a ClassCastException is thrown when the listener fires.
     */
    public final n.d_2 injector;

    public ActivityInjector(n.d_2 injector, int index) {
        this.index = index;
        this.injector = injector;
    }

    @Override
    public final void a(h.i_2 context) {
        switch (index) {
            case 0: {
                // The component is also cast to WelsaRoActivity, so index 0 only works for
                // activities of that type.
                BaseComponentActivity activity = (BaseComponentActivity) injector;
                if (!activity.injected) {
                    activity.injected = true;
                    ((WelsaRoInjector) activity.b()).injectWelsaRo((WelsaRoActivity) activity);
                }
                break;
            }

            case 1: {
                BadgesListComponentActivity activity = (BadgesListComponentActivity) injector;
                if (!activity.injected) {
                    activity.injected = true;
                    ((BadgesListInjector) activity.b()).injectBadgesList((BadgesListActivity) activity);
                }
                break;
            }

            case 2: {
                AcademySearchComponentActivity activity = (AcademySearchComponentActivity) injector;
                if (!activity.injected) {
                    activity.injected = true;
                    ((AcademySearchInjector) activity.b()).injectAcademySearch((AcademySearchActivity) activity);
                }
                break;
            }

            default: {
                LoginComponentActivity activity = (LoginComponentActivity) injector;
                if (!activity.injected) {
                    activity.injected = true;
                    ((LoginInjector) activity.b()).injectLogin((LoginActivity) activity);
                }
                break;
            }
        }
    }
}
