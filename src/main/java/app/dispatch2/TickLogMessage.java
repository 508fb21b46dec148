/*
 * Builds, on invoke, a tick log text with the given percentage, the timer's elapsed time and
 * whether its clock is running. The timer is read from stateMachine when invoke runs, not when the
 * message is created.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.machine.RepsPerTimeStateMachine;
import pt.pelranor.algorithmsvision.utils.EventBasedSynchronousTimer;

public final class TickLogMessage implements Function0 {
    public final float percentage;
    public final RepsPerTimeStateMachine stateMachine;

    public TickLogMessage(float percentage, RepsPerTimeStateMachine stateMachine) {
        this.percentage = percentage;
        this.stateMachine = stateMachine;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("Tick received - percentage=");
        sb.append(this.percentage);
        sb.append(", elapsedTime=");
        EventBasedSynchronousTimer eventBasedSynchronousTimer = this.stateMachine.timer;
        // Elapsed time is the sum of pendingTicks and elapsedTicks, labelled as milliseconds; for
        // example, 40 pending and 960 elapsed print "1000ms".
        sb.append(eventBasedSynchronousTimer.pendingTicks + eventBasedSynchronousTimer.elapsedTicks);
        sb.append("ms, isRunning=");
        sb.append(eventBasedSynchronousTimer.clock.isRunning());
        return sb.toString();
    }
}
