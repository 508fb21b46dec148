/*
 * Member-injection entry for TestimonialTranslucentActivity, used by HiltActivityListener when its
 * kind is 0.
 */
package app.testimonial.form;

import com.talratix.guarda.testimonial.ui.TestimonialTranslucentActivity;

public interface TestimonialTranslucentInjector {
    void injectTranslucentActivity(TestimonialTranslucentActivity testimonialTranslucentActivity);
}
