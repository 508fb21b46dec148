package constraints

import com.talratix.guarda.cv.session.logic.model.Constraint
import logging.Logger
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkModel

/**
 * Maps the engine's constraint and message codes to the current exercise's constraints, so the
 * screen shows their text.
 */
class ConstraintMapper {
    val logger = Logger.withTag("ConstraintMapper")

    /** The current exercise's constraints; null before an exercise is set. */
    var constraints: List<Constraint>? = null

    /**
     * The messages to show for [code]: the text of the constraint with that code (for the side and
     * landmark model the member is tracked with), none when the exercise has no such constraint.
     */
    fun resolve(code: String, side: BodySide, model: LandmarkModel): Set<String> {
        val constraint = constraints?.firstOrNull { it.code == code }
        if (constraint == null) {
            logger.warn("No constraint $code for $side on $model")
            return emptySet()
        }
        return setOf(constraint.textCopy)
    }
}
