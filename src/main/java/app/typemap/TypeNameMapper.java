/*
 * Kotlin Function1 that casts its argument to i2_2 and returns TypeMapper.mapName of it; reusable
 * through INSTANCE.
 */
package app.typemap;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.i2_2;

class TypeNameMapper implements Function1<Object, Object> {
    public static final TypeNameMapper INSTANCE = new TypeNameMapper();

    public TypeNameMapper() {}

    @Override
    public Object invoke(Object type) {
        return TypeMapper.mapName((i2_2) type);
    }
}
