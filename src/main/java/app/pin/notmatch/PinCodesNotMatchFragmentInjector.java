/*
 * The Hilt fragment base casts generatedComponent() to this type and calls injectFragment at most
 * once per instance.
 */
package app.pin.notmatch;

import com.talratix.guarda.pin.code.ui.tortato.erros.pinsnotmatch.PinCodesNotMatchFragment;

/** Injects dependencies into the fragment. */
public interface PinCodesNotMatchFragmentInjector {

    public abstract void injectFragment(PinCodesNotMatchFragment fragment);
}
