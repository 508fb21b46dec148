package app.testimonial.form;

import activity.ComponentHost;

import com.talratix.guarda.testimonial.ui.TestimonialActivity;

import contextaware.ContextAvailableListener;

public final class TestimonialInjectListener implements ContextAvailableListener {
    public final TestimonialHiltActivity host;

    public TestimonialInjectListener(TestimonialHiltActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(ComponentHost componentHost) {
        TestimonialHiltActivity hiltActivity = this.host;
        // The flag makes injection run only once. The host must also be a TestimonialActivity, or
        // the cast throws.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((TestimonialInjector) hiltActivity.get())
                    .injectTestimonialActivity((TestimonialActivity) hiltActivity);
        }
    }
}
