/*
 * Context-available listener that injects its host activity once. The host's injected flag is
 * checked and set before the generated component, cast to TestimonialInjector, injects the host as
 * a TestimonialActivity.
 */
package app.testimonial.form;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.talratix.guarda.testimonial.ui.TestimonialActivity;

public final class TestimonialInjectListener implements OnContextAvailableListener {
    public final TestimonialHiltActivity host;

    public TestimonialInjectListener(TestimonialHiltActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        TestimonialHiltActivity hiltActivity = this.host;
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((TestimonialInjector) hiltActivity.generatedComponent())
                    .injectTestimonialActivity((TestimonialActivity) hiltActivity);
        }
    }
}
