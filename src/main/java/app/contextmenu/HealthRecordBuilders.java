/*
 * Static helpers around Android platform calls. One sets the pending-intent background activity
 * start mode of an ActivityOptions to 1 and returns the setter's result. The other two create
 * Health Connect builders, one for a Device and one for a SexualActivityRecord.
 */
package app.contextmenu;

import android.app.ActivityOptions;
import android.health.connect.datatypes.Device;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.SexualActivityRecord;

import java.time.Instant;

public final class HealthRecordBuilders {
    public static ActivityOptions allowBackgroundActivityStart(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static Device.Builder newDeviceBuilder() {
        return new Device.Builder();
    }

    /**
     * Arguments go unchanged to the SexualActivityRecord.Builder constructor, so they must meet
     * the platform's rules for that record.
     */
    public static SexualActivityRecord.Builder newActivityRecordBuilder(
            Metadata metadata, Instant time, int protectionUsed) {
        return new SexualActivityRecord.Builder(metadata, time, protectionUsed);
    }
}
