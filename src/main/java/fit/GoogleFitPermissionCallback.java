/*
 * Lets InjectedActivity hand its GoogleFitPermissionActivity to the generated component.
 */
package fit;

import com.talratix.guarda.health.ui.GoogleFitPermissionActivity;

public interface GoogleFitPermissionCallback {
    void onGoogleFitPermission(GoogleFitPermissionActivity googleFitPermissionActivity);
}
