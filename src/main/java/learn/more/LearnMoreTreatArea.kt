package learn.more

/** A body area the program treats, shown on a [LearnMore] page. */
interface LearnMoreTreatArea {
    val name: String
    val image: String
}
