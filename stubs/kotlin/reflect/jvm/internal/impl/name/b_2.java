// Stand-in for the Kotlin reflection name model's class id (package name + class name) under its
// obfuscated name.
package kotlin.reflect.jvm.internal.impl.name;

public final class b_2 {
    private final c_2 packageFqName;
    private final f_2 shortClassName;

    public b_2(c_2 packageFqName, f_2 shortClassName) {
        this.packageFqName = packageFqName;
        this.shortClassName = shortClassName;
    }

    public c_2 getPackageFqName() {
        return packageFqName;
    }

    public f_2 getShortClassName() {
        return shortClassName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && ((b_2) o).packageFqName.equals(packageFqName)
                && ((b_2) o).shortClassName.equals(shortClassName);
    }

    @Override
    public int hashCode() {
        return packageFqName.hashCode() * 31 + shortClassName.hashCode();
    }

    @Override
    public String toString() {
        String pkg = packageFqName.asString();
        return pkg.isEmpty() ? shortClassName.asString() : pkg.replace('.', '/') + "/" + shortClassName.asString();
    }
}
