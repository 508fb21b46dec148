/*
 * Static helpers over unrelated builders: one turns on identity sharing in broadcast options and
 * returns the setter's result for chaining, one sets a metadata's last modified time, and one sets
 * a nutrition record's selenium mass.
 */
package app.textfield.semantics;

import android.app.BroadcastOptions;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;

public final class BroadcastShareSetter {

    public static BroadcastOptions enableShareIdentity(BroadcastOptions options) {
        return options.setShareIdentityEnabled(true);
    }

    public static void applyLastModifiedTime(Metadata.Builder builder, Instant time) {
        builder.setLastModifiedTime(time);
    }

    public static void applySelenium(NutritionRecord.Builder builder, Mass mass) {
        builder.setSelenium(mass);
    }
}
