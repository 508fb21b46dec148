/*
 * ActivityInjector calls this with kind 0 to inject a DraraRoActivity.
 */
package app.screens4;

import com.talratix.guarda.member.care.journey.ui.DraraRoActivity;

public interface DraraRoInjector {
    void inject(DraraRoActivity draraRoActivity);
}
