package app.wear;

import com.talratix.guarda.notifications.logic.wearos.NotificationWearOSService;

/**
 * Injects dependencies into the WearOS notification service.
 */
public interface WearOsServiceInjector {
    /**
     * Called from WearOsListenerBase.onCreate once per service instance, before super.onCreate().
     */
    void injectService(NotificationWearOSService service);
}
