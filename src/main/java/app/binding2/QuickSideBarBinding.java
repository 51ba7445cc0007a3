/*
 * Gives typed access to a list screen with a LinearLayout root holding a RecyclerView, a search
 * input, and the app's QuickSideBarView with its tips view. inflate loads res.Layouts.quickSideBar
 * and hands it to bind, which looks up the four children in order. The binding is built only if
 * all four are present; otherwise bind throws a NullPointerException naming the first missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.base.views.sidebar.QuickSideBarTipsView;
import com.chat.base.views.sidebar.QuickSideBarView;

public final class QuickSideBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuickSideBarTipsView tipsView;

  @NonNull
  public final QuickSideBarView sideBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatEditText searchInput;

  private QuickSideBarBinding(@NonNull LinearLayout rootView,
      @NonNull QuickSideBarTipsView tipsView, @NonNull QuickSideBarView sideBar,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatEditText searchInput) {
    this.rootView = rootView;
    this.tipsView = tipsView;
    this.sideBar = sideBar;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickSideBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickSideBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. addView below does the attaching and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(res.Layouts.quickSideBar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickSideBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = res.ViewIds.tipsView;
      // The generic lookup casts at this assignment, so a view with this ID but another class
      // throws ClassCastException rather than being reported as missing.
      QuickSideBarTipsView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = res.ViewIds.sideBar;
      QuickSideBarView sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = res.ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = res.ViewIds.searchInput;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The root cast comes last, after all children are found; a root other than a LinearLayout
      // throws ClassCastException here.
      return new QuickSideBarBinding((LinearLayout) rootView, tipsView, sideBar, recyclerView,
          searchInput);
    }
    // id holds the failed lookup's ID. For example, it is sideBar when tipsView was found but
    // sideBar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
