// Stand-in for the view-binding library's binding interface under the name the app/binding2
// classes use; it is viewbinding.ViewBindingBase.
package bindingsupport;

public interface ViewBindingBase extends viewbinding.ViewBindingBase {
}
