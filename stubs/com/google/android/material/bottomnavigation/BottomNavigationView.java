// Stand-in for com.google.android.material.bottomnavigation.BottomNavigationView: a horizontal bar
// with one equal-width item (icon above title) per visible item of its menu; the first is selected
// at the start. Tapping an item asks the listener and selects the item when the listener agrees (or
// when there is none).
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Any number of items is shown here, while the library's bar allows at most five and throws on a
 * sixth.
 */
public class BottomNavigationView extends LinearLayout {
    private final Menu menu;
    private OnItemSelectedListener listener;
    private int selectedItemId = NO_ID;
    private String shownSignature = "";

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only LinearLayout reads the attributes here, so app:menu is ignored, while the library
        // fills the bar from it; items must be added in code through getMenu().
        setOrientation(HORIZONTAL);
        // A PopupMenu is only used as a source of a platform Menu; it is never shown.
        menu = new PopupMenu(context, this).getMenu();
    }

    /** The items of the bar; changes show on the next layout pass. */
    public Menu getMenu() {
        return menu;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * This stub has no setSelectedItemId, which the library has, so the selection changes only by
     * a tap or by taking the first visible item at the start.
     */
    public int getSelectedItemId() {
        return selectedItemId;
    }

    private void select(MenuItem item) {
        if (listener != null && !listener.onNavigationItemSelected(item)) {
            return;
        }
        selectedItemId = item.getItemId();
        syncItems();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        syncItems();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Rebuilds the item views when the menu changed and marks the selected one. */
    private void syncItems() {
        StringBuilder signature = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            signature.append(item.getItemId()).append('/').append(item.getTitle()).append('/')
                    .append(item.isVisible()).append(';');
        }
        if (!signature.toString().equals(shownSignature)) {
            shownSignature = signature.toString();
            removeAllViews();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (!item.isVisible()) {
                    continue;
                }
                if (selectedItemId == NO_ID) {
                    selectedItemId = item.getItemId();
                }
                TextView view = new TextView(getContext());
                view.setId(item.getItemId());
                view.setText(item.getTitle());
                view.setGravity(Gravity.CENTER);
                view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
                view.setOnClickListener(v -> select(item));
                addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAt(i).getId() == selectedItemId);
        }
    }

    /** Told when an item is tapped or selected; returning false keeps the old selection. */
    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
