// Stand-in for the view-binding library's child lookup under its obfuscated name; it forwards to
// bindingsupport.BindingUtil.findChildView.
package o1;

import android.view.View;

import bindingsupport.BindingUtil;

public final class b_2 {
    private b_2() {
    }

    /** Finds the descendant of root with the given id, never root itself; null when absent. */
    public static View a(View root, int id) {
        return BindingUtil.findChildView(root, id);
    }
}
