package com.talratix.sessionmanager.filetracker

/**
 * Builds paths for CSV result files.
 *
 * Path format:
 * ```
 * {baseDir}/GuardaAppData/{appVersion}/{patientId}/Sessions/{groupId}/{sessionId}/{fileName}
 * ```
 */
internal object ResultsFilePathBuilder {
    /**
     * Builds the absolute path for a CSV results file.
     */
    fun buildPath(
        baseDirectory: String,
        patientId: Int,
        sessionId: Int,
        appVersion: String,
        groupId: String,
    ): String {
        val finalPath = "GuardaAppData/$appVersion/$patientId/Sessions/$groupId/$sessionId"
        // Example: sessionId 7, groupId g1 gives results_7results_id_g1.csv.
        val fileName = "results_$sessionId" + "results_id_$groupId.csv"

        // Drops trailing slashes so a base like /data/ joins without a doubled slash.
        val sanitizedBase = baseDirectory.trimEnd('/')

        return "$sanitizedBase/$finalPath/$fileName"
    }
}
