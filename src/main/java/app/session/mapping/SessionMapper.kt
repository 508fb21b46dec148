/*
 * Converts an ExerciseDetailsResponse into the session logic's ExerciseDetails from four inputs:
 * the caller's index, the serialized exercise as it stands, a rebuilt ExerciseData with its
 * conditions, and a rebuilt ExerciseMappings with its sides, directions, constraints and optional
 * UI parameters. Unlike the CvSession mapper, scalar fields get no orZero or orEmpty defaults;
 * values keep whatever nullability the response types give them. Enum-coded strings in the
 * animation data are resolved here. BodyAnchor and AnimationAnchor fall back to UNKNOWN, while
 * ExecutionSide has no fallback. The function reads only its receiver and index, so it has no call
 * order or shared state to respect.
 */
package app.session.mapping

import app.exercise2.ExerciseDetailsResponse
import com.talratix.guarda.cv.session.logic.model.AnimationAnchor
import com.talratix.guarda.cv.session.logic.model.AnimationData
import com.talratix.guarda.cv.session.logic.model.ExerciseDetails
import com.talratix.guarda.cv.session.logic.model.BodyAnchor
import com.talratix.guarda.cv.session.logic.model.Constraint as Constraint2
import com.talratix.guarda.cv.session.logic.model.Direction
import com.talratix.guarda.cv.session.logic.model.ExecutionSide
import com.talratix.guarda.cv.session.logic.model.ExerciseCondition
import com.talratix.guarda.cv.session.logic.model.ExerciseData
import com.talratix.guarda.cv.session.logic.model.ExerciseMappings
import com.talratix.guarda.cv.session.logic.model.LandmarkHighlight
import com.talratix.guarda.cv.session.logic.model.Side
import com.talratix.guarda.cv.session.logic.model.UiParameters

/**
 * Builds the banner model for one exercise by copying response fields into the session logic
 * models. index is passed through unchanged as the first ExerciseDetails argument.
 */
