/*
 * onCreate fills a pager and a bottom menu from the same two parallel arrays, so tab i, page i and
 * tabIntent(i) line up by index. The selection listener maps a menu id back to that index with
 * indexOf, moves the pager without animation, then starts the matching activity.
 */
package com.chat.uikit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.uikit.chat.search.member.SearchWithMemberActivity;
import com.chat.uikit.signin.SignInActivity;
import com.chat.uikit.user.RealNameAuthActivity;
import com.chat.uikit.user.WKKeFuHelperActivity;
import com.chat.uikit.wallet.WalletActivity;

import app.binding.MainTabsBinding;

/**
 * The launcher. Its bottom navigation holds one tab per screen of the app: sign-in, wallet,
 * real-name verification, customer service, and the messages of member u1002 in group g1.
 * Selecting a tab turns the pager to that tab's page and opens its screen.
 */
public class TabActivity extends Activity {
    /**
     * Parallel to TAB_TITLES and to the cases of tabIntent; adding a tab means adding to both
     * arrays and a case at the same index.
     */
    private static final int[] TAB_IDS = {R.id.chatTabSignIn, R.id.chatTabWallet, R.id.chatTabRealName,
            R.id.chatTabKefu, R.id.chatTabMemberSearch};
    private static final int[] TAB_TITLES = {R.string.chat_tab_sign_in, R.string.chat_tab_wallet,
            R.string.chat_tab_real_name, R.string.chat_tab_kefu, R.string.chat_tab_member_search};

    private MainTabsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainTabsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.viewPager.setAdapter(new TabPageAdapter());
        Menu menu = binding.bottomNavigation.getMenu();
        for (int i = 0; i < TAB_IDS.length; i++) {
            // The order argument i keeps the menu order equal to the array order.
            menu.add(Menu.NONE, TAB_IDS[i], i, TAB_TITLES[i]);
        }
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            int index = indexOf(item.getItemId());
            if (index < 0) {
                // Returning false leaves the item unselected and starts nothing for an unknown id.
                return false;
            }
            // false switches pages without the smooth-scroll animation.
            binding.viewPager.setCurrentItem(index, false);
            startActivity(tabIntent(index));
            return true;
        });
    }

    private static int indexOf(int tabId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == tabId) {
                return i;
            }
        }
        // -1 for an id not in TAB_IDS.
        return -1;
    }

    private Intent tabIntent(int index) {
        switch (index) {
            case 0:
                return new Intent(this, SignInActivity.class);
            case 1:
                return new Intent(this, WalletActivity.class);
            case 2:
                return new Intent(this, RealNameAuthActivity.class);
            case 3:
                return new Intent(this, WKKeFuHelperActivity.class);
            // Index 4 and any other index not matched above land here.
            default:
                Intent intent = new Intent(this, SearchWithMemberActivity.class);
                // Fixed extras: channel g1 and sender u1002, whoever the current user is.
                intent.putExtra("channelID", "g1");
                intent.putExtra("fromUID", "u1002");
                return intent;
        }
    }

    /** One page per tab, showing the tab's title. */
    private static class TabPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each page is a bare centred TextView that gets its text in onBindViewHolder.
            TextView title = new TextView(parent.getContext());
            title.setGravity(Gravity.CENTER);
            title.setTextSize(20);
            return new RecyclerView.ViewHolder(title) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(TAB_TITLES[position]);
        }

        @Override
        public int getItemCount() {
            // The page count follows TAB_TITLES, so it matches the menu built from TAB_IDS only
            // while both arrays have the same length.
            return TAB_TITLES.length;
        }
    }
}
