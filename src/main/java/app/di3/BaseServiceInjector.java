/*
 * Declares the inject methods a service component must implement: four services hand themselves to
 * these abstract methods, plus whatever LokiAudioPlayerInjector adds. As a ServiceComponent it
 * sits under Hilt's service scope. A concrete subclass supplies each body, filling the service's
 * injected fields before the service is used.
 */
package app.di3;

import app.loki.audio.LokiAudioPlayerInjector;
import com.talratix.guarda.loki.LokiAudioPlayerService;
import com.talratix.guarda.mind.session.logic.timer.TimerService;
import com.talratix.guarda.pushnotifications.service.MemberAppMessagingService;
import com.talratix.guarda.workout.logic.cardio.NordaLixTimerService;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ServiceComponent;

/**
 * Base of a service's component: the service injections that ServiceInjector performs.
 */
public abstract class BaseServiceInjector implements GeneratedComponent, ServiceComponent, LokiAudioPlayerInjector {
    public abstract void injectMessagingService(MemberAppMessagingService memberAppMessagingService);

    public abstract void injectLokiAudioPlayerService(LokiAudioPlayerService lokiAudioPlayerService);

    public abstract void injectTimerService(TimerService timerService);

    public abstract void injectNordaLixTimerService(NordaLixTimerService nordaLixTimerService);
}
