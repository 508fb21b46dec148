package com.talratix.guarda.pin.code.ui.insertpin

import activitynavigation.setUpNavGraph
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import databinding.InsertPinCodeBinding
import insertpincode.InsertPinCodeBaseActivity
import kotlinx.serialization.json.Json
import navargs.fromNavArgument
import navargs.toJsonString
import navigation.NavGraphSpec
import app.navigation18.PageTransition
import views.ViewLookup
import kotlin.LazyThreadSafetyMode

class InsertPinCodeActivity : InsertPinCodeBaseActivity() {

    /**
     * NONE is enough because the binding is only read from onCreate on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(2131558431, null, false)
        // Fails fast if the layout lacks the fragment container that containerId and the nav graph
        // rely on.
        if (ViewLookup.findChildView<FragmentContainerView>(2131362271, view) == null) {
            val resourceName = view.resources.getResourceName(2131362271)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        InsertPinCodeBinding(view as ConstraintLayout)
    }

    override val containerId: Int = 2131362271
    override val themeResId: Int = PageTransition.SlideInFromRightFadedTransition.popEnterRes
    override val themeOverlayResId: Int = PageTransition.SlideInFromRightFadedTransition.popExitRes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before setUpNavGraph so the container exists.
        setContentView(binding.root)
        // A missing extra yields null, which is still passed on under the same argument key.
        val pinCodeCameFromAction = intent.extras?.getString("pinCodeCameFromAction")
            ?.let { Json.decodeFromString<PinCodeCameFromAction>(toJsonString(fromNavArgument(it))) }
        setUpNavGraph(
            navGraph = NavGraphSpec(2131755022, 2131362455),
            arguments = bundleOf("pinCodeCameFromAction" to pinCodeCameFromAction),
        )
    }
}
