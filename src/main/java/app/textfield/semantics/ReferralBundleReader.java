/*
 * Reads the referralProgram parcelable from a bundle, typed as ReferralProgram but returned as
 * Object.
 */
package app.textfield.semantics;

import android.os.Bundle;

import app.profile.ReferralProgram;

public final class ReferralBundleReader {

    public static Object getReferralProgram(Bundle bundle) {
        return bundle.getParcelable("referralProgram", ReferralProgram.class);
    }

}
