// Stand-in for androidx.viewbinding.ViewBinding (the view-binding library is an AAR): a generated
// binding hands out the root view of the layout it was bound to.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
