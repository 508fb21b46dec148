package app.session.event

import com.talratix.guarda.member.app.unified.lib.session.TargetEventType
import com.talratix.guarda.member.app.unified.lib.tellalor.position.PositionState
import com.talratix.guarda.member.app.unified.lib.tellalor.pressure.PressureState

/**
 * What was detected against what the exercise expected; expected is null when nothing was asked.
 */
data class PelvicStateComparison<T>(val detected: T, val expected: T?)

/**
 * The pressure and body position states of a target event, and the measured value it carried.
 */
data class TargetEventData(
    val pressureTargets: PelvicStateComparison<PressureState>?,
    val bodyPositionState: PelvicStateComparison<PositionState>?,
    val contractionRange: Double?,
) {
    companion object TargetStateMapper {
        /**
         * Position target events give the position asked for and the one found: a hit found the
         * asked position, a miss stayed neutral. Other events carry no position.
         */
        fun statesFor(eventType: TargetEventType?): PelvicStateComparison<PositionState>? =
            when (eventType) {
                TargetEventType.HIT_CONTRACTING_POSITION ->
                    PelvicStateComparison(PositionState.CONTRACTING_POSITION, PositionState.CONTRACTING_POSITION)
                TargetEventType.HIT_RELAXING_POSITION ->
                    PelvicStateComparison(PositionState.RELAXING_POSITION, PositionState.RELAXING_POSITION)
                TargetEventType.MISS_CONTRACTING_POSITION ->
                    PelvicStateComparison(PositionState.NEUTRAL, PositionState.CONTRACTING_POSITION)
                TargetEventType.MISS_RELAXING_POSITION ->
                    PelvicStateComparison(PositionState.NEUTRAL, PositionState.RELAXING_POSITION)
                else -> null
            }
    }
}
