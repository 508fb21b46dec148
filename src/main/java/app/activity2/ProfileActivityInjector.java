/*
 * Contract that ActivityComponentListener uses to inject a ProfileActivity.
 */
package app.activity2;

import com.talratix.guarda.profile.ui.profile.ProfileActivity;

public interface ProfileActivityInjector {
    void injectProfileActivity(ProfileActivity profileActivity);
}
