// Stand-in for the JSON library's serializer under its obfuscated name: object serializers write
// their JSON text to its writer, p(); toString() gives the text written so far.
package s1;

import java.io.StringWriter;

public class o0_2 {
    private final StringWriter out = new StringWriter();

    /** The writer the JSON text goes to. */
    public StringWriter p() {
        return out;
    }

    @Override
    public String toString() {
        return out.toString();
    }
}
