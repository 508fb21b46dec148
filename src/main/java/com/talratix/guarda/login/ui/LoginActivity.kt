/*
 * On creation it first reads the saved navigation target from the view model's navigator and logs
 * one analytics event that matches that target. It then inflates the host layout and sets up the
 * toolbar with the login navigation graph. Next it pads the fragment container by the bottom
 * system bar inset and observes login events. The overrides at the bottom give the base login
 * activity its fixed container id and menu ids. Any login event and any showSnackbar call lead to
 * the same navigation, which carries the generic messaging error string.
 */
package com.talratix.guarda.login.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.talratix.guarda.R
import com.talratix.guarda.domain.chat.ChatService
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.HostViewBinding
import javax.inject.Inject
import login.BaseLoginActivity
import login.ui2.LoginViewModel
import app.navigation18.IntPair
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.navigation3.NavigationTarget
import kotlin.LazyThreadSafetyMode

/**
 * Hosts the login navigation flow and tracks the push notification that opened the app.
 */
@AndroidEntryPoint
class LoginActivity : BaseLoginActivity() {

	/**
	 * NONE skips locking, so this must be read from one thread only. The first access inflates the
	 * layout, which happens at binding.mainToolbar just before setContentView.
	 */
	private val binding: HostViewBinding by lazy(LazyThreadSafetyMode.NONE) { HostViewBinding.inflate(this.layoutInflater) }

	private val viewModel: LoginViewModel by viewModels()

	/**
	 * These ids never change after construction and are returned as they are by
	 * getFragmentContainerId and getMenuIds.
	 */
	private val fragmentContainerId: Int = R.id.loginContainer

	private val menuIds: List<Int> = listOf(
			R.id.menu_home,
			R.id.menu_hub,
			R.id.menu_chat,
			R.id.menu_move
		)


	/**
	 * Hilt fills this during super.onCreate, so it is ready when the toolbar arguments read
	 * callRefreshToken.
	 */
	@Inject
	lateinit var appSharedPreferences: AppSharedPreferences

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// loadState is called here and again in the ContentTarget branch, where the second result
		// is cast. Both calls must return a ContentTarget there, or the cast throws
		// ClassCastException.
		viewModel.navigator.loadState().let { navigation ->
			val eventTracker = viewModel.pushNotificationsEvents
			when (navigation) {
				NavigationTarget.EmptyTarget -> { /* nothing to track */ }

				is NavigationTarget.HomeTarget -> eventTracker.analytics.logEventWithDefaults(
					"MA_open_home_tab_push_notification".format(navigation.homeTab),
					"Mind Program"
				)

				is NavigationTarget.ContentTarget -> {
					val contentTarget = viewModel.navigator.loadState() as NavigationTarget.ContentTarget
					// Each content branch logs a video open. mediaId repeats the item's own id,
					// and mediaParentId is its parent: the series for episodes and shorts, the
					// story for stories.
					when (contentTarget) {
						is NavigationTarget.ContentTarget.AudioTarget -> {
							// Audio has no series, so seriesId is omitted and mediaParentId is
							// null.
							eventTracker.trackVideoOpen(
								episodeId = contentTarget.audioId,
								pendingActionTypeId = contentTarget.pendingActionTypeId,
								mediaId = contentTarget.audioId,
								mediaParentId = null,
								type = contentTarget.content.type
							)

						}
						is NavigationTarget.ContentTarget.EpisodeTarget -> {
							// Episodes pass seriesId twice, once as the series and once as the
							// media parent.
							eventTracker.trackVideoOpen(
								episodeId = contentTarget.episodeId,
								seriesId = contentTarget.seriesId,
								pendingActionTypeId = contentTarget.pendingActionTypeId,
								mediaId = contentTarget.episodeId,
								mediaParentId = contentTarget.seriesId,
								type = contentTarget.content.type
							)

						}
						is NavigationTarget.ContentTarget.ShortTarget -> {
							// Only this branch sets isShort = true; the other branches leave it
							// unset.
							eventTracker.trackVideoOpen(
								isShort = true,
								episodeId = contentTarget.shortId,
								seriesId = contentTarget.seriesId,
								pendingActionTypeId = contentTarget.pendingActionTypeId,
								mediaId = contentTarget.shortId,
								mediaParentId = contentTarget.seriesId,
								type = contentTarget.content.type
							)

						}
						is NavigationTarget.ContentTarget.StoryTarget -> {
							// Stories reuse the episode fields: shortId goes in as the episode and
							// media id, and storyId goes in as the series and parent.
							eventTracker.trackVideoOpen(
								episodeId = contentTarget.shortId,
								seriesId = contentTarget.storyId,
								pendingActionTypeId = contentTarget.pendingActionTypeId,
								mediaId = contentTarget.shortId,
								mediaParentId = contentTarget.storyId,
								type = contentTarget.content.type
							)

						}
						NavigationTarget.ContentTarget.InvalidTarget -> { /* no op */ }
					}
				}
				is NavigationTarget.ChatTarget -> eventTracker.trackChatOpen(ChatService.SENDBIRD)
				is NavigationTarget.SwordChatTarget -> eventTracker.trackChatOpen(ChatService.SWORD_CHAT)
				is NavigationTarget.DailyBadgesTarget -> eventTracker.analytics.logEventWithDefaults("MA_open_gamification_push_notification", "Gamification")
				is NavigationTarget.QuavoVikTarget -> eventTracker.analytics.logEventWithDefaults("MA_on_call_push_notification", "On-call")
				is NavigationTarget.AlsaRelTarget -> eventTracker.analytics.logEventWithDefaults("MA_push_finish_survey", "Finish survey")
				is NavigationTarget.HubTarget -> eventTracker.analytics.logEventWithDefaults("MA_push_hub", "Hub")
				is NavigationTarget.QuaviTixTarget -> eventTracker.analytics.logEventWithDefaults("MA_open_wizard_push_notification", "Welcome Wizard")
				is NavigationTarget.NpsTarget -> eventTracker.analytics.logEventWithDefaults("MA_push_nps_request", "NPS")
				is NavigationTarget.CysaRexTarget -> eventTracker.analytics.logEventWithDefaults("MA_push_on_call_feedback", "On-call")
				is NavigationTarget.ParseExceptionTarget -> eventTracker.analytics.logEventWithDefaults("MA_open_app_push_notification", "General")
				is NavigationTarget.PendingActionTarget -> eventTracker.analytics.logEventWithDefaults("MA_push_%s".format(navigation.type), "PendingAction")
				is NavigationTarget.PriroVelTarget -> eventTracker.analytics.logEventWithDefaults("MA_push_personal_goals", "Personal Goals")
				is NavigationTarget.ReferralsTarget -> eventTracker.analytics.logEventWithDefaults("MA_push_referrals", "Referrals")
				is NavigationTarget.RemindersTarget -> eventTracker.analytics.logEventWithDefaults("MA_reminders_open_notification", "Session Reminders")
				is NavigationTarget.SetRemindersTarget -> eventTracker.analytics.logEventWithDefaults("MA_push_set_reminders", "Session Reminders")
				is NavigationTarget.UpcomingSessionTarget -> eventTracker.analytics.logEventWithDefaults("MA_open_next_session_push_notification", "Session Details")
				is NavigationTarget.SyteNixTarget -> eventTracker.analytics.logEventWithDefaults("MA_push_weekly_report", "Weekly report")
				is NavigationTarget.MoveDailyStepsGoalAchieveTarget -> eventTracker.analytics.logEventWithDefaults("MA_pn_open_daily_steps_goal", "Push Notifications Revamp")
				is NavigationTarget.MoveWearableLowBatteryTarget -> eventTracker.analytics.logEventWithDefaults("MA_pn_open_wearable_low_battery", "Push Notifications Revamp")
				is NavigationTarget.MoveNewUnPlannedActivityTarget -> eventTracker.analytics.logEventWithDefaults("MA_pn_open_unplanned_activity_complete", "Push Notifications Revamp")
				else -> {}
			}
		}

