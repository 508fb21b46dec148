/*
 * Replaces the contents of the stock Sendbird channel header with a Compose-rendered agent header.
 * After the superclass inflates its view, the built-in profile view, title and description are
 * hidden. If their parent is a ConstraintLayout, a ComposeView running DeskAgentHeader on the
 * agent-information StateFlow is inserted and chained between the left button and the title panel.
 * With any other parent, the stock views stay hidden and nothing is added in their place.
 */
package app.torbeto.ui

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
import app.sendbird.TorbeToAgentInformation as DeskAgentInformation
import com.sendbird.uikit.R
import com.sendbird.uikit.modules.components.ChannelHeaderComponent
import kotlinx.coroutines.flow.StateFlow

internal class DeskHeaderComponent(
    private val torbeToAgentInformation: StateFlow<DeskAgentInformation>
) : ChannelHeaderComponent() {

    override fun onCreateView(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup,
        bundle: Bundle?
    ): View {
        val rootView: View = super.onCreateView(context, inflater, parent, bundle)
        // The non-null assertions make view creation throw if the inflated header layout lacks any
        // of these ids.
        val profileView = rootView.findViewById<ViewGroup>(R.id.profileView)!!
        profileView.visibility = View.GONE
        rootView.findViewById<TextView>(R.id.title)!!.visibility = View.GONE
        rootView.findViewById<TextView>(R.id.description)!!.visibility = View.GONE
        val viewParent: ViewParent = profileView.parent
        if (viewParent is ConstraintLayout) {
            val constraintLayout = viewParent
            val leftButton = constraintLayout.findViewById<ImageButton>(R.id.leftButton)!!
            val leftButtonParams = leftButton.layoutParams as ConstraintLayout.LayoutParams
            val title = constraintLayout.findViewById<LinearLayout>(R.id.titlePanel)!!
            val titleParams = title.layoutParams as ConstraintLayout.LayoutParams
            val composeView = ComposeView(constraintLayout.context)
            composeView.setContent { DeskAgentHeader(torbeToAgentInformation, composeView) }
            // The ComposeView needs a real id before the constraints below can reference it; a
            // view without an id cannot be used as a constraint anchor.
            composeView.id = View.generateViewId()
            // Adding the view first lets the ConstraintLayout give it default
            // ConstraintLayout.LayoutParams. Before this call its layoutParams would not exist for
            // the cast on the next line.
            constraintLayout.addView(composeView)
            val composeParams = composeView.layoutParams as ConstraintLayout.LayoutParams
            // Place the compose header between the left button and the title panel.
            leftButtonParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            // The chain runs left button, then compose header, then title panel, each end linked
            // to the next view's start. Both the compose view and the title are centred vertically
            // against the parent.
            leftButtonParams.endToStart = composeView.id
            composeParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            composeParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            composeParams.startToEnd = leftButton.id
            composeParams.endToStart = title.id
            titleParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            titleParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            titleParams.startToEnd = composeView.id
        }
        return rootView
    }
}
