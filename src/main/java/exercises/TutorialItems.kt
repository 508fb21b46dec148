/*
 * Defines fixed tutorial pages built with createStep, each a description resource with a short
 * list of timed steps. Every step here keeps createStep's two-second duration except one
 * zero-duration cue, and only finalItem sets isFinal.
 */
package exercises

import app.lorralia.session2.DalteTec
import app.tutorial.TutorialItem
import com.talratix.guarda.R
import com.talratix.guarda.bloom.sound.lorralia.LorraLiaSessionMedia
import com.talratix.guarda.no.pod.ui.session.model.DalteTecType

/**
 * The intro and rest pages each hold one two-second relax step carrying their text.
 */
val introItem = TutorialItem.Step(
    description = R.string.tutorial_intro,
    steps = listOf(createStep(text = R.string.tutorial_intro_text))
)

val restItem = TutorialItem.Step(
    description = R.string.common_rest_description,
    steps = listOf(createStep(text = R.string.common_rest))
)

/**
 * A single two-second first-tutorial contraction cue.
 */
val firstTutorialItem = TutorialItem.Step(
    description = R.string.common_contraction,
    steps = listOf(
        createStep(
            type = DalteTecType.FIRST_TUTORIAL_CONTRACTION,
            text = R.string.generic_no_pod_contraction_start_contracting
        ),
    )
)

/**
 * Opens with a zero-duration gradual-contract cue, then a two-second relax step that shows the
 * same text.
 */
val controlContractionItem = TutorialItem.Step(
    description = R.string.common_control_contraction,
    steps = listOf(
        createStep(
            type = DalteTecType.CONTROL_CONTRACTION_GRADUALLY_CONTRACT,
            text = R.string.generic_no_pod_control_contraction_start_contracting,
            duration = 0
        ),
        createStep(
            text = R.string.generic_no_pod_control_contraction_start_contracting
        ),
    )
)

val holdLengtheningItem = TutorialItem.Step(
    description = R.string.common_hold_lengthening,
    steps = listOf(
        createStep(
            type = DalteTecType.HOLD_LENGTHENING_LENGTHEN_AND_HOLD,
            text = R.string.generic_no_pod_hold_lengthening_start_lengthen
        ),
    )
)

/**
 * Alternates demos with rests: an explanation step, a contract cue with its media, a bare relax, a
 * lengthen cue with its media and another bare relax, all five lasting two seconds.
 */
val mediaDemoItem = TutorialItem.Step(
    description = R.string.tutorial_media_below,
    steps = listOf(
        createStep(text = R.string.generic_no_pod_explanation_rest_text, media = ""),

        createStep(
            type = DalteTecType.FIRST_TUTORIAL_CONTRACTION,
            text = R.string.tutorial_media_contract,
            media = LorraLiaSessionMedia.CONTRACT.mediaId
        ),
        createStep(),

        createStep(
            type = DalteTecType.HOLD_LENGTHENING_LENGTHEN_AND_HOLD,
            text = R.string.tutorial_media_lengthen,
            media = LorraLiaSessionMedia.LENGTHEN.mediaId
        ),
        createStep(),
    )
)

/**
 * Holds one relax step showing the end-of-session text.
 */
val finalItem = TutorialItem.Step(
    description = R.string.tutorial_finish,
    steps = listOf(createStep(text = R.string.common_end_of_session)),
    isFinal = true
)

// Defaults to a two-second relax step without text or media.
fun createStep(
    type: DalteTecType = DalteTecType.RELAX,
    text: Int? = null,
    media: String? = null,
    duration: Int = 2
) = DalteTec(duration, type, text, media)
