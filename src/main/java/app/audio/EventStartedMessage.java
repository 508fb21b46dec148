/*
 * Builds, only when invoked, a one-line message about an event-started notice from the event id,
 * the pending audio event's tag and four timings. The round-trip time is always present as a
 * millisecond count. The network, agent and queue timings may each be null. Three helpers assemble
 * the text in turn: MessageBuilders.start opens a StringBuilder,
 * ChatNotificationProvider.appendAll adds the middle pieces and MessageEnds.finish closes it and
 * returns the result.
 */
package app.audio;

import app.chat.modules.ChatNotificationProvider;

import builders.MessageBuilders;

import com.talratix.audiomanager.AudioManager;

import events.EventStartedData;

import formatting.MessageEnds;

import kotlin.jvm.functions.Function0;
import kotlin.time.DurationUnit;

import oL.c_2;

public final class EventStartedMessage implements Function0 {
    public final AudioManager.PendingAudioEvent $audioInfo;
    public final c_2 $agentTime;
    public final EventStartedData $eventStarted;
    public final c_2 $networkTime;
    public final c_2 $queueTime;
    public final long $rttMs;

    public EventStartedMessage(EventStartedData data, AudioManager.PendingAudioEvent pendingAudioEvent, long rttMs, c_2 networkTime, c_2 agentTime, c_2 queueTime) {
        this.$eventStarted = data;
        this.$audioInfo = pendingAudioEvent;
        this.$rttMs = rttMs;
        this.$networkTime = networkTime;
        this.$agentTime = agentTime;
        this.$queueTime = queueTime;
    }

    @Override
    public final Object invoke() {
        String eventId = this.$eventStarted.eventId;
        String eventTag = this.$audioInfo.eventTag;
        long rttMs = this.$rttMs;
        DurationUnit unit = DurationUnit.MILLISECONDS;
        // Every timing is formatted through c_2.l with DurationUnit.MILLISECONDS, so all four use
        // the same unit.
        String rttDurationString = c_2.l(rttMs, unit);
        c_2 networkTime = this.$networkTime;
        // A missing network timing gives a null string instead of a formatted one, so the message
        // can still be built when that value was not supplied; the agent and queue timings below
        // follow the same rule.
        String networkDurationString = networkTime != null ? c_2.l(networkTime.a, unit) : null;
        c_2 agentTime = this.$agentTime;
        String agentDurationString = agentTime != null ? c_2.l(agentTime.a, unit) : null;
        c_2 queueTime = this.$queueTime;
        String queueDurationString = queueTime != null ? c_2.l(queueTime.a, unit) : null;
        // The order of arguments across the three helpers sets the text order: eventId, eventTag,
        // rtt, network, agent, then queue in parentheses.
        StringBuilder sb = MessageBuilders.start("EventStarted received: eventId=", eventId, ", eventTag=", eventTag, ", rtt=");
        ChatNotificationProvider.appendAll(sb, rttDurationString, ", network=", networkDurationString, ", agent=");
        return MessageEnds.finish(sb, agentDurationString, " (queue=", queueDurationString, ")");
    }
}
