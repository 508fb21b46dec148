/*
 * Orders compliance states by ascending priority, so lower priority values sort first.
 */
package pt.pelranor.algorithmsvision.exercise.execution

class PriorityComparator : Comparator<ExerciseComplianceState> {

    override fun compare(right: ExerciseComplianceState, left: ExerciseComplianceState): Int {
        return compareValues(right.priority, left.priority)
    }


}
