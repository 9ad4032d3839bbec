package app.norrotro

import app.qualifiers.DefaultTypeQualifiers
import app.types.JavaTypeResolver

/**
 * Bundles the shared components, the type-parameter resolver and lazily computed default
 * qualifiers for one scope.
 */
class LazyContext(
        val components: ResolverComponents,
        val typeParameterResolver: TypeParameterResolver,
        delegateForDefaultTypeQualifiers: Lazy<DefaultTypeQualifiers?>
) {

    @JvmField
    public val defaultTypeQualifiersDelegate: Lazy<DefaultTypeQualifiers?> = delegateForDefaultTypeQualifiers
    /**
     * Computed on first read by the supplied delegate; the same Lazy is also exposed above.
     */
    public val defaultTypeQualifiers: DefaultTypeQualifiers? by delegateForDefaultTypeQualifiers
    /**
     * Created eagerly with this context, so it sees this scope's type-parameter resolver.
     */
    public val typeQualifiers: JavaTypeResolver = JavaTypeResolver(this, typeParameterResolver)
}
