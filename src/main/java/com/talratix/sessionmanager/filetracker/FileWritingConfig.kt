package com.talratix.sessionmanager.filetracker

import app.tracking.TimelineSeekMap

/**
 * Configuration for file-writing operations.
 */
data class FileWritingConfig(
    val baseDirectory: String,
    val patientId: Int,
    val appVersion: String,
    val fileTracker: TimelineSeekMap,
)
