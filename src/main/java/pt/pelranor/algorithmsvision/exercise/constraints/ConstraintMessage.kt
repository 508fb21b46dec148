/*
 * Holds immutable message flags copied from a builder and uses them to choose the direction suffix
 * for a compliance message code. buildSuffix reads only the direction-related flags and the fixed
 * direction; the side flags and codeSuffix are simply stored. equals compares all six fields,
 * while hashCode and toString cover only the four boolean flags plus a constant false.
 */
package pt.pelranor.algorithmsvision.exercise.constraints

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ComplianceState
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintDirection

class ConstraintMessage(builder: ConstraintMessageBuilder) {
    val includeConstraintDirectionOnCode: Boolean
    val switchDirectionOnCodes: Boolean
    val includeSideOnErrorCode: Boolean
    val includeSideOnInitialPositionCode: Boolean
    val direction: ConstraintDirection
    val codeSuffix: String

    init {
        this.includeConstraintDirectionOnCode = builder.includeConstraintDirectionOnCode
        this.switchDirectionOnCodes = builder.switchDirectionOnCodes
        this.includeSideOnErrorCode = builder.includeSideOnErrorCode
        this.includeSideOnInitialPositionCode =
            builder.includeSideOnInitialPositionCode
        this.direction = builder.direction
        this.codeSuffix = builder.codeSuffix
    }

    /**
     * When includeConstraintDirectionOnCode is set, the state's own suffix is used, or its
     * opposite suffix if switchDirectionOnCodes is also set. Otherwise a fixed direction ignores
     * the state: NEGATIVE gives COMPLIANT_BELOW's suffix and POSITIVE gives COMPLIANT_ABOVE's.
     * NONE, or any other direction, yields an empty string.
     */
    fun buildSuffix(state: ComplianceState): String {
        if (includeConstraintDirectionOnCode) {
            if (switchDirectionOnCodes) {
                return state.directionOppositeSuffix
            }
            return state.directionSuffix
        } else if (direction !== ConstraintDirection.NONE) {
            when (direction) {
                ConstraintDirection.NEGATIVE -> return ComplianceState.COMPLIANT_BELOW.directionSuffix
                ConstraintDirection.POSITIVE -> return ComplianceState.COMPLIANT_ABOVE.directionSuffix
                else -> {}
            }
        }

        return ""
    }

    /**
     * With every default left in place, buildSuffix always returns an empty string.
     */
    class ConstraintMessageBuilder() {
        var includeConstraintDirectionOnCode: Boolean = false
        var switchDirectionOnCodes: Boolean = false
        var includeSideOnErrorCode: Boolean = false
        var includeSideOnInitialPositionCode: Boolean = false
        var direction: ConstraintDirection = ConstraintDirection.NONE
        var codeSuffix: String = ""
    }


    /**
     * Two messages are equal only when all four flags, the direction and codeSuffix match.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ConstraintMessage) return false
        return includeConstraintDirectionOnCode == o.includeConstraintDirectionOnCode &&
            switchDirectionOnCodes == o.switchDirectionOnCodes &&
            includeSideOnErrorCode == o.includeSideOnErrorCode &&
            includeSideOnInitialPositionCode == o.includeSideOnInitialPositionCode &&
            direction == o.direction &&
            codeSuffix == o.codeSuffix
    }

    /**
     * Hashes the four flags plus a constant false, so messages that differ only in direction or
     * codeSuffix share a hash; equal messages still hash alike.
     */
    override fun hashCode(): Int {
        return listOf(
            includeConstraintDirectionOnCode,
            switchDirectionOnCodes,
            false,
            includeSideOnErrorCode,
            includeSideOnInitialPositionCode
        ).hashCode()
    }

    /**
     * Prints the four flags and a fixed false for the execution direction entry; direction and
     * codeSuffix do not appear.
     */
    override fun toString(): String {
        return "ConstraintMessage{" +
                "includeConstraintDirectionOnCode=" + includeConstraintDirectionOnCode +
                ", includeExecutionDirectionOnCode=" + "false" +
                ", includeSideOnInitialPositionCode=" + includeSideOnInitialPositionCode +
                ", includeSideOnErrorCode=" + includeSideOnErrorCode +
                ", switchDirectionOnCodes=" + switchDirectionOnCodes +
                '}'
    }
}
