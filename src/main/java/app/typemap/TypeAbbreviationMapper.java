/*
 * Kotlin Function1 that casts its argument to i2_2 and returns TypeMapper.abbreviate of it;
 * reusable through INSTANCE.
 */
package app.typemap;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.i2_2;

class TypeAbbreviationMapper implements Function1<Object, Object> {
    public static final TypeAbbreviationMapper INSTANCE = new TypeAbbreviationMapper();

    public TypeAbbreviationMapper() {}

    @Override
    public Object invoke(Object type) {
        return TypeMapper.abbreviate((i2_2) type);
    }
}
