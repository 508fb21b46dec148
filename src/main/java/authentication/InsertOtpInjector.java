package authentication;

import com.talratix.guarda.login.ui.authentication.insertotp.InsertOTPFragment;

/**
 * Implemented by the fragment component. BaseInsertOtpFragment casts to it to inject the fragment.
 */
public interface InsertOtpInjector {
    void injectInsertOtp(InsertOTPFragment fragment);
}
