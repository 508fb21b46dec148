/*
 * Creates a menstruation flow record builder from metadata, a time and an int flow value passed
 * through as given.
 */
package app.textfield.semantics;

import android.health.connect.datatypes.MenstruationFlowRecord;
import android.health.connect.datatypes.Metadata;

import java.time.Instant;

public final class MenstruationFlowFactory {

    public static MenstruationFlowRecord.Builder newMenstruationFlowBuilder(Metadata metadata, Instant time, int flow) {
        return new MenstruationFlowRecord.Builder(metadata, time, flow);
    }
}
