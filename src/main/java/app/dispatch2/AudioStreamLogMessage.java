/*
 * Builds a log text only when invoked, chosen by type: 0 reports an available visual cue engine
 * for value, and any other type reports an audio stream start tagged with value.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

public final class AudioStreamLogMessage implements Function0 {

    public final int type;
    public final String value;

    public AudioStreamLogMessage(String value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int type = this.type;
        String value = this.value;
        switch (type) {
            case 0:
                return "Visual cue engine available for IP visual cue with ID: " + value;
            // Negative and out-of-range types also land here.
            default:
                return "onAudioStreamStarted tag=" + value;
        }
    }
}
