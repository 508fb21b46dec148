package biometric

import android.content.Context
import androidx.biometric.BiometricPrompt
import app.biometric.status.BiometricStatusChecker
import app.preferences2.MemberPreferences
import com.talratix.guarda.R

/**
 * What the insert-PIN screen needs to open the biometric prompt: whether the device can authenticate,
 * and the member's choice to log in with biometrics.
 */
class BiometricPromptDialogRequest(
    val biometricsChecker: BiometricStatusChecker,
    val preferences: MemberPreferences,
) {
    companion object {
        fun buildPromptInfo(context: Context): BiometricPrompt.PromptInfo =
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.biometric_prompt_title))
                .setNegativeButtonText(context.getString(R.string.biometric_prompt_use_pin))
                .setAllowedAuthenticators(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build()
    }
}
