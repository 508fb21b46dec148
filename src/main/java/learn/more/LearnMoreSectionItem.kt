package learn.more

/** One item of a [LearnMoreSection]. */
interface LearnMoreSectionItem {
    val title: String?
    val description: String
}
