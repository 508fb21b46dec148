/*
 * An ArrayList of TypeArgumentMarker that also implements TypeSystemMarker, so it can be passed to
 * getArgument and getArgumentsCount; its four overrides delegate straight to ArrayList, so lookups
 * and removal behave exactly as in ArrayList.
 */
package typesystem

class TypeList(initialCapacity: Int) : ArrayList<TypeArgumentMarker>(initialCapacity), TypeSystemMarker {
    override fun contains(element: TypeArgumentMarker): Boolean {
        return super.contains(element)
    }

    override fun remove(element: TypeArgumentMarker): Boolean {
        return super.remove(element)
    }

    override fun indexOf(element: TypeArgumentMarker): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: TypeArgumentMarker): Int {
        return super.lastIndexOf(element)
    }
}
