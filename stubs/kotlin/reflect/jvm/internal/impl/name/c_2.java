// Stand-in for the Kotlin reflection name model's fully qualified name (dot-separated, e.g.
// "kotlin.collections.List"; "" is the root package) under its obfuscated name.
package kotlin.reflect.jvm.internal.impl.name;

public final class c_2 {
    private final String fqName;

    public c_2(String fqName) {
        if (fqName == null) {
            throw new IllegalArgumentException("fqName");
        }
        this.fqName = fqName;
    }

    public String asString() {
        return fqName;
    }

    /** The last segment ("List" for "kotlin.collections.List"). */
    public f_2 shortName() {
        return new f_2(fqName.substring(fqName.lastIndexOf('.') + 1));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && ((c_2) o).fqName.equals(fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }

    @Override
    public String toString() {
        return fqName;
    }
}
