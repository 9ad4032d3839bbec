/*
 * Exercises NorroTroPackageFragmentProvider, ContextFactory and NorroTroAnnotations on
 * kotlin-reflect's internal Java resolver components, built over this test's class loader. Those
 * components are pulled by reflection from the runtime module's Java package provider and shared
 * by every fixture (the provider, the root LazyContext and the annotation wrappers), so lookups
 * find the JDK and JUnit classes on the test classpath. The tests cover one fragment per package
 * with class lookup, child contexts resolving a class's type parameters, and Java annotations
 * surfacing under Kotlin names.
 */
package app.norrotro

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.RuntimeModuleData
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import org.junit.Assert.*
import org.junit.Test

class NorroTroPackageFragmentProviderTest {
    // kotlin-reflect's runtime module over this class loader; its Java package provider keeps the components in field "c".
    private val components: JavaResolverComponents = run {
        val factory: RuntimeModuleData.Companion = RuntimeModuleData.Companion
        val javaProvider = factory.create(javaClass.classLoader).deserialization.packageFragmentProvider
        // getDeclaredField throws NoSuchFieldException when the provider's class has no such
        // field, failing every test at construction.
        val field = javaProvider.javaClass.getDeclaredField("c").apply { isAccessible = true }
        (field.get(javaProvider) as LazyJavaResolverContext).components
    }
    private val provider = NorroTroPackageFragmentProvider(components)
    /**
     * The root resolves no type parameters of its own; a child context adds those of its owner.
     */
    private val root = LazyContext(components, TypeParameterResolver.EMPTY.INSTANCE, lazyOf(null))

    /**
     * The `!!` fails the lookup when the class loader cannot find the class.
     */
    private fun javaClassOf(name: String) =
        components.finder.findClass(JavaClassFinder.Request(ClassId.topLevel(FqName(name)), null, null))!!
    private fun annotationsOf(name: String) = NorroTroAnnotations(root, javaClassOf(name), false)

    @Test
    fun providerGivesOneFragmentPerPackageThatResolvesItsClasses() {
        val pkg = FqName("java.util")
        assertFalse(provider.isEmpty(pkg))
        // single() also asserts there is exactly one fragment for the package.
        val fragment = provider.getPackageFragments(pkg).single()
        val collected = mutableListOf<PackageFragmentDescriptor>()
        provider.collectPackageFragments(pkg, collected)
        // The collecting entry point yields that same fragment and nothing more.
        assertEquals(listOf(fragment), collected)
        val scope = fragment.memberScope
        val list = scope.getContributedClassifier(Name.identifier("ArrayList"), NoLookupLocation.FROM_TEST) as ClassDescriptor
        assertEquals(Name.identifier("ArrayList"), list.name)
        // The class's container is that fragment object itself, not an equal copy.
        assertSame(fragment, list.containingDeclaration)
        // An unknown name gives null rather than throwing.
        assertNull(scope.getContributedClassifier(Name.identifier("NoSuchClass"), NoLookupLocation.FROM_TEST))
    }

    @Test
    fun childContextResolvesTheOwnersTypeParameters() {
        val owner = javaClassOf("java.util.ArrayList")
        val descriptor = provider.getPackageFragments(FqName("java.util")).single().memberScope
                .getContributedClassifier(owner.name, NoLookupLocation.FROM_TEST)!!
        val child = ContextFactory.createChildContext(root, descriptor, owner)
        // The Java type parameter resolves to a descriptor whose container is the class descriptor
        // found above.
        val e = child.typeParameterResolver.resolveTypeParameter(owner.typeParameters.single())!!
        assertEquals(Name.identifier("E"), e.name)
        assertSame(descriptor, e.containingDeclaration)
        assertNull(child.defaultTypeQualifiers)
        // ArrayList carries no annotations, so the call returns the same context object.
        assertSame(child, ContextFactory.withAdditionalAnnotations(child, annotationsOf("java.util.ArrayList")))
        assertNull(ContextFactory.withAdditionalAnnotations(child, annotationsOf("org.junit.Test")).defaultTypeQualifiers)
    }

    @Test
    fun annotationsMapJavaMetaAnnotationsAndDeprecation() {
        val meta = annotationsOf("org.junit.Test")
        // org.junit.Test carries the Retention and Target meta-annotations.
        assertFalse(meta.isEmpty())
        val kotlinNames = setOf(FqName("kotlin.annotation.Retention"), FqName("kotlin.annotation.Target"))
        assertEquals(kotlinNames, meta.map { it.fqName }.toSet())
        // Looking up the Java name returns the mapped Kotlin annotation.
        assertEquals(FqName("kotlin.annotation.Retention"), meta.findAnnotation(FqName("java.lang.annotation.Retention"))!!.fqName)
        assertTrue(meta.hasAnnotation(FqName("kotlin.annotation.Target")))
        // java.lang.Deprecated itself maps to nothing; it shows as kotlin.Deprecated instead.
        val deprecated = annotationsOf("java.util.Observable")
        assertEquals(listOf(FqName("kotlin.Deprecated")), deprecated.map { it.fqName })
        assertNull(deprecated.findAnnotation(FqName("java.lang.Deprecated")))
        assertTrue(annotationsOf("java.util.ArrayList").isEmpty())
        // deprecated only in its Javadoc: no annotation declared, yet not empty
        val javadoc = NorroTroAnnotations(root, object : JavaAnnotationOwner {
            override fun getAnnotations() = emptyList<JavaAnnotation>()
            override fun isDeprecatedInJavaDoc() = true
            // With no annotations declared, only the Javadoc flag can make the wrapper non-empty.
            override fun findAnnotation(fqName: FqName): JavaAnnotation? = null
        }, false)
        assertFalse(javadoc.isEmpty())
        assertEquals(listOf(FqName("kotlin.Deprecated")), javadoc.map { it.fqName })
    }
}
