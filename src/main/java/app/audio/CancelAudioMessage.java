/*
 * Builds, only when invoked, a message saying that a cancel-audio event arrived for the stored
 * trigger id and matched no feedback id.
 */
package app.audio;

import helpers.ComposeHashHelper;

import kotlin.jvm.functions.Function0;

public final class CancelAudioMessage implements Function0 {
    public final int $triggerId;

    public CancelAudioMessage(int triggerId) {
        this.$triggerId = triggerId;
    }

    @Override
    public final Object invoke() {
        return ComposeHashHelper.concat(this.$triggerId, "Received onCancelAudio for triggerID=", " with no matching feedbackID");
    }
}
