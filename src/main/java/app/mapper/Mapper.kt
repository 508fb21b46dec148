package app.mapper

import coil.request.Options

/**
 * Implementations take the package name, resources and package manager from routeLambda.context.
 */
interface Mapper<T, V> {
    fun map(value: T, routeLambda: Options): V
}
