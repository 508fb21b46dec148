/*
 * Static wrappers: one sets a BaseComposeActivity's transition animations with a fixed first
 * argument of 1; the other sets the zone offset on a sexual activity record builder.
 */
package app.textfield.semantics;

import android.health.connect.datatypes.SexualActivityRecord;

import java.time.ZoneOffset;

import app.ui.base.BaseComposeActivity;

public final class ActivityTransitionHelper {

    public static void overrideActivityTransitionEnter(BaseComposeActivity activity, int enterAnim, int exitAnim) {
        activity.overrideActivityTransition(1, enterAnim, exitAnim);
    }

    public static void applySexualActivityZoneOffset(SexualActivityRecord.Builder builder, ZoneOffset offset) {
        builder.setZoneOffset(offset);
    }
}
