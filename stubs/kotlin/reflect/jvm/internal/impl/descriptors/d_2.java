// Stand-in for the Kotlin reflection model's class descriptor under its obfuscated name: what a
// DescriptorProvider returns for a class id (the app reads nothing from it).
package kotlin.reflect.jvm.internal.impl.descriptors;

public interface d_2 {
}
