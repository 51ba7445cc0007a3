package app.provider;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.name.f_2;

/**
 * Looks up class descriptors, package fragments and class existence by qualified name.
 */
public interface DescriptorProvider {
    kotlin.reflect.jvm.internal.impl.descriptors.d_2 getClassDescriptor(kotlin.reflect.jvm.internal.impl.name.b_2 classId);
    Collection getPackageFragments(kotlin.reflect.jvm.internal.impl.name.c_2 fqName);
    boolean hasClass(kotlin.reflect.jvm.internal.impl.name.c_2 packageFqName, f_2 name);
}
