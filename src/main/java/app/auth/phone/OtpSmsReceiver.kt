/*
 * Turns SMS Retriever broadcasts into one-time-code consent prompts. Each broadcast is checked for
 * the retrieved action, and its Status is read from the extras. On API 33 and up a helper reads
 * it; on older versions the deprecated getParcelable does. On success the consent intent is
 * launched through the listener's fragment, and requestSmsConsent is then called. Timeout and
 * error only log and call requestSmsConsent.
 */
package app.auth.phone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.talratix.guarda.login.ui.authentication.insertotp.InsertOTPFragment
import app.chipper2.EventLogger

internal class OtpSmsReceiver(
    private val listener: InsertOTPFragment.OtpListener,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action != SmsRetriever.SMS_RETRIEVED_ACTION) return

        val extras = intent.extras ?: return
        // The trailing elvis return covers both branches, so a missing status ends handling
        // without any log, while a thrown exception logs a warning first.
        val status: Status =
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    StatusExtractor.getStatus(extras)
                } else {
                    @Suppress("DEPRECATION")
                    extras.getParcelable<Status>(SmsRetriever.EXTRA_STATUS)
                } ?: return
            } catch (e: Exception) {
                EventLogger.DEBUG_LOGGER.warn("OTPCodeBroadcastReceiver: Failed while retrieving status from SmsRetriever")
                return
            }

        // Status codes other than these three fall through with no action.
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val consentIntent: Intent? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ConsentIntentExtractor.getConsentIntent(extras)
                    } else {
                        @Suppress("DEPRECATION")
                        extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                    }

                // On success with no consent intent in the extras, nothing happens: nothing is
                // logged and requestSmsConsent is not called.
                if (consentIntent != null) {
                    // The launch comes before requestSmsConsent, and both reach through
                    // listener.fragment, so that fragment and its launcher must exist when the
                    // broadcast arrives.
                    listener.fragment.activityResultLauncher.launch(consentIntent)
                    listener.fragment.requestSmsConsent()
                }
            }
            CommonStatusCodes.TIMEOUT -> {
                EventLogger.DEBUG_LOGGER.debug("OTPCodeBroadcastReceiver onTimeout()")
                listener.fragment.requestSmsConsent()
            }
            CommonStatusCodes.ERROR -> {
                EventLogger.DEBUG_LOGGER.debug("OTPCodeBroadcastReceiver onFailure()")
                listener.fragment.requestSmsConsent()
            }
        }
    }
}
