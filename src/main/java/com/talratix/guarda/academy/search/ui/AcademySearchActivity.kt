package com.talratix.guarda.academy.search.ui

import app.ui.base.BaseActivity
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import views.FrameLayoutHolder
import com.talratix.guarda.R
import navhost.toNavHost
import navigation.NavHostConfig
import app.navigation18.PageTransition
import views.ViewLookup

internal class AcademySearchActivity : BaseActivity() {
    /**
     * Built on first access, which is setContentView in onCreate. No locking is used because that
     * runs on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(2131558428, null, false)
        // The layout is unusable without its navigation host container
        if (ViewLookup.findChildViewById<FragmentContainerView>(R.id.activation_search_nav_host, view) == null) {
            // The error names the resource rather than the raw integer id, so a missing host
            // container is easy to identify.
            val resourceName = view.resources.getResourceName(R.id.activation_search_nav_host)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        FrameLayoutHolder(view as FrameLayout)
    }

    override fun getNavHostId(): Int = R.id.activation_search_nav_host

    /**
     * Enter and exit both use the pop resources of the same transition.
     */
    override fun getEnterAnimation(): Int = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    override fun getExitAnimation(): Int = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs after setContentView so the host container already exists in the content view.
        toNavHost(navHostConfig = NavHostConfig(2131755009, 2131361831))
    }
}