fun ExerciseDetailsResponse.toSession(
    index: Int
): ExerciseDetails {
    // Every nested collection below is rebuilt with map, so each output list keeps the length and
    // order of its source list. An empty source list gives an empty result.
    val response = this
    // serializedExercise is passed to ExerciseDetails as it is, alongside the mapped copies.
    val exploded = response.serializedExercise
    // All fields are copied as they are.
    val mapped = ExerciseData(
        id = response.data.id,
        sessionExerciseId = response.data.sessionExerciseId,
        series = response.data.series,
        repeats = response.data.repeats,
        hold = response.data.hold,
        interval = response.data.interval,
        resistance = response.data.resistance,
        origin = response.data.origin,
        sequence = response.data.sequence,
        position = response.data.position,
        restTime = response.data.restTime,
        repeatsIncrement = response.data.repeatsIncrement,
        areDefaultsEditable = response.data.areDefaultsEditable,
        group = response.data.group,
        type = response.data.type,
        material = response.data.material,
        timeToStop = response.data.timeToStop,
        resistanceBandId = response.data.resistanceBandId,
        breakDuration = response.data.breakDuration,
        avgTimePerRep = response.data.avgTimePerRep,
        maxHoldTime = response.data.maxHoldTime,
        feedbackTypeCode = response.data.feedbackTypeCode,
        feedbackName = response.data.feedbackName,
        order = response.data.order,
        prescribedSeries = response.data.prescribedSeries,
        hasResistance = response.data.hasResistance,
        conditions = response.data.conditions.map {
            // Builds one ExerciseCondition per response condition, taking each property by name
            // with nothing converted or defaulted.
            ExerciseCondition(
                id = it.id,
                exerciseLevelId = it.exerciseLevelId,
                side = it.side,
                direction = it.direction,
                targetLevel = it.targetLevel,
                lock = it.lock,
                withWeight = it.withWeight,
                description = it.description,
                maxLevel = it.maxLevel
            )
        },
    )
    // Sides and directions are mapped in two nested levels. For example, a response with 2 sides
    // holding 3 directions each gives 2 Side objects, each holding 3 Direction objects in the
    // original order. Each side keeps its own sequence value next to its directions.
    val mappings = ExerciseMappings(
        code = response.exerciseMappings.code,
        name = response.exerciseMappings.name,
        restTime = response.exerciseMappings.restTime,
        hasWeight = response.exerciseMappings.hasWeight,
        repeats = response.exerciseMappings.repeats,
        position = response.exerciseMappings.position,
        orientation = response.exerciseMappings.orientation,
        orientation2 = response.exerciseMappings.orientation2,
        sides = response.exerciseMappings.sides.map { side ->
            Side(
                side = side.side,
                sequence = side.sequence,
                directions = side.directions.map { direction ->
                    Direction(
                        direction = direction.direction,
                        levels = direction.levels,
                        videoAnimation = direction.videoAnimation,
                        audioStart = direction.audioStart,
                        copyStartMovement = direction.copyStartMovement,
                        sidePresentationImageKey = direction.sidePresentationImageKey,
                        canLockRom = direction.canLockRom,
                        canAutoIncreaseLevel = direction.canAutoIncreaseLevel,
                        filterDescription = direction.filterDescription
                    )
                }
            )
        },
        constraints = response.exerciseMappings.constraints.map {
            // Constraint2 is the import alias for the logic model's Constraint. Each constraint
            // copies its media and copy fields by name; only its landmark highlights get any null
            // handling.
            Constraint2(
                code = it.code,
                imageId = it.imageId,
                descriptionCopy = it.descriptionCopy,
                textCopy = it.textCopy,
                audioId = it.audioId,
                audioCopy = it.audioCopy,
                correctiveVideo = it.correctiveVideo,
                correctiveAudio = it.correctiveAudio,
                highlightLandmarks = it.highlightLandmarks?.map {
                    // This inner it is the highlight, shadowing the constraint's it.
                    // LandmarkHighlight is built positionally from name and isOpposite, so the
                    // argument order must match its constructor. Because of the safe call followed
                    // by orEmpty, a null highlightLandmarks and an empty one both give an empty
                    // list.
                    LandmarkHighlight(it.name, it.isOpposite)
                }.orEmpty()
            )
        },
        resistanceCv = response.exerciseMappings.resistanceCv,
        repeatsIncrement = response.exerciseMappings.repeatsIncrement,
        areDefaultsEditable = response.exerciseMappings.areDefaultsEditable,
        labelClinical = response.exerciseMappings.labelClinical,
        categoryUnit = response.exerciseMappings.categoryUnit,
        categoryUsesLevels = response.exerciseMappings.categoryUsesLevels,
        priority = response.exerciseMappings.priority,
        filter = response.exerciseMappings.filter,
        order = response.exerciseMappings.order,
        material = response.exerciseMappings.material,
        defaultSeries = response.exerciseMappings.defaultSeries,
        side = response.exerciseMappings.side,
        sequence = response.exerciseMappings.sequence,
        repetitionsSequence = response.exerciseMappings.repetitionsSequence,
        categoryName = response.exerciseMappings.categoryName,
        labelPatient = response.exerciseMappings.labelPatient,
        exercisePresentationImageKey = response.exerciseMappings.exercisePresentationImageKey,
        video = response.exerciseMappings.video,
        audioDescription = response.exerciseMappings.audioDescription,
        exerciseDescription = response.exerciseMappings.exerciseDescription,
        technicalTips = response.exerciseMappings.technicalTips,
        clinicalTipsBreathing = response.exerciseMappings.clinicalTipsBreathing,
        clinicalTipsTechnique = response.exerciseMappings.clinicalTipsTechnique,
        clinicalTipsMuscle = response.exerciseMappings.clinicalTipsMuscle,
        clinicalOutcomes = response.exerciseMappings.clinicalOutcomes,
        repetitionsSequenceAssets = response.exerciseMappings.repetitionsSequenceAssets,
        seriesTransitionAssets = response.exerciseMappings.seriesTransitionAssets,
        getReadyImage = response.exerciseMappings.getReadyImage,
        materials = response.exerciseMappings.materials,
        exercisesConfigurationsLastUpdatedAt = response.exerciseMappings.exercisesConfigurationsLastUpdatedAt,
        uiParameters = response.exerciseMappings.uiParameters?.let {
            // A null uiParameters leaves the mapped uiParameters null. Otherwise each
            // animationData entry becomes one AnimationData, in order.
            UiParameters(
                animationData = it.animationData.map {
                    // Anchors and execution side arrive as values that are matched against each
                    // enum entry's value with a linear find. If an animationAnchor value matches
                    // no AnimationAnchor entry, it becomes UNKNOWN, and the same holds for
                    // bodyAnchor. An unmatched executionSide has no fallback and becomes null, so
                    // code reading executionSide must handle null. Geometry, size and orientation
                    // fields are copied without checks.
                    AnimationData(
                        animationId = it.animationId,
                        orientation = it.orientation,
                        stepsCount = it.stepsCount,
                        curvature = it.curvature,
                        artboardPositionX = it.artboardPositionX,
                        artboardPositionY = it.artboardPositionY,
                        artboardScale = it.artboardScale,
                        bodyAnchor = BodyAnchor.entries.find { enum ->
                            enum.value == it.bodyAnchor
                        } ?: BodyAnchor.UNKNOWN,
                        animationAnchor = AnimationAnchor.entries.find { enum ->
                            enum.value == it.animationAnchor
                        } ?: AnimationAnchor.UNKNOWN,
                        animationAnchorX = it.animationAnchorX,
                        animationAnchorY = it.animationAnchorY,
                        width = it.width,
                        height = it.height,
                        referenceHeight = it.referenceHeight,
                        referenceWidth = it.referenceWidth,
                        executionSide = ExecutionSide.entries.find { executionSide ->
                            executionSide.value == it.executionSide
                        },
                        orientationSide = it.orientationSide
                    )
                })
        }
    )
    // Landmark highlights stay inside each Constraint2.
    return ExerciseDetails(
        index,
        exploded,
        mapped,
        mappings,
    )
}
