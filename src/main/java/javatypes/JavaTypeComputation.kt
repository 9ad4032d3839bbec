package javatypes

import app.concurrent.Producer
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

/**
 * Resolves [typeParameter] with [attributes] carrying the classifier's default type and the raw flag.
 */
class JavaTypeComputation(
    val owner: JavaTypeContext,
    val typeParameter: TypeParameterDescriptor,
    val attributes: JavaTypeAttributes,
    val typeConstructor: TypeConstructor,
    val javaType: JavaClassifierType
) : Lambda<Any?>(0), Producer<Any?> {
    override fun invoke(): Any? {
        val upperBoundEraser = owner.upperBoundEraser
        val defaultType = typeConstructor.declarationDescriptor?.defaultType
        // The first copy takes the classifier's default type, null when there is no classifier;
        // the second sets isRaw from javaType. Other fields are kept.
        return upperBoundEraser.getErasedUpperBound(
            typeParameter,
            attributes.copy(defaultType = defaultType).copy(isRaw = javaType.isRaw())
        )
    }
}
