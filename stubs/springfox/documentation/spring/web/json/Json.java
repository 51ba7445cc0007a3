// Stand-in for springfox.documentation.spring.web.json.Json: a piece of JSON text kept as it is,
// so a serializer can write it raw.
package springfox.documentation.spring.web.json;

public class Json {
    private final String value;

    public Json(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
