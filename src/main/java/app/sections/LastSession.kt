/*
 * Plain value class holding fifteen numbers, strings and flags about a session. equals, hashCode
 * and toString are built from all of them, so two instances are interchangeable only when every
 * field matches.
 */
package app.sections

class LastSession(
    val avgStars: Int,
    val date: String,
    val durationInSeconds: Int,
    val maxStars: Int,
    val previousSession: PreviousSession,
    val scoreDiffPercentage: Int,
    val scorePercentage: Int,
    val sessionNumber: Int,
    val stars: Int,
    val exercisesPerformed: Int,
    val totalExercises: Int,
    val exercisesPercentage: Int,
    val trainingTime: Int,
    val origin: String,
    val isTrialSession: Boolean
) {
    /**
     * Compares field by field in declaration order and stops at the first difference. date and
     * origin are compared as exact text, and previousSession through PreviousSession's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastSession) return false

        if (avgStars != other.avgStars) return false
        if (date != other.date) return false
        if (durationInSeconds != other.durationInSeconds) return false
        if (maxStars != other.maxStars) return false
        if (previousSession != other.previousSession) return false
        if (scoreDiffPercentage != other.scoreDiffPercentage) return false
        if (scorePercentage != other.scorePercentage) return false
        if (sessionNumber != other.sessionNumber) return false
        if (stars != other.stars) return false
        if (exercisesPerformed != other.exercisesPerformed) return false
        if (totalExercises != other.totalExercises) return false
        if (exercisesPercentage != other.exercisesPercentage) return false
        if (trainingTime != other.trainingTime) return false
        if (origin != other.origin) return false
        if (isTrialSession != other.isTrialSession) return false

        return true
    }

    /**
     * Starts from avgStars and folds in each later field with the multiplier 31. isTrialSession
     * contributes Boolean's hash, which is 1231 for true and 1237 for false. A change in any
     * field, including the trial flag, therefore changes the result.
     */
    override fun hashCode(): Int {
        var result = avgStars.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + durationInSeconds.hashCode()
        result = 31 * result + maxStars.hashCode()
        result = 31 * result + previousSession.hashCode()
        result = 31 * result + scoreDiffPercentage.hashCode()
        result = 31 * result + scorePercentage.hashCode()
        result = 31 * result + sessionNumber.hashCode()
        result = 31 * result + stars.hashCode()
        result = 31 * result + exercisesPerformed.hashCode()
        result = 31 * result + totalExercises.hashCode()
        result = 31 * result + exercisesPercentage.hashCode()
        result = 31 * result + trainingTime.hashCode()
        result = 31 * result + origin.hashCode()
        result = 31 * result + isTrialSession.hashCode()
        return result
    }

    /**
     * Lists every field by name, in declaration order, so the text can be compared directly
     * between two instances.
     */
    override fun toString(): String {
        return "LastSession(avgStars=$avgStars, date=$date, durationInSeconds=$durationInSeconds," +
            " maxStars=$maxStars, previousSession=$previousSession, scoreDiffPercentage=$scoreDiffPercentage," +
            " scorePercentage=$scorePercentage, sessionNumber=$sessionNumber, stars=$stars," +
            " exercisesPerformed=$exercisesPerformed, totalExercises=$totalExercises," +
            " exercisesPercentage=$exercisesPercentage, trainingTime=$trainingTime, origin=$origin," +
            " isTrialSession=$isTrialSession)"
    }
}
