package app.enrollment.preference

/**
 * gardeNex is non-null, but it may still be empty.
 */
data class EnrollmentGardeNexData(val gardeNex: String)
