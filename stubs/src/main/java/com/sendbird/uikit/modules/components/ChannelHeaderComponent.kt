// Stand-in for the Sendbird UIKit (not served): the top bar of a channel screen, with the
// channel's name as its title and the back and menu buttons the params may hide.
package com.sendbird.uikit.modules.components

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sendbird.uikit.R

open class ChannelHeaderComponent {
    class Params {
        var useLeftButton = true
            private set
        var useRightButton = true
            private set

        fun setUseLeftButton(use: Boolean) {
            useLeftButton = use
        }

        fun setUseRightButton(use: Boolean) {
            useRightButton = use
        }
    }

    val params = Params()

    /** The bar once drawn; null before. */
    var rootView: View? = null
        private set

    private var title: TextView? = null

    open fun onCreateView(context: Context, inflater: LayoutInflater, parent: ViewGroup, args: Bundle?): View {
        val bar = ConstraintLayout(context)
        fun ConstraintLayout.LayoutParams.centered() = apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        val left = ImageButton(context).apply { id = R.id.leftButton; visibility = visible(params.useLeftButton) }
        bar.addView(left, ConstraintLayout.LayoutParams(wrap, wrap).centered().apply { startToStart = ConstraintLayout.LayoutParams.PARENT_ID })
        val profile = FrameLayout(context).apply { id = R.id.profileView }
        bar.addView(profile, ConstraintLayout.LayoutParams(wrap, wrap).centered().apply { startToEnd = R.id.leftButton })
        val panel = LinearLayout(context).apply {
            id = R.id.titlePanel
            orientation = LinearLayout.VERTICAL
            title = TextView(context).apply { id = R.id.title }
            addView(title)
            addView(TextView(context).apply { id = R.id.description; visibility = View.GONE })
        }
        bar.addView(panel, ConstraintLayout.LayoutParams(0, wrap).centered().apply {
            startToEnd = R.id.profileView
            endToStart = R.id.rightButton
        })
        val right = ImageButton(context).apply { id = R.id.rightButton; visibility = visible(params.useRightButton) }
        bar.addView(right, ConstraintLayout.LayoutParams(wrap, wrap).centered().apply { endToEnd = ConstraintLayout.LayoutParams.PARENT_ID })
        // The elevation line: the bar's width, one pixel high at its bottom (an unconstrained 0x0 would
        // stretch the bar over the whole screen).
        bar.addView(View(context).apply { id = R.id.elevationView }, ConstraintLayout.LayoutParams(0, 1).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        })
        rootView = bar
        return bar
    }

    /** Shows the channel's name. */
    fun notifyChannelChanged(name: String) {
        title?.text = name
    }

    private fun visible(shown: Boolean) = if (shown) View.VISIBLE else View.GONE
}
