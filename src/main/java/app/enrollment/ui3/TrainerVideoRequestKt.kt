/*
 * Builds a transition to the trainer video route, with the trainer turned into JSON and
 * URL-encoded so that TrainerVideoViewModel can decode it back.
 */
package app.enrollment.ui3

import app.ext.toJson
import app.navigation18.TransitionFactory
import app.pair.urlEncode
import enrollment.step.EnrollmentEvent
import trainer2.PersonalTrainer

fun toVideoRequest(
    trainer: PersonalTrainer,
    type: String,
    key: String
)= TransitionFactory.create(
    route = EnrollmentEvent.Route(
        trainer = trainer.toJson().urlEncode(),
        type = type,
        key = key
    )
)
