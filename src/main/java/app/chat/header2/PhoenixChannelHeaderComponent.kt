/*
 * Replaces the stock channel header's profile, title and description with a Compose view built
 * from this component. Creating the view inflates the base header and hides those default pieces
 * and the two side buttons. Then, when their container is a ConstraintLayout, it adds the Compose
 * view and rewires the constraints so that view sits between the left button and the title panel.
 */
package app.chat.header2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sendbird.uikit.R
import com.sendbird.uikit.modules.components.ChannelHeaderComponent

/**
 * The constructor values are not read in this file; the whole component is handed to the Compose
 * content instead.
 */
class PhoenixChannelHeaderComponent(
    val title: String,
    val therapistFirstName: String,
    val profilePicture: String,
    val description: String?,
    val showActions: Boolean,
) : ChannelHeaderComponent() {

    override fun onCreateView(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup,
        args: Bundle?
    ): View {
        // The base class inflates the stock header, and every lookup below uses its ids; the !!
        // throws if one of them is absent.
        val view: View = super.onCreateView(context, inflater, parent, args)

        // Hide the default profile, title and description views of the Sendbird header.
        val profileView = view.findViewById<ViewGroup>(R.id.profileView)!!
        profileView.visibility = View.GONE
        val titleView = view.findViewById<TextView>(R.id.title)!!
        titleView.visibility = View.GONE
        val descriptionView = view.findViewById<TextView>(R.id.description)!!
        descriptionView.visibility = View.GONE

        val profileParent: ViewParent = profileView.parent
        // If the container is not a ConstraintLayout, the stock views stay hidden and no Compose
        // header is added.
        if (profileParent is ConstraintLayout) {
            val leftButton = profileParent.findViewById<ImageButton>(R.id.leftButton)!!
            leftButton.visibility = View.GONE
            val rightButton = profileParent.findViewById<ImageButton>(R.id.rightButton)!!
            rightButton.visibility = View.GONE

            val leftButtonParams = leftButton.layoutParams as ConstraintLayout.LayoutParams
            val titlePanel = profileParent.findViewById<LinearLayout>(R.id.titlePanel)!!
            val titlePanelParams = titlePanel.layoutParams as ConstraintLayout.LayoutParams

            val avatarSize = profileParent.context.resources.getDimensionPixelSize(R.dimen.sb_size_34)
            val composeView = ComposeView(profileParent.context)
            // A generated id is needed because the constraints below refer to this view by id.
            composeView.id = View.generateViewId()
            composeView.setContent {
                PhoenixChannelHeaderContent(composeView, avatarSize, this@PhoenixChannelHeaderComponent)
            }
            // Adding the view first gives it default layout params from the parent; before that,
            // layoutParams is null and the cast would fail.
            profileParent.addView(composeView)
            val composeParams = composeView.layoutParams as ConstraintLayout.LayoutParams

            // Place the Compose header between the left button and the title panel.
            leftButtonParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            // The left button and the Compose view now point at each other, which forms a
            // horizontal chain.
            leftButtonParams.endToStart = composeView.id
            composeParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            composeParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            composeParams.startToEnd = leftButton.id
            composeParams.endToStart = titlePanel.id
            titlePanelParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            titlePanelParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            titlePanelParams.startToEnd = composeView.id
        }
        return view
    }
}
