// Stand-in for the Kotlin reflection name model's class id under its obfuscated name.
package kotlin.reflect.jvm.internal.impl.name;

public final class b_2 {
}
