// Stand-in for the Kotlin one-argument function type under its obfuscated name: it is
// kotlin.jvm.functions.Function1, so an implementation is an ordinary (Any?) -> Any? function.
package mc;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    @Override
    Object invoke(Object p0);
}
