/*
 * Sets the zone offset on a VO2 max record builder and a context on an audio track builder; the
 * first static method is empty.
 */
package app.textfield.semantics;

import android.content.Context;
import android.health.connect.datatypes.Vo2MaxRecord;
import android.media.AudioTrack;

import java.time.ZoneOffset;

public final class Vo2MaxZoneSetter {

    public static void noOp() {
    }

    public static void applyVo2MaxZoneOffset(Vo2MaxRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setZoneOffset(zoneOffset);
    }

    public static void applyAudioContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }
}
