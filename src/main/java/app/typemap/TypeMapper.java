/*
 * Turns an i2_2 value into text in three ways, each built only from its getFqName, getArguments
 * and isMarkedNullable results: a short readable form, the fully qualified name, and a JVM
 * signature. abbreviate and objectSignature recurse into the arguments, so nested arguments render
 * the same way as the top level. The two static tables are filled once in the static block and
 * only read afterwards.
 */
package app.typemap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.types.i2_2;

/**
 * Renders Kotlin types: their class name, a short form, and their JVM signature.
 */
public final class TypeMapper {
    /** Kotlin classes that the JVM knows under another name, and the primitive descriptors. */
    private static final Map<String, String> JVM_CLASSES = new HashMap<>();
    /**
     * Used only for a non-null top-level type without arguments. kotlin.Unit maps to "V", so a
     * bare Unit gives the void descriptor.
     */
    private static final Map<String, String> PRIMITIVES = new HashMap<>();

    static {
        // Values are internal names with slashes, not dots, ready to follow an 'L'.
        JVM_CLASSES.put("kotlin.Any", "java/lang/Object");
        JVM_CLASSES.put("kotlin.String", "java/lang/String");
        JVM_CLASSES.put("kotlin.CharSequence", "java/lang/CharSequence");
        JVM_CLASSES.put("kotlin.Throwable", "java/lang/Throwable");
        JVM_CLASSES.put("kotlin.Number", "java/lang/Number");
        JVM_CLASSES.put("kotlin.Comparable", "java/lang/Comparable");
        JVM_CLASSES.put("kotlin.Enum", "java/lang/Enum");
        // Unit in an object position, such as a type argument, stays the Kotlin class
        // "kotlin/Unit".
        JVM_CLASSES.put("kotlin.Unit", "kotlin/Unit");
        JVM_CLASSES.put("kotlin.Int", "java/lang/Integer");
        JVM_CLASSES.put("kotlin.Long", "java/lang/Long");
        JVM_CLASSES.put("kotlin.Short", "java/lang/Short");
        JVM_CLASSES.put("kotlin.Byte", "java/lang/Byte");
        JVM_CLASSES.put("kotlin.Char", "java/lang/Character");
        JVM_CLASSES.put("kotlin.Boolean", "java/lang/Boolean");
        JVM_CLASSES.put("kotlin.Float", "java/lang/Float");
        JVM_CLASSES.put("kotlin.Double", "java/lang/Double");
        JVM_CLASSES.put("kotlin.collections.Collection", "java/util/Collection");
        // Read-only and mutable collection names share one Java interface, so MutableList and List
        // both give "java/util/List".
        JVM_CLASSES.put("kotlin.collections.MutableCollection", "java/util/Collection");
        JVM_CLASSES.put("kotlin.collections.Iterable", "java/lang/Iterable");
        JVM_CLASSES.put("kotlin.collections.MutableIterable", "java/lang/Iterable");
        JVM_CLASSES.put("kotlin.collections.Iterator", "java/util/Iterator");
        JVM_CLASSES.put("kotlin.collections.MutableIterator", "java/util/Iterator");
        JVM_CLASSES.put("kotlin.collections.List", "java/util/List");
        JVM_CLASSES.put("kotlin.collections.MutableList", "java/util/List");
        JVM_CLASSES.put("kotlin.collections.Set", "java/util/Set");
        JVM_CLASSES.put("kotlin.collections.MutableSet", "java/util/Set");
        JVM_CLASSES.put("kotlin.collections.Map", "java/util/Map");
        JVM_CLASSES.put("kotlin.collections.MutableMap", "java/util/Map");

        PRIMITIVES.put("kotlin.Int", "I");
        PRIMITIVES.put("kotlin.Long", "J");
        PRIMITIVES.put("kotlin.Short", "S");
        PRIMITIVES.put("kotlin.Byte", "B");
        PRIMITIVES.put("kotlin.Char", "C");
        PRIMITIVES.put("kotlin.Boolean", "Z");
        PRIMITIVES.put("kotlin.Float", "F");
        PRIMITIVES.put("kotlin.Double", "D");
        PRIMITIVES.put("kotlin.Unit", "V");
    }

    private TypeMapper() {
    }

    /**
     * The type with short class names: kotlin.collections.List<kotlin.String>? gives
     * "List<String>?".
     */
    public static String abbreviate(i2_2 type) {
        // Example: Map<String, List<Int>?> renders as "Map<String, List<Int>?>". Each argument
        // goes through this same method, so it keeps its own '?' and its own arguments.
        StringBuilder sb = new StringBuilder(type.getFqName().shortName().asString());
        List<i2_2> arguments = type.getArguments();
        if (!arguments.isEmpty()) {
            sb.append('<');
            for (int i = 0; i < arguments.size(); i++) {
                if (i > 0) sb.append(", ");
                sb.append(abbreviate(arguments.get(i)));
            }
            sb.append('>');
        }
        // The '?' goes after the closing '>', so the result reads "List<String>?", not
        // "List?<String>".
        if (type.isMarkedNullable()) sb.append('?');
        return sb.toString();
    }

    /**
     * The type's class name, fully qualified: "kotlin.collections.List" for List<String>?.
     */
    public static String mapName(i2_2 type) {
        // Arguments and nullability are dropped; only the class name is returned.
        return type.getFqName().asString();
    }

    /**
     * The JVM signature of the type: non-null Int gives "I", Int? "Ljava/lang/Integer;",
     * List<String> "Ljava/util/List<Ljava/lang/String;>;", a class without a JVM twin
     * "Lpkg/Name;". Type arguments are always objects.
     */
    public static String mapSignature(i2_2 type) {
        String fqName = type.getFqName().asString();
        // All three tests must pass. Int? fails the first and gives "Ljava/lang/Integer;". A type
        // with arguments never maps to a primitive, and String has no PRIMITIVES entry.
        if (!type.isMarkedNullable() && type.getArguments().isEmpty() && PRIMITIVES.containsKey(fqName)) {
            return PRIMITIVES.get(fqName);
        }
        return objectSignature(type);
    }

    private static String objectSignature(i2_2 type) {
        String fqName = type.getFqName().asString();
        // A name with no entry has every '.' replaced by '/', so "pkg.Name" becomes "pkg/Name".
        String internal = JVM_CLASSES.containsKey(fqName) ? JVM_CLASSES.get(fqName) : fqName.replace('.', '/');
        StringBuilder sb = new StringBuilder("L").append(internal);
        List<i2_2> arguments = type.getArguments();
        if (!arguments.isEmpty()) {
            sb.append('<');
            // Arguments are written back to back with no separator and never as primitives, so
            // Map<String, Int> gives "Ljava/util/Map<Ljava/lang/String;Ljava/lang/Integer;>;".
            for (i2_2 argument : arguments) {
                sb.append(objectSignature(argument));
            }
            sb.append('>');
        }
        // The ';' closes the whole type, after any arguments.
        return sb.append(';').toString();
    }
}
