/*
 * Derives the track's pixel layout and the strength level scale from the track size and the view
 * model's level config. It stores them as the main game configs, then starts the game and signals
 * readiness with the sound setting. The configs are written before the state change.
 */
package game.viewmodel

import app.session.calibration.MainGameConfigs
import app.strength.StrengthLevel
import ReadyEvent
import com.talratix.guarda.game.ui.gameengine.state.GameState

/**
 * Sets up the game track layout and calculates configuration values
 */
suspend fun setupTrackLayout(
    thisArg: GameViewModel,
    topOffset: Int,
    trackHeight: Int,
    trackWidth: Int,
    streamingBarHeight: Int
) {
    val provider = thisArg.gameConfigsManager
    val minValidContractionRange: Int? = thisArg.levelConfig?.minValidContractionRange
    // Missing config values fall back to one level of one gram, which gives a single level at
    // position 1.0.
    val strengthMaxLevel: Int =
        thisArg.levelConfig?.strengthMaxLevel ?: 1
    val strengthIntervalGrams: Int =
        thisArg.levelConfig?.strengthIntervalGrams ?: 1

    // A 1000-high track with topOffset 100 gives an end point of 900 and a target point of 250.
    val contractionEndPoint = trackHeight - topOffset
    val contractionTargetPoint = trackHeight - (trackHeight * 0.75).toInt()
    // Relax points are placed at fixed tenths of the span between the contraction points
    val scaleSteps = 10f
    val contractionSpan = (contractionEndPoint - contractionTargetPoint).toFloat()
    // With that span of 650, relax end sits at 900 - 325 = 575 and relax target at 900 - 292 =
    // 608, since toInt truncates 292.5.
    val relaxEndPoint = contractionEndPoint - (5.0f / scaleSteps * contractionSpan).toInt()
    val relaxTargetPoint = contractionEndPoint - (4.5f / scaleSteps * contractionSpan).toInt()

    val maxStrengthGrams = strengthMaxLevel * strengthIntervalGrams
    // Each level's position is its share of the top level: max level 4 at 500 g gives 500 to 2000
    // g at 0.25, 0.5, 0.75 and 1.0.
    val strengthLevels = (1..strengthMaxLevel).map { level ->
        val gramValue = level * strengthIntervalGrams
        StrengthLevel(
            position = gramValue.toDouble() / maxStrengthGrams,
            levelNumber = level,
            levelGrams = gramValue
        )
    }

    // An unset minimum valid contraction range defaults to 100.
    provider.mainGameConfigs = MainGameConfigs(
        contractionEndPoint = contractionEndPoint,
        contractionTargetPoint = contractionTargetPoint,
        relaxEndPoint = relaxEndPoint,
        relaxTargetPoint = relaxTargetPoint,
        screenHeight = trackHeight,
        streamingBarHeight = streamingBarHeight,
        screenWidth = trackWidth,
        minValidContractionRange = minValidContractionRange ?: 100,
        strengthLevels = strengthLevels
    )

    thisArg.enterGameState(GameState.STARTED)
    thisArg.updateState(ReadyEvent(thisArg.gameAudioPlayer.isSoundEnabled()))
}
