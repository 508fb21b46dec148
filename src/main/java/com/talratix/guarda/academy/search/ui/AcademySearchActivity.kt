/*
 * Hosts the academy search navigation flow in one activity. The layout is inflated lazily and
 * checked for its nav host container. onCreate sets that layout as the content, then passes the
 * search graph and its start destination to the base class's navigation setup, which uses the host
 * ID from getNavHostId. The enter and exit animations both reuse the pop resources of the same
 * slide transition.
 */
package com.talratix.guarda.academy.search.ui

import academy.search.ui.AcademySearchComponentActivity
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import views.FrameLayoutHolder
import com.talratix.guarda.R
import app.navigation18.IntPair
import app.navigation18.PageTransition

internal class AcademySearchActivity : AcademySearchComponentActivity() {
    /**
     * Built without locking, so it is only safe to touch from the main thread, as onCreate does.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_academy_search, null, false)
        // The layout is unusable without its navigation host container
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.activation_search_nav_host) == null) {
            val resourceName = view.resources.getResourceName(R.id.activation_search_nav_host)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        FrameLayoutHolder(view as FrameLayout)
    }

    override fun getNavHostId(): Int = R.id.activation_search_nav_host

    override val enterAnimation: Int get() = PageTransition.SlideInFromRightFadedTransition.popEnterRes

    override val exitAnimation: Int get() = PageTransition.SlideInFromRightFadedTransition.popExitRes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nav host container exists in the window only after the content view is set, so this
        // call comes before setupNavigation.
        setContentView(binding.root)
        setupNavigation(graphResAndStartDest = IntPair(R.navigation.graph_academy_search, R.id.academy_search_destination))
    }
}
