/*
 * Member-injection entry for TestimonialActivity, reached through the activity's generated
 * component.
 */
package app.testimonial.form;

import com.talratix.guarda.testimonial.ui.TestimonialActivity;

public interface TestimonialInjector {
    void injectTestimonialActivity(
            TestimonialActivity testimonialActivity);

}
