package app.typemap;

import kotlin.reflect.jvm.internal.impl.types.i2_2;

import mc.l_2;

class TypeNameMapper implements l_2 {
    public static final TypeNameMapper INSTANCE = new TypeNameMapper();

    public TypeNameMapper() {}

    /**
     * Casts the argument and forwards to TypeMapper.mapName; other argument types throw
     * ClassCastException.
     */
    @Override
    public Object invoke(Object p0) {
        return TypeMapper.mapName((i2_2) p0);
    }
}
