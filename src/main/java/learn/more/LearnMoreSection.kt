package learn.more

/** One section of a [LearnMore] page. */
interface LearnMoreSection {
    val title: String
    val description: String?
    val image: String?
    val items: List<LearnMoreSectionItem>
}
