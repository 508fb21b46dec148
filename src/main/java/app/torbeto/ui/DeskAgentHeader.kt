package app.torbeto.ui

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import app.sendbird.TorbeToAgentInformation as DeskAgentInformation
import kotlinx.coroutines.flow.StateFlow

/**
 * The desk channel header's agent, drawn in the compose view DeskHeaderComponent puts in the UIKit's bar: her
 * picture and name once the ticket's agent is known, the hint to write before.
 */
@Composable
internal fun DeskAgentHeader(agentInformation: StateFlow<DeskAgentInformation>, headerView: View) {
    val agent by agentInformation.collectAsState()
    AgentProfileSection(
        avatarSize = 36.dp,
        isSelected = agent.name != null,
        agentInformation = agent,
        descriptionText = "",
    )
}
