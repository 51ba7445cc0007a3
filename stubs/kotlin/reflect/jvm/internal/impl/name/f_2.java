// Stand-in for the Kotlin reflection name model's simple name (one identifier, e.g. "String")
// under its obfuscated name.
package kotlin.reflect.jvm.internal.impl.name;

public final class f_2 {
    private final String name;

    public f_2(String name) {
        if (name == null || name.isEmpty() || name.indexOf('.') >= 0) {
            throw new IllegalArgumentException("Not a simple name: " + name);
        }
        this.name = name;
    }

    public String asString() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof f_2 && ((f_2) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
