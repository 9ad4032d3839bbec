package javatypes

import collections.SetExtensions
import descriptors.TypeParameter
import enums.EnumHashes
import helpers.Sets
import types.ConcreteType
import types.TypeAttributes

class JavaTypeAttributes(
    val howThisTypeIsUsed: Int,
    val flexibility: Int = 1,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<TypeParameter>? = null,
    val defaultType: ConcreteType? = null
) : TypeAttributes(howThisTypeIsUsed, visitedTypeParameters, defaultType) {

    fun withFlexibility(flexibility: Int): JavaTypeAttributes {
        return copy(flexibility = flexibility)
    }

    override fun defaultTypeOrNull(): ConcreteType? {
        return this.defaultType
    }

    override fun usage(): Int {
        return this.howThisTypeIsUsed
    }

    override fun visitedParameters(): Set<TypeParameter>? {
        return this.visitedTypeParameters
    }

    /**
     * Returns a copy whose visited set gains typeParameter, starting a one-element set when it was
     * null.
     */
    override fun withVisited(typeParameter: TypeParameter): TypeAttributes {
        val visited = this.visitedTypeParameters
        return copy(
            visitedTypeParameters = if (visited != null) {
                SetExtensions.plus(visited, typeParameter)
            } else {
                Sets.setOf(typeParameter)
            }
        )
    }

    /**
     * Every field not passed keeps this instance's value, so withFlexibility and withVisited
     * change only the field they name.
     */
    fun copy(
        howThisTypeIsUsed: Int = this.howThisTypeIsUsed,
        flexibility: Int = this.flexibility,
        isRaw: Boolean = this.isRaw,
        isForAnnotationParameter: Boolean = this.isForAnnotationParameter,
        visitedTypeParameters: Set<TypeParameter>? = this.visitedTypeParameters,
        defaultType: ConcreteType? = this.defaultType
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
        return "JavaTypeAttributes(howThisTypeIsUsed=" + androidx.activity.e_2.t(howThisTypeIsUsed) + ", flexibility=" + androidx.activity.e_2.r(
                flexibility
        ) + ", isRaw=" + isRaw + ", isForAnnotationParameter=" + isForAnnotationParameter + ", visitedTypeParameters=" + visitedTypeParameters + ", defaultType=" + defaultType + ')'
    }

    /**
     * visitedTypeParameters is left out here and in equals, so attributes differing only in
     * visited parameters compare equal and hash alike.
     */
    override fun hashCode(): Int {
        val typeHash: Int
        // A null defaultType contributes 0.
        if (defaultType != null) {
            typeHash = defaultType.hashCode()
        } else {
            typeHash = 0
        }

        // Each step adds result twice, making it result*32 plus the field hash, e.g. typeHash 2
        // and hash 5 give 2*31+5+2 = 69. Int overflow wraps.
        var result = typeHash * 31 + EnumHashes.hashOf(howThisTypeIsUsed) + typeHash
        result = result * 31 + EnumHashes.hashOf(flexibility) + result
        result = result * 31 + (if (isRaw) 1 else 0) + result
        return result * 31 + (if (isForAnnotationParameter) 1 else 0) + result
    }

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
