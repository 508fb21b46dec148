/*
 * Holds a pose model's landmark correction model, built through a mutable Builder that starts from
 * LandmarkCorrectionModel.DEFAULT until setLandmarkCorrectionModel replaces it.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser

class PoseModel(builder: Builder) {
    val correctionModel: LandmarkCorrectionModel = builder.correctionModel

    class Builder {
        var correctionModel: LandmarkCorrectionModel = LandmarkCorrectionModel.DEFAULT

        fun build() = PoseModel(this)

        fun setLandmarkCorrectionModel(landmarkCorrectionModel: LandmarkCorrectionModel) {
            correctionModel = landmarkCorrectionModel
        }
    }
}
