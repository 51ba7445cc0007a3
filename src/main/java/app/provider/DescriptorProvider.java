/*
 * Lookup contract over Kotlin reflection names: get a ClassDescriptor for a ClassId, list package
 * fragments for a package name, and check whether a package holds a named class.
 */
package app.provider;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.name.Name;

public interface DescriptorProvider {
    kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor getClassDescriptor(kotlin.reflect.jvm.internal.impl.name.ClassId classId);
    Collection getPackageFragments(kotlin.reflect.jvm.internal.impl.name.FqName fqName);
    boolean hasClass(kotlin.reflect.jvm.internal.impl.name.FqName packageFqName, Name name);
}
