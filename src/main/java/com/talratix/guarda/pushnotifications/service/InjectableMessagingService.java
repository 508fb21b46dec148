/*
 * Gives a FirebaseMessagingService subclass Hilt field injection. componentManager() creates a
 * single ServiceComponentManager on first use, and generatedComponent() returns that manager's
 * component. onCreate casts the component to BaseServiceInjector and injects the service before
 * FirebaseMessagingService's own onCreate runs.
 */
package com.talratix.guarda.pushnotifications.service;

import app.di3.BaseServiceInjector;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of the messaging service, as Hilt makes one for an entry-point service: the service's
 * fields are injected from its component once, before FirebaseMessagingService's onCreate.
 */
public abstract class InjectableMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    /**
     * volatile lets the unlocked first check see a fully built manager that another thread wrote.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock, so two threads that both saw null still create one
                // manager between them.
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            // Set before injecting, so a second onCreate on the same instance does not inject
            // again. The cast to MemberAppMessagingService throws ClassCastException for any other
            // subclass.
            injected = true;
            ((BaseServiceInjector) generatedComponent()).injectMessagingService((MemberAppMessagingService) this);
        }
        // Injection comes first so the subclass's fields are set before the superclass's onCreate
        // and anything it triggers.
        super.onCreate();
    }
}
