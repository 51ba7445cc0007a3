package app.typemap;

import kotlin.reflect.jvm.internal.impl.types.i2_2;

import mc.l_2;

class TypeAbbreviationMapper implements l_2 {
    public static final TypeAbbreviationMapper INSTANCE = new TypeAbbreviationMapper();

    public TypeAbbreviationMapper() {}

    /**
     * Casts the argument and forwards to TypeMapper.abbreviate; other argument types throw
     * ClassCastException.
     */
    @Override
    public Object invoke(Object p0) {
        return TypeMapper.abbreviate((i2_2) p0);
    }
}
