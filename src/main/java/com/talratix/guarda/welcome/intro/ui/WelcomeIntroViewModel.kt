/*
 * Builds the welcome intro screen state: three fixed feature cards for program, academy and chat
 * come from initialState, and the init block then copies the member's first name from preferences
 * into that state. The init step casts the current state to WelcomeIntroState, so it depends on
 * initialState returning that type.
 */
package com.talratix.guarda.welcome.intro.ui

import com.talratix.guarda.R
import d9.ListFactory
import uistate.UiState
import hg0.FeatureCard
import hg0.WelcomeIntroState
import base.BaseViewModel
import app.preferences2.MemberPreferences as AppSharedPreferences

class WelcomeIntroViewModel(
    private val appSharedPreferences: AppSharedPreferences,
) : BaseViewModel<UiState>() {
    override fun initialState(): UiState {
        // The cards appear in list order. Each pairs an illustration drawable with a title string
        // resource and a description string resource.
        return WelcomeIntroState(
            featureCards =
                ListFactory.of(
                    FeatureCard(
                        iconId = R.drawable.il_intro_program,
                        titleRes = R.string.program,
                        descriptionRes = R.string.program_description,
                    ),
                    FeatureCard(
                        iconId = R.drawable.il_intro_knowledge,
                        titleRes = R.string.academy_title,
                        descriptionRes = R.string.academy_description,
                    ),
                    FeatureCard(
                        iconId = R.drawable.il_intro_chat,
                        titleRes = R.string.copy_4736,
                        descriptionRes = R.string.chat_description,
                    ),
                ),
        )
    }

    init {
        // The user name is read from the shared preferences to fill in the intro state
        val userName = appSharedPreferences.memberFirstName

        // copy replaces only userName and keeps the feature cards built in initialState.
        updateState((state.value as WelcomeIntroState).copy(userName = userName))
    }
}
