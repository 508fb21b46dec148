/*
 * Listener contract with one no-argument onEvent method that returns nothing.
 */
package app.callbacks5;

public interface Callback {
    void onEvent();
}
