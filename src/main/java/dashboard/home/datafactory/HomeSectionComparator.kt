package dashboard.home.datafactory

import com.talratix.guarda.dashboard.home.logic.sections.Session2 as Session

/**
 * Sort list based on completion status.
 * Making sure completed sessions appear last. Keeping the same order for original uncompleted items.
 */
internal class HomeSectionComparator : Comparator<Session> {
    override fun compare(o1: Session, o2: Session): Int {
        val secondNotCompleted = !o2.isCompleted
        val firstNotCompleted = !o1.isCompleted
        // Example: [done A, B, done C] sorts to [B, done A, done C].
        return compareValues(secondNotCompleted, firstNotCompleted)
    }
}
