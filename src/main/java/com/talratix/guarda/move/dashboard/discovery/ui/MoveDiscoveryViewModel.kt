/*
 * Builds the move discovery screen state by merging wearable sync state, the wearable's serial
 * number, preference flags and a one-shot discovery event into one MoveDiscoveryState. Each source
 * runs in its own viewModelScope coroutine started in init, and each writes by copying state.value
 * and passing the copy to updateState. onCreate marks the screen displayed, loads discovery data
 * for the stored IMEI and emits into refreshChannel, which init hands to h2_2.h along with a
 * refreshMoveDiscovery call. Navigation leaves as deep-link events through sendEvent.
 */
package com.talratix.guarda.move.dashboard.discovery.ui

import analytics.AnalyticsRepository
import androidx.camera.camera2.internal.h2_2
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talratix.guarda.R
import deeplink.DeepLinkArguments
import discovery.MoveDiscoveryState
import discovery.loadMoveDiscovery
import discovery.refreshMoveDiscovery
import encoding.DeepLinkEncoder
import events.EventFactory
import flows.collectEach
import flows.whenTrue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.NavigationEvent
import navigation.NavigationStyle
import notifications.NotificationPermissions
import app.preferences2.MemberPreferences as AppSharedPreferences
import repository.MoveDiscoveryRepository
import serialization.BelreVelSerializer
import source.WearableStateSource
import status.SyncStatusProvider
import sync.WearableSyncOrchestrator
import tracking.MoveDiscoveryEvents
import usecase.GetWearableStateUseCase
import wearable.WearableEvents

class MoveDiscoveryViewModel(
	val notificationPermissions: NotificationPermissions,
	val moveDiscoveryRepository: MoveDiscoveryRepository,
	val appSharedPreferences: AppSharedPreferences,
	val wearableEvents: WearableEvents,
	val moveDiscoveryEvents: MoveDiscoveryEvents,
	val wearableSyncOrchestrator: WearableSyncOrchestrator,
	val getWearableStateUseCase: GetWearableStateUseCase,
	val wearableStateSource: WearableStateSource,
	val repository: AnalyticsRepository,
	val syncStatusProvider: SyncStatusProvider,
	val eventFactory: EventFactory,
) : BaseViewModel<MoveDiscoveryState>() {

	/**
	 * A replay of 1 keeps the latest request, so an emit made before a subscriber arrives is still
	 * delivered to that subscriber.
	 */
	val refreshChannel = MutableSharedFlow<Unit>(replay = 1)

	val infoBannerConfig = NavigationEvent.DeepLink(
		schemeResId = R.string.deeplink_scheme,
		hostResId = R.string.deeplink_host_move_wearable_info,
		themeType = NavigationStyle.Default,
	)

	init {

		viewModelScope.launch {
			// Each device emission also re-reads the notification permission, so a permission
			// change shows up with the next wearable update.
			wearableSyncOrchestrator.startSync()
			getWearableStateUseCase.wearableState
				.collect { deviceInfo ->
					updateState(
						state.value.copy(
							device = deviceInfo,
							hasNotificationPermission = notificationPermissions.isGranted(),
						)
					)
				}
		}

		viewModelScope.launch {
			val wearableStates = wearableStateSource.observe()
			collectEach(wearableStates) { wearable ->
				val serial: String? = wearable?.serialNumber
				// A null wearable or a null serial is stored as an empty string, so the state
				// never holds a null serial number.
				updateState(state.value.copy(serialNumber = serial ?: ""))
			}
		}

		viewModelScope.launch {
			val kitSyncFlow = h2_2.k(appSharedPreferences.isKitSyncFeatureEnabled)
			kitSyncFlow.collectLatest { isEnabled ->
				collectEnabledFlow(this@MoveDiscoveryViewModel) {
					updateState(state.value.copy(isKitSyncFeatureEnabled = isEnabled))
				}
			}
		}

		viewModelScope.launch {
			collectEnabledFlow(this@MoveDiscoveryViewModel) {
				// One-shot flag: cleared before the event is sent
				if (appSharedPreferences.isDiscoveryEventPending) {
					appSharedPreferences.isDiscoveryEventPending = false
					sendEvent(eventFactory.create(false))
				}
			}
		}

		viewModelScope.launch {
			h2_2.h(refreshChannel) { refreshMoveDiscovery(this@MoveDiscoveryViewModel) }
		}
	}

	override fun initialState() = MoveDiscoveryState(0)

	/**
	 * Does nothing while no belreVel is loaded; otherwise the value is serialized, encoded and
	 * passed as the deep link's parameters to the kit delivery details host.
	 */
	fun openBelreVelDetails() {
		val belreVel = state.value.belreVel
		if (belreVel != null) {
			val deepLinkPayload = DeepLinkEncoder.encode(BelreVelSerializer.serialize(belreVel))
			val event = NavigationEvent.DeepLink(
				schemeResId = R.string.deeplink_scheme,
				hostResId = R.string.deeplink_host_kit_delivery_details,
				parameters = DeepLinkArguments.of(deepLinkPayload),
				themeType = NavigationStyle.Default,
			)
			sendEvent(event)
		}
	}

	fun onCreate() {

		updateState(
			state.value.copy(
				displayViewModel = true,
			)
		)

		// The IMEI is read once, before the launch, so the load uses the value stored when
		// onCreate ran.
		val imei = appSharedPreferences.imei
		viewModelScope.launch {
			loadMoveDiscovery(this@MoveDiscoveryViewModel, imei)
		}

		viewModelScope.launch {
			refreshChannel.tryEmit(Unit)
		}
	}

	companion object {

		/**
		 * Passes the move discovery enabled preference through h2_2.k to h2_2.h, with action
		 * wrapped in whenTrue; both the kit sync collector and the pending-event collector in init
		 * go through here.
		 */
		private suspend fun collectEnabledFlow(vm: MoveDiscoveryViewModel, action: () -> Unit) {
			h2_2.h(h2_2.k(vm.appSharedPreferences.isMoveDiscoveryEnabled), whenTrue { action() })
		}

	}
}
