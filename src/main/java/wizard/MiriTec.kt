package wizard

/**
 * hideHeader is also carried, beside its pages, in MiriTecInfoResult.
 */
data class MiriTec(
    val id: String,
    val isToShow: Boolean,
    val welcomeInfo: MiriTecWelcomeInfo,
    val programPages: List<MiriTecProgramPage>,
    val hideHeader: Boolean
)
