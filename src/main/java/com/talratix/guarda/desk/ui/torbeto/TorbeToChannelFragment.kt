/*
 * Shows an open desk chat channel from a layout-based Hilt fragment and keeps shared preference
 * flags in step with its visibility. onResume logs an analytics event, marks the channel open and
 * clears its pending notification flag, and onStop marks it closed again. After the view is
 * created, insets go to ChatFragmentHelper and channel URL updates go to
 * OpenChannelFragmentAction.
 */
package com.talratix.guarda.desk.ui.torbeto

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import com.talratix.guarda.R
import app.desk.chat.HiltTorbeToFragment
import app.desk.chat.OpenChannelFragmentAction
import extensions.orFalse
import app.chat.ChatFragmentHelper

class TorbeToChannelFragment : HiltTorbeToFragment(R.layout.fragment_open_channel) {

    private val viewModel: TorbeToChatViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        viewModel.quavoVikEvents.source.trackEvent("MA_on_call_open_conversation", "On-call")
        val memberPreferences = viewModel.appSharedPreferences
        // The flag is set here but cleared only in onStop, so it stays true while the fragment is
        // paused but still started.
        memberPreferences.isDeskChannelOpen = true
        memberPreferences.hasDeskChannelNotification = false
    }

    override fun onStop() {
        super.onStop()
        viewModel.appSharedPreferences.isDeskChannelOpen = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(view, ChatFragmentHelper())

        // getBoolean returns false for an absent key, and a null arguments bundle gives null,
        // which orFalse turns into a Boolean.
        val hasBackButton = arguments?.getBoolean("hasBackButton").orFalse()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even if the
        // fragment itself lives on.
        viewModel.channelUrl.observe(viewLifecycleOwner, OpenChannelFragmentAction(this, hasBackButton))
    }
}
