package wizard

/**
 * pages is a mutable ArrayList, unlike the read-only MiriTec.programPages.
 */
data class MiriTecInfoResult(
    val pages: ArrayList<MiriTecProgramPage>,
    val hideHeader: Boolean
)
