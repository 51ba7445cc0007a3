package app.json;

import java.lang.reflect.Type;

import s1.o0_2;
import s1.z0;

import springfox.documentation.spring.web.json.Json;

public class JsonValueSerializer implements z0 {
    public static final JsonValueSerializer INSTANCE = new JsonValueSerializer();

    @Override
    public void d(o0_2 serializer, Object object, Object fieldName, Type fieldType, int features) {
        String value = ((Json) object).value();
        serializer.p().write(value);
    }
}
