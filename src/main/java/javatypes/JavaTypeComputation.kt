package javatypes

import descriptors.TypeParameter
import functions.Producer
import javamodel.JavaTypeFlags
import runtime.FunctionBase
import types.TypeInfo

/**
 * Resolves [typeParameter] with [attributes] carrying the classifier's default type and the raw flag.
 */
class JavaTypeComputation(
    val owner: JavaTypeContext,
    val typeParameter: TypeParameter,
    val attributes: JavaTypeAttributes,
    val typeInfo: TypeInfo,
    val flags: JavaTypeFlags
) : FunctionBase(0), Producer {
    override fun invoke(): Any? {
        val parameterResolver = owner.parameterResolver
        val defaultType = typeInfo.classifier()?.defaultType()
        // The first copy takes the classifier's default type, null when there is no classifier;
        // the second sets isRaw from flags. Other fields are kept.
        return parameterResolver.resolve(
            typeParameter,
            attributes.copy(defaultType = defaultType).copy(isRaw = flags.isRaw())
        )
    }
}
