/*
 * List adapter that binds each receive entry of a red packet into a row: the avatar by uid, a
 * display name found through several fallbacks, the amount with two decimals and the currency
 * unit, and the claim time.
 */
package app.redpacket;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.config.AppConfig;
import com.chat.base.config.AvatarUrls;
import com.chat.base.entity.RedPacketReceive;
import com.chat.base.utils.TimeFormatter;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.entity.WKChannelType;

import java.text.DecimalFormat;

import app.image.ImageLoader;
import app.res.LayoutIds;
import app.res.ViewIds;

public class RedPacketReceiveAdapter extends BaseQuickAdapter {
    /**
     * Keeps at least one integer digit and exactly two decimals, e.g. 0.5 shows as 0.50 and 12 as
     * 12.00.
     */
    private final DecimalFormat amountFormat = new DecimalFormat("#0.00");
    public RedPacketReceiveAdapter() {
        super(LayoutIds.redPacketReceiveItem);
    }

    protected void bindReceive(BaseViewHolder helper, RedPacketReceive item) {
        ImageView avatar = helper.getView(ViewIds.receiverAvatar);
        TextView name = helper.getView(ViewIds.receiverName);
        TextView amount = helper.getView(ViewIds.receiverAmount);
        TextView time = helper.getView(ViewIds.receiveTime);
        if (!TextUtils.isEmpty(item.uid)) {
            String avatarUrl = AvatarUrls.getUserAvatarUrl(item.uid);
            ImageLoader.getInstance().showAvatar(getContext(), avatarUrl, "", avatar);
        } else {
            // Clears the image so a recycled row does not keep the previous entry's avatar.
            avatar.setImageDrawable(null);
        }

        String displayName = !TextUtils.isEmpty(item.name)
                ? item.name
                : null;
        // Fallback order is the entry's name, then the local personal channel's remark, then its
        // channel name, then the uid, then "-". For example, no name and a channel with an empty
        // remark and name "x" gives "x".
        if (TextUtils.isEmpty(displayName) && !TextUtils.isEmpty(item.uid)) {
            WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(item.uid, WKChannelType.PERSONAL);
            if (channel != null) {
                displayName = !TextUtils.isEmpty(channel.channelRemark)
                        ? channel.channelRemark
                        : channel.channelName;
                if (TextUtils.isEmpty(displayName)) {
                    displayName = channel.channelName;
                }
            }
        }
        if (TextUtils.isEmpty(displayName)) {
            displayName = item.uid;
        }
        name.setText(!TextUtils.isEmpty(displayName)
                ? displayName
                : "-");

        String currency = AppConfig.getInstance().getCurrencyUnit();
        // For example, amount 3.5 with unit "U" shows "+3.50 U".
        amount.setText("+" + amountFormat.format(item.amount) + " " + currency);

        // A createdAt of 0 or less leaves the time blank instead of formatting it.
        if (item.createdAt > 0) {
            time.setText(TimeFormatter.getInstance().format(item.createdAt, "M月d日 HH:mm"));
        } else {
            time.setText("");
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Any item that is not a RedPacketReceive fails this cast.
        bindReceive(holder, (RedPacketReceive) item);
    }
}
