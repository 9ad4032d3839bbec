package javatypes

import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser

/**
 * The type resolver a [JavaTypeComputation] runs for: its eraser gives a type parameter's erased
 * upper bound.
 */
class JavaTypeContext(val upperBoundEraser: TypeParameterUpperBoundEraser)
