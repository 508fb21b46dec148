/*
 * Hosts the PIN entry flow. It inflates a layout, checks that the fragment container is present,
 * and reads from the intent where the flow was opened from. It then passes that origin, the
 * navigation graph and the start destination to the base activity's navigation setup.
 */
package com.talratix.guarda.pin.code.ui.insertpin

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import databinding.InsertPinCodeBinding
import insertpincode.InsertPinCodeBaseActivity
import kotlinx.serialization.json.Json
import app.navigation18.IntPair
import app.pair.base64Decode
import app.pair.urlDecode
import com.talratix.guarda.R
import app.navigation18.PageTransition
import androidx.viewbinding.ViewBindings
import kotlin.LazyThreadSafetyMode

class InsertPinCodeActivity : InsertPinCodeBaseActivity() {

    /**
     * Inflated once, on first access. NONE skips locking, which fits because the binding is read
     * only from onCreate on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.insert_pin_code, null, false)
        // Fails at creation with the resource name if the layout lacks this view. The same ID is
        // returned as containerId below.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, 2131362271) == null) {
            val resourceName = view.resources.getResourceName(2131362271)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        InsertPinCodeBinding(view as ConstraintLayout)
    }

    override val containerId: Int = 2131362271
    /**
     * Both overrides take the pop resources of the slide-in transition, not its forward ones.
     */
    override val enterThemeResId: Int = PageTransition.SlideInFromRightFadedTransition.popEnterRes
    override val themeOverlayResId: Int = PageTransition.SlideInFromRightFadedTransition.popExitRes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The extra is expected as Base64 of a URL-encoded JSON string, so it is undone in
        // reverse: Base64, then URL decoding, then JSON. A missing extra leaves the value null,
        // and null is still put in the bundle.
        val pinCodeCameFromAction = intent.extras?.getString("pinCodeCameFromAction")
            ?.let { Json.decodeFromString<PinCodeCameFromAction>(it.base64Decode().urlDecode()) }
        // The origin travels in the savedInstanceState argument, built here, rather than in the
        // activity's own saved state.
        setupNavigation(
            graphResAndStartDest = IntPair(R.navigation.insert_pin_code_navigation, 2131362455),
            savedInstanceState = bundleOf("pinCodeCameFromAction" to pinCodeCameFromAction),
        )
    }
}
