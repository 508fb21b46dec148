package plot

/**
 * The point sets of one chart series, each set drawn as one group (for example the bars of one
 * day). The chart scope keys its renderers by this object.
 */
class ProfileField(val pointSets: List<List<DataPoint2<*>>>) {

    /** The same sets under the name the week chart reads. */
    val series: List<List<DataPoint2<*>>> get() = pointSets
}
