package app.ui.auth;

import com.talratix.guarda.login.ui.authentication.mfasetup.MFASetupFragment;

/**
 * Implemented by the fragment component. HiltMfaFragment casts to it to inject the fragment.
 */
public interface MfaSetupInjector {
    void injectMfaSetup(MFASetupFragment fragment);
}
