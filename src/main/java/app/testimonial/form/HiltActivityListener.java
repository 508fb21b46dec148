/*
 * Context-available listener that performs one-time member injection for its owning activity when
 * kind is 0. It sets the owner's injected flag and asks the generated component to inject the
 * owner as a TestimonialTranslucentActivity. For any other kind the switch has no case here, and
 * the call returns without effect.
 */
package app.testimonial.form;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.testimonial.ui.TestimonialTranslucentActivity;

public final class HiltActivityListener implements OnContextAvailableListener {
    public final int kind;
    public final BaseComposeActivity owner;

    public HiltActivityListener(BaseComposeActivity composeActivity, int kind) {
        this.kind = kind;
        this.owner = composeActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Kind 0 is HiltBaseActivity; kind 1 (SetupHiltActivity), 2 (ProgramTransitionHiltActivity)
        // and the others (GameHiltActivity) stand in HiltActivityListenerOtherJobs.
        switch (this.kind) {
            case 0:
                HiltBaseActivity hiltActivity = (HiltBaseActivity) this.owner;
                // The flag is set before injecting, so a repeated callback skips injection.
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((TestimonialTranslucentInjector) hiltActivity.generatedComponent()).injectTranslucentActivity((TestimonialTranslucentActivity) hiltActivity);
                    return;
                }
                return;
        }
    }
}
