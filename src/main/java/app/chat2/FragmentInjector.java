/*
 * Declares the single call a component uses to inject a ChatFragment2 instance.
 */
package app.chat2;

public interface FragmentInjector {
    void injectFragment(ChatFragment2 injectedFragment);
}
