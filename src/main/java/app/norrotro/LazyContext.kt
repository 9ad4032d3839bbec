package app.norrotro

import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolver

/**
 * Bundles the shared components, the type-parameter resolver and lazily computed default
 * qualifiers for one scope.
 */
class LazyContext(
        val components: JavaResolverComponents,
        val typeParameterResolver: TypeParameterResolver,
        delegateForDefaultTypeQualifiers: Lazy<JavaTypeQualifiersByElementType?>
) {

    @JvmField
    public val defaultTypeQualifiersDelegate: Lazy<JavaTypeQualifiersByElementType?> = delegateForDefaultTypeQualifiers
    /**
     * Computed on first read by the supplied delegate; the same Lazy is also exposed above.
     */
    public val defaultTypeQualifiers: JavaTypeQualifiersByElementType? by delegateForDefaultTypeQualifiers
    /**
     * The same scope as kotlin-reflect's context, for the library calls that take one; it shares
     * the qualifiers delegate, so both compute the defaults once.
     */
    public val resolverContext: LazyJavaResolverContext =
        LazyJavaResolverContext(components, typeParameterResolver, delegateForDefaultTypeQualifiers)
    /**
     * Created eagerly with this context, so it sees this scope's type-parameter resolver.
     */
    public val typeQualifiers: JavaTypeResolver = JavaTypeResolver(resolverContext, typeParameterResolver)
}
