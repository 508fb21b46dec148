/*
 * Returns the Intent a Bundle holds under the Play services phone consent key, or null.
 */
package app.auth.phone;

import android.content.Intent;
import android.os.Bundle;

public final class ConsentIntentExtractor {
    public static Intent getConsentIntent(Bundle bundle) {
        return bundle.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", Intent.class);
    }
}
