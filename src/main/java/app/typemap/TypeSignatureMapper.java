/*
 * Kotlin Function1 that casts its argument to i2_2 and returns TypeMapper.mapSignature of it;
 * reusable through INSTANCE.
 */
package app.typemap;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.i2_2;

class TypeSignatureMapper implements Function1<Object, Object> {
    public static final TypeSignatureMapper INSTANCE = new TypeSignatureMapper();

    public TypeSignatureMapper() {}

    @Override
    public Object invoke(Object type) {
        return TypeMapper.mapSignature((i2_2) type);
    }
}
