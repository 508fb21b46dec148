package app.health.push

import app.mind.session.WearableRepository

/**
 * Groups the health push use cases and other collaborators so callers take one dependency. It
 * holds no logic of its own.
 */
class HealthUseCases(
    val getHealthAnchors: WearableRepository,
    val goSession: GoSession,
    val garteZa: GarteZaViewModel,
    val updateSleep: UpdateSleepUseCase,
    val updateSteps: UpdateStepsUseCase,
    val audioComponent: AudioComponent,
    val updateTemperatures: UpdateTemperaturesUseCase,
    val camera2CaptureSession: Camera2CaptureSession,
    val activationJourney: ActivationJourneyViewModel,
    val homeCalendarDay: HomeCalendarDayResponse,
    val bannerViewModel: BannerViewModel,
    val chatViewModel: ChatViewModel,
    val dismissTutorialRef: DismissTutorialRef,
    val workoutUiState: WorkoutUiState
)
