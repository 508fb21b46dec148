/*
 * Turns a path of 3D points into the vectors between neighbours, then applies a two-argument
 * function to each adjacent pair of those vectors, such as the angle between them.
 */
package pt.pelranor.algorithmsvision.vision

import app.util.functions.TwoArgFunction
import com.alnotor.math.Vector3D

class LandmarkSegment(val points: ArrayList<Vector3D>) {

    val deltas = ArrayList<Vector3D>()
    init {
        for(i in 1 until points.size){
            deltas.add(points[i] - points[i-1])
        }
    }

    fun getAngles(): ArrayList<Any?> {
        return applyToPairs(Vector3D::angleTo)
    }

    fun applyToPairs(method: TwoArgFunction<Vector3D, Vector3D, Any?>): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        // Four points give three deltas and so two results; fewer than three points give an empty
        // list.
        for(i in 1 until deltas.size){
            list.add(
                method.apply(deltas[i-1], deltas[i])
            )
        }
        return list
    }
}
