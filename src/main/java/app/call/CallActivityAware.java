/*
 * Interface through which a component receives the CallActivity it is bound to.
 */
package app.call;

import com.talratix.guarda.call.ui.CallActivity;

public interface CallActivityAware {
    void bindCallActivity(CallActivity callActivity);
}
