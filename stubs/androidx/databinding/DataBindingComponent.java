// Stand-in for androidx.databinding.DataBindingComponent: the holder of binding adapters that a
// binding may be created with. The app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
