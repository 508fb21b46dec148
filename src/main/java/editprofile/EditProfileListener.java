/*
 * Receives the edit profile activity; InjectableActivity calls it once when a context becomes
 * available.
 */
package editprofile;

import com.talratix.guarda.profile.ui.editprofile.EditProfileActivity;

public interface EditProfileListener {
    void onEditProfile(EditProfileActivity editProfileActivity);
}
