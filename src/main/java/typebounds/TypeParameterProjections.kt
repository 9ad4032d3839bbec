package typebounds

import declarations.TypeParameterDecl
import types.TypeRef

/**
 * Pairs one type parameter with its in and out projection types.
 */
class TypeParameterProjections(
    val typeParameter: TypeParameterDecl,
    val inProjection: TypeRef,
    val outProjection: TypeRef,
)
