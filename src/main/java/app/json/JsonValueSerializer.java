/*
 * Fastjson serializer for springfox Json objects that writes the object's value() string straight
 * to the serializer's writer as raw text; share the single INSTANCE. The cast fails for any other
 * type.
 */
package app.json;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.lang.reflect.Type;

import springfox.documentation.spring.web.json.Json;

public class JsonValueSerializer implements ObjectSerializer {
    public static final JsonValueSerializer INSTANCE = new JsonValueSerializer();

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) {
        String value = ((Json) object).value();
        serializer.getWriter().write(value);
    }
}
