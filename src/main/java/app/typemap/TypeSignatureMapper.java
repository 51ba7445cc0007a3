package app.typemap;

import kotlin.reflect.jvm.internal.impl.types.i2_2;

import mc.l_2;

class TypeSignatureMapper implements l_2 {
    public static final TypeSignatureMapper INSTANCE = new TypeSignatureMapper();

    public TypeSignatureMapper() {}

    /**
     * Casts the argument and forwards to TypeMapper.mapSignature; other argument types throw
     * ClassCastException.
     */
    @Override
    public Object invoke(Object p0) {
        return TypeMapper.mapSignature((i2_2) p0);
    }
}
