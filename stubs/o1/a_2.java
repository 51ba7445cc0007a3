// Stand-in for the view-binding library's binding interface under its obfuscated name; it is
// viewbinding.ViewBindingBase.
package o1;

public interface a_2 extends viewbinding.ViewBindingBase {
}
