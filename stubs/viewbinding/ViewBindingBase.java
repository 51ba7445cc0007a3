// Stand-in for the view-binding library's binding interface: a generated binding hands out the
// root view of the layout it was bound to. o1.a_2 and bindingsupport.ViewBindingBase are the same
// interface under other names and extend this one.
package viewbinding;

import android.view.View;

public interface ViewBindingBase {
    View getRoot();
}
