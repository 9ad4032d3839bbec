/*
 * Serves lazy Java package fragments for a module. Each request asks the components' finder for
 * the package and, when it is found, returns one fragment per package name, built once and cached.
 * The shared context starts with an empty type-parameter resolver and no default type qualifiers,
 * and every fragment resolves through its resolverContext.
 */
package app.norrotro

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.storage.CacheWithNotNullValues
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt

class NorroTroPackageFragmentProvider(components: JavaResolverComponents) : PackageFragmentProviderOptimized {

    internal val context =
            LazyContext(components, TypeParameterResolver.EMPTY.INSTANCE, lazyOf(null))

    private val packageCache: CacheWithNotNullValues<FqName, LazyJavaPackageFragment> = context.components.storageManager.createCacheWithNotNullValues()

    /**
     * Asks the finder directly and skips the cache, so it never builds a fragment.
     */
    override fun isEmpty(fqName: FqName): Boolean {
        return context.components.finder.findPackage(fqName, true) == null
    }

    public override fun collectPackageFragments(fqName: FqName, list: MutableCollection<PackageFragmentDescriptor>) {
        CollectionsKt.addIfNotNull(list, getOrCreatePackageFragment(fqName))
    }

    /**
     * Gives an empty list for an unknown package and a single fragment otherwise.
     */
    public override fun getPackageFragments(fqName: FqName): List<LazyJavaPackageFragment> {
        return listOfNotNull(getOrCreatePackageFragment(fqName))
    }

    /**
     * Returns the fragment's sub-package names, or an empty list when the finder has no such
     * package.
     */
    public override fun getSubPackagesOf(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<FqName> {
        val fragment = getOrCreatePackageFragment(fqName)
        val list = fragment?.`getSubPackageFqNames$descriptors_jvm`()
        return list ?: emptyList()
    }

    private fun getOrCreatePackageFragment(fqName: FqName): LazyJavaPackageFragment? {
        // The finder runs on every call, cache hit or not, so a package the finder no longer finds
        // yields null even if a fragment was cached for it.
        val javaPackage: JavaPackage? = context.components.finder.findPackage(fqName, true)
        return javaPackage?.let {
            val computation = { LazyJavaPackageFragment(context.resolverContext, javaPackage) }
            // The fragment is built on the first request for fqName; later calls return the cached
            // instance.
            packageCache.computeIfAbsent(fqName, computation)
        }

    }

    override fun toString(): String {
        return "NorroTroPackageFragmentProvider of module " + context.components.module
    }

}
