// Stand-in for the Kotlin reflection model's standard (built-in) names under its obfuscated name;
// a_2 holds the fully qualified names of built-in classes, T that of kotlin.Nothing.
package kotlin.reflect.jvm.internal.impl.builtins;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class n_2 {
    private n_2() {
    }

    public static final class a_2 {
        public static final FqName T = new FqName("kotlin.Nothing");

        private a_2() {
        }
    }
}
