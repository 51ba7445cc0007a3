/*
 * Checks the three type mappers against fixed types built from FqName values, type arguments and a
 * flag. The expected strings show what each mapper produces from the same inputs.
 */
package app.typemap;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.types.i2_2;

/** The three type mappers render a Kotlin type through TypeMapper. */
@RunWith(RobolectricTestRunner.class)
public class TypeMappersTest {
    @Test
    public void mappersRenderTypes() {
        i2_2 string = new i2_2(new FqName("kotlin.String"), null, false);
        i2_2 list = new i2_2(new FqName("kotlin.collections.List"), Collections.singletonList(string), true);
        i2_2 map = new i2_2(new FqName("com.acme.Box"), Arrays.asList(string, new i2_2(new FqName("kotlin.Int"), null, false)), false);
        i2_2 intType = new i2_2(new FqName("kotlin.Int"), null, false);
        i2_2 nullableInt = new i2_2(new FqName("kotlin.Int"), null, true);

        // Abbreviations drop the package of the type and of its arguments, and end with "?" when
        // the flag is true.
        assertEquals("List<String>?", TypeAbbreviationMapper.INSTANCE.invoke(list));
        assertEquals("Box<String, Int>", TypeAbbreviationMapper.INSTANCE.invoke(map));
        assertEquals("kotlin.collections.List", TypeNameMapper.INSTANCE.invoke(list));
        assertEquals("Ljava/util/List<Ljava/lang/String;>;", TypeSignatureMapper.INSTANCE.invoke(list));
        assertEquals("Lcom/acme/Box<Ljava/lang/String;Ljava/lang/Integer;>;", TypeSignatureMapper.INSTANCE.invoke(map));
        assertEquals("I", TypeSignatureMapper.INSTANCE.invoke(intType));
        assertEquals("Ljava/lang/Integer;", TypeSignatureMapper.INSTANCE.invoke(nullableInt));
    }
}
