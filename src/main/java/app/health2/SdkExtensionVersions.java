package app.health2;

import android.os.ext.SdkExtensions;

/**
 * Helper for android.os.ext.SdkExtensions.
 */
public final class SdkExtensionVersions {

    // Extension version available for API level 34.
    public static int getSdkExtensionVersion() {
        // The argument 34 is the SDK level whose extension version is queried.
        return SdkExtensions.getExtensionVersion(34);
    }
}
