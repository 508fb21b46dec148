package constraintutil

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.MultipleRomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.RomConstraint
import pt.pelranor.algorithmsvision.exercise.constraints.VisionConstraint
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

/*
 * The steps that chain the constraint sets' builders (ConstraintSets): the constraints built so far
 * go into the set, and the next builder comes back new and empty. The same steps stand in the chat
 * module hubs (ExerciseThreadProvider, ParticipantListProvider, ExerciseSearchProvider), which are
 * not built.
 */

fun addAllAndCreateBuilder(target: MutableSet<Constraint<*>>, elements: List<Constraint<*>>): RomConstraint.ConstraintBuilder {
    target.addAll(elements)
    return RomConstraint.ConstraintBuilder()
}

fun addAllAndCreateRomBuilder(
    target: MutableSet<Constraint<*>>,
    elements: List<Constraint<*>>,
    taskCode: RomUtils.TaskCode,
): RomConstraint.ConstraintBuilder {
    target.addAll(elements)
    return RomConstraint.ConstraintBuilder().setTaskCode(taskCode)
}

fun createConstraintBuilder(target: MutableSet<Constraint<*>>, elements: List<Constraint<*>>): VisionConstraint.ConstraintBuilder {
    target.addAll(elements)
    return VisionConstraint.ConstraintBuilder()
}

fun createRomBuilder(taskCode: RomUtils.TaskCode): MultipleRomConstraint.Builder =
    MultipleRomConstraint.Builder().setTaskCode(taskCode)
