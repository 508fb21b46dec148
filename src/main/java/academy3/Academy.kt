/*
 * Holds an academy's tags, sections, an interests flag and an optional survey.
 */
package academy3

data class Academy(
    val tags: List<String>,
    val sections: ArrayList<AcademySection>,
    val showInterests: Boolean,
    val academySurvey: AcademySurvey?
)
