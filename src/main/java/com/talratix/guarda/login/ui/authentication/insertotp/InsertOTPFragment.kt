/*
 * Lets the user enter a code, which can also be filled in from an incoming SMS after the user
 * consents. onCreate registers one result launcher whose callback passes every result to both
 * handleActivityResult (result code 1000, with a keyboard flag and JSON info) and
 * onSmsConsentResult (RESULT_OK, with the SMS). It then starts the consent request and registers
 * the SMS broadcast receiver, which onDestroy unregisters. The composed screen and observeState
 * share one fragment-scoped view model.
 */
package com.talratix.guarda.login.ui.authentication.insertotp

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import authentication.BaseInsertOtpFragment
import app.authentication2.InsertOtpScreen
import app.authentication2.InsertOtpViewModel
import app.textfield.withText
import authentication.mfaScreenClosedCoroutine
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.ext.fromJson
import kotlinx.coroutines.launch
import mfa.setup.MfaInfo
import app.auth.phone.OtpSmsReceiver
import androidx.compose.foundation.layout.systemBarsPadding

class InsertOTPFragment : BaseInsertOtpFragment() {

    private val viewModel: InsertOtpViewModel by viewModels()

    /**
     * The receiver is built with the fragment, so it exists before onCreate registers it and is
     * the same object that onDestroy unregisters.
     */
    private val smsReceiver = OtpSmsReceiver(OtpListener(this))

    /**
     * Set in onCreate before super.onCreate; reading it earlier throws, because it is lateinit.
     */
    internal lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    internal fun requestSmsConsent() {
        val client = SmsRetriever.getClient(requireActivity())
        // A null sender lets the consent prompt be offered for a message from any number.
        client.startSmsUserConsent(null)
    }

    /**
     * Acts only on result code 1000 with extras; any other code, or a result without extras,
     * leaves the model untouched.
     */
    override fun handleActivityResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == 1000) {
            val extras = activityResult.data?.extras ?: return
            // getBoolean returns false when the key is missing, so a missing flag also launches
            // the closed-screen coroutine below.
            val wasKeyboardVisible = extras.getBoolean("wasKeyboardVisible")
            val mfaInfoString = extras.getString("mfaInfo")
            // A missing mfaInfo string yields null, which skips the timer reset below.
            val miInfo = if (mfaInfoString != null) fromJson(MfaInfo::class.java, mfaInfoString)
            else null

            if (!wasKeyboardVisible) {
                viewModel.viewModelScope.launch { viewModel.mfaScreenClosedCoroutine() }
            }
            miInfo?.let {
                viewModel.mfaInfo = miInfo
                // The current timer is stopped first, then the resend timer is started again with
                // the new info already in place.
                viewModel.onTimerStopped()
                viewModel.startResendTimer()
                miInfo
            }
        }
    }

    /**
     * The answer of the SMS consent that the launcher started (the case of the R8-merged ResultAdapter, moved out):
     * the code goes into the code field as a typed one does.
     */
    internal fun onSmsConsentResult(activityResult: ActivityResult) {
        // -1 is Activity.RESULT_OK
        if (activityResult.resultCode == -1) {
            val data: Intent? = activityResult.data
            if (data != null) {
                val message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                var result = ""
                // The code is the first word of the SMS, without dots
                val cleaned = (message ?: "").split(" ").firstOrNull()?.replace(".", "")
                // Example: "4821. is your code" splits to "4821." and becomes "4821"; a null
                // message becomes "", which the empty check below rejects.
                if (cleaned != null) {
                    result = cleaned
                }
                // A first word such as "G-4821" fails isDigitsOnly, so only an all-digit word
                // reaches the field.
                if (result.isNotEmpty() && TextUtils.isDigitsOnly(result)) {
                    viewModel.updateState { copy(otpCode = otpCode.withText(result), isOtpCodeExpired = false) }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, since result callers must be registered before the
        // fragment reaches STARTED.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Every result reaches both handlers; because their result codes differ (1000 and
                // -1), at most one of them acts on it.
                handleActivityResult(it)
                onSmsConsentResult(it)
            }

        super.onCreate(savedInstanceState)

        requestSmsConsent()
        // Exported because the broadcast comes from Google Play services, outside the app; the
        // permission argument accepts only senders that hold SmsRetriever.SEND_PERMISSION.
        ContextCompat.registerReceiver(
            requireContext(),
            smsReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    @Composable
    override fun Content() {
        // systemBarsPadding keeps the content clear of the status and navigation bars.
        InsertOtpScreen(
            modifier = Modifier.systemBarsPadding(),
            viewModel = viewModel
        )
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; the timer is stopped here even on configuration
        // changes where the view model itself survives.
        requireContext().unregisterReceiver(smsReceiver)
        viewModel.onTimerStopped()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(viewModel)
    }

    /** Hands the SMS receiver this fragment, whose consent request and launcher it uses. */
    internal class OtpListener(val fragment: InsertOTPFragment)
}