		// Reading the toolbar here makes the lazy binding inflate before setContentView uses
		// binding.root.
		val toolbar = binding.mainToolbar

		// The content view is set before setupToolbar. The toolbar's arguments carry
		// callRefreshToken from preferences and show_reset_success_toast from the launching
		// intent, which is false when the extra is absent.
		setContentView(binding.root)

		//  Config the navigation and UI
		setupToolbar(
			toolbar = toolbar,
			rootMenuEntry = IntPair(R.navigation.login_navigation, R.id.menu_chat),
			args = bundleOf(
				"callRefreshToken" to appSharedPreferences.callRefreshToken,
				"show_reset_success_toast" to intent.getBooleanExtra("show_reset_success_toast", false)
			)
		)

		//  Apply window insets to the fragment container
		ViewCompat.setOnApplyWindowInsetsListener(binding.loginContainer) { view, insets ->
			val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
			// Only the bottom padding changes, so the container clears the bottom system bar while
			// its top and sides keep their layout values.
			view.updatePadding(bottom = systemBars.bottom)
			// The insets are returned unconsumed, so child views still receive them.
			insets
		}

		//  Start listening to the view model events
		viewModel.loginEvents.observe(this) {
			// The event's value is ignored. Every emission navigates with the generic messaging
			// error string, just as showSnackbar does.
			viewModel.navigateTo(NavDirection.NavigateToActivityDirection(R.string.messaging_error_generic))
		}
	}

	/**
	 * This is the id of the container that the login navigation fragments are placed in.
	 */
	override fun getFragmentContainerId(): Int {
		return fragmentContainerId
	}

	/**
	 * No snackbar is built here. The call issues the same navigation as a login event.
	 */
	override fun showSnackbar() {
		viewModel.navigateTo(NavDirection.NavigateToActivityDirection(R.string.messaging_error_generic))
	}

	/**
	 * The same four-item list is returned on each call. The rootMenuEntry passed to setupToolbar
	 * names menu_chat from this list.
	 */
	override fun getMenuIds(): List<Int> {
		return menuIds
	}

}
