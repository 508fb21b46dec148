/*
 * Hosts the navigation graph for defining a PIN. It reads an optional "pinCodeCameFromAction"
 * extra and turns it back into a PinCodeCameFromAction: Base64 decode, then URL decode, then JSON
 * decode. The result goes to setupNavigation under the same key, with the graph and start
 * destination given as a pair.
 */
package com.talratix.guarda.pin.code.ui.tortato

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import app.navigation18.IntPair
import app.navigation18.PageTransition
import app.pair.base64Decode
import app.pair.urlDecode
import com.talratix.guarda.pin.code.R
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import databinding.ActivityDefinePinCodeBinding
import kotlinx.serialization.json.Json
import tortato.TortaToCodeActivityBase

internal class TortaToCodeActivity : TortaToCodeActivityBase() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched from the main
     * thread, as onCreate does.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityDefinePinCodeBinding.inflate(layoutInflater) }

    private val navHostId = R.id.define_nav_host_container

    @IdRes
    override fun getNavHostId(): Int = navHostId

    /**
     * Both animations use the pop variants of the same slide-in-from-right transition.
     */
    override val exitAnimation: Int get() = PageTransition.SlideInFromRightFadedTransition.popExitRes

    override val enterAnimation: Int get() = PageTransition.SlideInFromRightFadedTransition.popEnterRes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before setupNavigation, so the view hierarchy exists by the time
        // navigation is configured.
        setContentView(binding.root)
        // When the intent has no extras, an empty bundle stands in, so getString yields null
        // rather than failing.
        val encodedAction = (intent.extras ?: Bundle(0)).getString("pinCodeCameFromAction")
        val action = if (encodedAction != null) {
            // The decoding order must mirror the encoding: Base64 first, then URL decoding, then
            // JSON. Text that is not valid JSON makes decodeFromString throw.
            Json.decodeFromString<PinCodeCameFromAction>(encodedAction.base64Decode().urlDecode())
        } else {
            null
        }
        // A missing action is still stored in the bundle under the key, with a null value.
        setupNavigation(
            graphResAndStartDest = IntPair(R.navigation.graph_pin_code_define, R.id.destination_pin_code_code_define),
            savedInstanceState = bundleOf("pinCodeCameFromAction" to action)
        )
    }
}
