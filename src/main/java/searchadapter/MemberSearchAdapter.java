/*
 * Shows one member's found messages in a list, one row per GlobalMessage. The name and avatar
 * cache key are fixed at construction, while convert fills each row from its message. The text
 * comes from getContent, and the avatar url is built from the message's from_uid and drawn through
 * ImageLoader.showAvatar with the fixed key.
 */
package searchadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.config.AvatarUrls;
import com.chat.base.entity.GlobalMessage;
import com.chat.uikit.R;

import app.image.ImageLoader;

/**
 * The messages of one member found by a search: each row shows the member's name and avatar (the
 * same for every row) and the message's text.
 */
public class MemberSearchAdapter extends BaseQuickAdapter<GlobalMessage, BaseViewHolder> {
    private final String name;
    private final String avatarCacheKey;

    /**
     * @param name   the member's display name
     * @param avatarCacheKey the cache key of the member's avatar; a new key loads the avatar afresh
     */
    public MemberSearchAdapter(String name, String avatarCacheKey) {
        super(R.layout.chat_member_search_item);
        this.name = name;
        this.avatarCacheKey = avatarCacheKey;
    }

    @Override
    protected void convert(BaseViewHolder holder, GlobalMessage item) {
        holder.setText(R.id.chatSearchName, name);
        holder.setText(R.id.chatSearchContent, item.getContent());
        ImageView avatarView = holder.getView(R.id.chatSearchAvatar);
        // The avatar url follows each message's sender; only the cache key is shared by every row.
        ImageLoader.getInstance().showAvatar(getContext(), AvatarUrls.getUrl(item.getFrom_uid()), avatarCacheKey, avatarView);
    }
}
