// Stand-in for the Kotlin standard library's abstract platform Random under its obfuscated name: a
// kotlin.random.Random whose numbers come from `impl: java.util.Random`. It is the stdlib's own
// kotlin.random.AbstractPlatformRandom (declares `abstract val impl` and draws every number from it),
// which a Java class can extend; a Kotlin file may not declare anything in kotlin.*.
package kotlin.random;

public abstract class a_2 extends AbstractPlatformRandom {
}
