// Stand-in for the Kotlin reflection model's type under its obfuscated name: a class by fully
// qualified name, its type arguments and whether it is nullable (List<String>?).
package kotlin.reflect.jvm.internal.impl.types;

import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class i2_2 {
    private final FqName fqName;
    private final List<i2_2> arguments;
    private final boolean markedNullable;

    public i2_2(FqName fqName, List<i2_2> arguments, boolean markedNullable) {
        this.fqName = fqName;
        this.arguments = arguments == null ? Collections.emptyList() : Collections.unmodifiableList(arguments);
        this.markedNullable = markedNullable;
    }

    public FqName getFqName() {
        return fqName;
    }

    public List<i2_2> getArguments() {
        return arguments;
    }

    public boolean isMarkedNullable() {
        return markedNullable;
    }
}
