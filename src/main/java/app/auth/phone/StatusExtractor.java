/*
 * Returns the Play services Status a Bundle holds under the phone EXTRA_STATUS key, or null.
 */
package app.auth.phone;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;

public final class StatusExtractor {
    public static Status getStatus(Bundle bundle) {
        return bundle.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status.class);
    }
}
