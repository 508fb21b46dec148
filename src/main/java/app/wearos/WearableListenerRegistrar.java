package app.wearos;

import com.talratix.guarda.bridge.wearos.WelreRelListener;

/**
 * This interface defines the contract for a Wear OS data layer listener registrar.
 */
public interface WearableListenerRegistrar {

    /**
     * Registers a listener for Wear OS data layer events.
     *
     * @param listener the listener instance.
     */
    void registerListener(WelreRelListener listener);
}
