/*
 * Holds one Kotlin reflection FqName, read once from a static field during class initialisation
 * and returned by its getter.
 */
package app.provider;

import kotlin.reflect.jvm.internal.impl.builtins.n_2;

public abstract class BuiltinNames {
    private static final kotlin.reflect.jvm.internal.impl.name.FqName specialName;
    static {
        specialName = n_2.a_2.T;
    }
    public static final kotlin.reflect.jvm.internal.impl.name.FqName getSpecialName() {
        return specialName;
    }
}
