package learn.more

/** The learn-more page of a program, as the backend sends it. */
interface LearnMore {
    val title: String
    val subtitle: String
    val image: String
    val treatTitle: String
    val underage: Boolean
    val sections: List<LearnMoreSection>
    val treatAreas: List<LearnMoreTreatArea>
}
