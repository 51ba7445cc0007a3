// Stand-in for the JSON library's object serializer under its obfuscated name: d writes object (the
// value of fieldName, declared as fieldType) through serializer.
package s1;

import java.lang.reflect.Type;

public interface z0 {
    void d(o0_2 serializer, Object object, Object fieldName, Type fieldType, int features);
}
