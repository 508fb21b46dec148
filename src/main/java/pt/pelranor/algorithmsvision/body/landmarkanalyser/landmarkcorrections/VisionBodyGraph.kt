/*
 * Holds a directed landmark graph whose edges carry optional min/max distance ranges, and answers
 * path queries over it. addEdge registers both ends in an insertion-ordered map but stores the
 * edge only under its source, so findPath's breadth-first search follows edges only in their added
 * direction. getPathDistance chooses which end to search from by that insertion order. It then
 * sums the ranges set through setDistance along the path, giving null if any edge on the way has
 * none.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.LandmarkWithSide

class VisionBodyGraph {
    var connection: LandmarkConnection? = null

    var dirty: Boolean = false

    /**
     * Keys keep insertion order, which getPathDistance relies on. Each value maps outgoing
     * neighbours to that edge's distance, which is null until set.
     */
    lateinit var adjacentLandmarks: LinkedHashMap<LandmarkWithSide, HashMap<LandmarkWithSide, LandmarkDistance?>>

    fun collectConnected(
        start: LandmarkWithSide,
        visited: ArrayList<LandmarkWithSide>
    ) {
        // The visited list only keeps duplicates out of the result. The recursion below still
        // descends into every neighbour, and start itself is added only if some edge leads back to
        // it.
        for (neighbor in adjacentLandmarks[start]!!.keys) {
            if (!visited.contains(neighbor)) {
                visited.add(neighbor)
            }
        }
        for (neighbor in adjacentLandmarks[start]!!.keys) {
            collectConnected(neighbor, visited)
        }
    }

    fun addEdge(source: LandmarkName, sourceSide: BodySide, dest: LandmarkName, destSide: BodySide) {
        val sourceConverted = LandmarkWithSide(source, sourceSide)
        val destConverted = LandmarkWithSide(dest, destSide)

        if (!adjacentLandmarks.containsKey(sourceConverted)) {
            adjacentLandmarks[sourceConverted] = HashMap()
        }
        // The edge is stored only under the source. The destination gets an empty entry so lookups
        // on it find a key. Re-adding an existing edge resets its distance to null.
        adjacentLandmarks[sourceConverted]!![destConverted] = null
        if (!adjacentLandmarks.containsKey(destConverted)) {
            adjacentLandmarks[destConverted] = HashMap()
        }
    }

    fun getNeighbors(landmark: LandmarkWithSide): Set<LandmarkWithSide> {
        return adjacentLandmarks[landmark]!!.keys
    }

    fun findPath(
        source: LandmarkWithSide,
        destination: LandmarkWithSide
    ): ArrayList<LandmarkWithSide> {
        val queue: ArrayDeque<LandmarkWithSide> = ArrayDeque<LandmarkWithSide>()
        val previous = HashMap<LandmarkWithSide, LandmarkWithSide?>()
        val path = ArrayList<LandmarkWithSide>()

        queue.addLast(source)
        // Mapping the source to null marks it as visited and ends the backtrack below.
        previous[source] = null

        while (!(queue.isEmpty())) {
            val current = queue.removeFirst()
            if (current == destination) {
                break
            }
            for (neighbor in getNeighbors(current)) {
                if (!previous.containsKey(neighbor)) {
                    previous[neighbor] = current
                    queue.addLast(neighbor)
                }
            }
        }

        // If the destination was never reached it has no entry, so the backtrack stops at once
        // with a one-element path.
        var step: LandmarkWithSide? = destination
        while (step != null) {
            path.add(0, step)
            step = previous[step]
        }

        // A one-element path, from an unreachable destination or a source equal to the
        // destination, becomes an empty list.
        if (path.size < 2) {
            return ArrayList()
        }

        return path
    }

    fun getPathDistance(
        source: LandmarkWithSide,
        destination: LandmarkWithSide
    ): LandmarkDistance? {
        var src = source
        var dest = destination
        // Orient the search from whichever of the two landmarks was registered first in the graph
        val keysIterator = adjacentLandmarks.keys.iterator()
        var firstFound: LandmarkWithSide? = null
        while (keysIterator.hasNext() && firstFound == null) {
            val key = keysIterator.next()
            if (key == src) {
                firstFound = src
            } else if (key == dest) {
                firstFound = dest
            }
        }
        // Upper-body example: asking for WRIST left to ELBOW left meets ELBOW left first among the
        // keys, so the ends swap and the search runs along the stored ELBOW→WRIST edge.
        if (firstFound != src) {
            val swapped = LandmarkWithSide(dest.landmarkName, dest.bodySide)
            dest = LandmarkWithSide(src.landmarkName, src.bodySide)
            src = swapped
        }
        val path: ArrayList<LandmarkWithSide> = findPath(src, dest)
        var totalMin = 0F
        var totalMax = 0F
        for (i in 0 until path.size - 1) {
            val from: LandmarkWithSide = path[i]
            val to: LandmarkWithSide = path[i + 1]
            // Both directions are checked, although findPath only yields steps along stored edges.
            val pair: LandmarkDistance? = if (adjacentLandmarks[from]!!.containsKey(to)) {
                adjacentLandmarks[from]!![to]
            } else if (adjacentLandmarks[to]!!.containsKey(from)) {
                adjacentLandmarks[to]!![from]
            } else {
                null
            }
            if (pair == null) return null
            totalMin += pair.minDistance
            totalMax += pair.maxDistance
        }
        // An empty path, whether from no route or from equal ends, yields null rather than a zero
        // range.
        if (path.isNotEmpty()) {
            return LandmarkDistance(totalMin, totalMax)
        }
        return null
    }

    fun setDistance(
        source: LandmarkWithSide,
        destinationLandmarkWithSide: LandmarkWithSide,
        distance: LandmarkDistance?
    ) {
        // Throws IllegalArgumentException unless the edge was added with this landmark as its
        // source. The reverse direction is rejected.
        require(
            adjacentLandmarks[source] != null
                    && adjacentLandmarks[source]!!.keys.contains(destinationLandmarkWithSide)
        ) { "Trying to update distance of two none consecutive landmarks: ${source.landmarkName.name} and ${destinationLandmarkWithSide.landmarkName.name}" }

        adjacentLandmarks[source]!![destinationLandmarkWithSide] = distance
    }
}
