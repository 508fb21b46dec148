/*
 * Gives a Service Hilt-style injection: get lazily builds a ServiceComponentManager under
 * double-checked locking and returns its generated component. onCreate casts that component to
 * LokiAudioPlayerInjector and injects the instance, which must be a LokiAudioPlayerService, before
 * it calls super.onCreate.
 */
package app.loki.audio;

import android.app.Service;

import com.talratix.guarda.loki.LokiAudioPlayerService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import app.core.providers.ValueProvider;

/**
 * Base Service
 */
public abstract class InjectableService extends Service implements ValueProvider {
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object get() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The flag limits injection to the first onCreate call on this instance.
        if (!injected) {
            injected = true;
            LokiAudioPlayerInjector injector = (LokiAudioPlayerInjector) this.get();
            injector.injectLokiAudioPlayerService((com.talratix.guarda.loki.LokiAudioPlayerService)this);
        }
        super.onCreate();
    }
}
