/*
 * Carries the settings used while converting a Java type: how the type is used, its flexibility,
 * the raw and annotation-parameter flags, the type parameters already visited, and a default type.
 * Instances are never changed in place. Every change goes through copy, which builds a new
 * instance and replaces only the fields that are named. equals and hashCode look at defaultType,
 * usage, flexibility and both flags, but not at the visited set.
 */
package javatypes

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeUsage

class JavaTypeAttributes(
    howThisTypeIsUsed: TypeUsage,
    val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    visitedTypeParameters: Set<TypeParameterDescriptor>? = null,
    defaultType: SimpleType? = null
) : ErasureTypeAttributes(howThisTypeIsUsed, visitedTypeParameters, defaultType) {

    fun withFlexibility(flexibility: JavaTypeFlexibility): JavaTypeAttributes {
        return copy(flexibility = flexibility)
    }

    /**
     * Returns a copy whose visited set also holds typeParameter, starting a one-element set when
     * none exists yet. Set plus builds a new set, so the set of this instance stays as it was, and
     * adding a parameter that is already there leaves the contents unchanged.
     */
    override fun withNewVisitedTypeParameter(typeParameter: TypeParameterDescriptor): ErasureTypeAttributes {
        val visited = this.visitedTypeParameters
        return copy(
            visitedTypeParameters = if (visited != null) {
                visited + typeParameter
            } else {
                setOf(typeParameter)
            }
        )
    }

    /**
     * Each argument defaults to this instance's value, so callers name only the fields that
     * change.
     */
    fun copy(
        howThisTypeIsUsed: TypeUsage = this.howThisTypeIsUsed,
        flexibility: JavaTypeFlexibility = this.flexibility,
        isRaw: Boolean = this.isRaw,
        isForAnnotationParameter: Boolean = this.isForAnnotationParameter,
        visitedTypeParameters: Set<TypeParameterDescriptor>? = this.visitedTypeParameters,
        defaultType: SimpleType? = this.defaultType
    ): JavaTypeAttributes {
        return JavaTypeAttributes(
                howThisTypeIsUsed,
                flexibility,
                isRaw,
                isForAnnotationParameter,
                visitedTypeParameters,
                defaultType
        )
    }

    override fun toString(): String {
        return "JavaTypeAttributes(howThisTypeIsUsed=" + howThisTypeIsUsed + ", flexibility=" + flexibility + ", isRaw=" + isRaw + ", isForAnnotationParameter=" + isForAnnotationParameter + ", visitedTypeParameters=" + visitedTypeParameters + ", defaultType=" + defaultType + ')'
    }

    override fun hashCode(): Int {
        val typeHash: Int
        if (defaultType != null) {
            typeHash = defaultType.hashCode()
        } else {
            typeHash = 0
        }

        // Each step adds result twice, which works out as result*32 plus the field hash. For
        // example, a null defaultType gives typeHash 0, so the first result is just the usage
        // hash. The visited set is left out, which keeps the hash consistent with equals.
        var result = typeHash * 31 + howThisTypeIsUsed.hashCode() + typeHash
        result = result * 31 + flexibility.hashCode() + result
        result = result * 31 + (if (isRaw) 1 else 0) + result
        return result * 31 + (if (isForAnnotationParameter) 1 else 0) + result
    }

    /**
     * Two attributes that differ only in visitedTypeParameters compare as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) {
            return false
        } else {
            if (other.defaultType != defaultType) {
                return false
            } else if (other.howThisTypeIsUsed != howThisTypeIsUsed) {
                return false
            } else if (other.flexibility != flexibility) {
                return false
            } else if (other.isRaw != isRaw) {
                return false
            } else {
                return other.isForAnnotationParameter == isForAnnotationParameter
            }
        }
    }

}
