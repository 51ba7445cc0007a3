/*
 * Dialog for opening a red packet. onCreate reads the packet detail (status, sender, target type,
 * existing receives) to choose the greeting and to decide whether the open button and the detail
 * link appear. Tapping open spins the button once around its Y axis; when the spin ends,
 * claimPacket calls RedPacketModel.openPacket. On success it marks the id received and dismisses
 * the dialog. It then dispatches a claim-tip event, adds a local tip message to the chat and runs
 * the claim listener. The detail link also dismisses and runs the claim listener, and the dismiss
 * listener installed in onCreate runs onDismissListener.
 */
package app.redpacket;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.theme.StyleIds;

import com.chat.base.common.RedPacketIdStore;
import com.chat.base.common.RedPacketModel;
import com.chat.base.config.AppConfig;
import com.chat.base.config.AvatarUrls;
import com.chat.base.entity.RedPacketConfig;
import com.chat.base.entity.RedPacketDetail;
import com.chat.base.entity.RedPacketOpenResult;
import com.chat.base.entity.RedPacketReceive;
import com.chat.base.utils.ToastUtils;
import com.chat.uikit.chat.msgmodel.WKRedPacketClaimTipContent;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.entity.WKChannelType;
import com.xinbida.wukongim.entity.WKMsg;

import app.event.EventDispatcher;

import app.model.RedPacketClaimTip;

import app.image.ImageLoader;

import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import app.chat.MessageManager;

public class RedPacketClaimDialog extends Dialog {
    private final Activity activity;
    private final RedPacketDetail packet;
    /**
     * The caller's id, else the detail's packetId; it can still be null, and claimPacket then
     * shows a toast instead of sending a request.
     */
    private final String packetId;
    private final String title;
    private final String channelId;
    private final byte channelType;
    /**
     * Run after a successful open and when the detail link is tapped; may be null.
     */
    private final Runnable onClaimListener;
    /**
     * Run from the dialog's dismiss listener; may be null.
     */
    private final Runnable onDismissListener;

    public RedPacketClaimDialog(Activity activity, RedPacketDetail packet, String packetId, String senderName, String channelId, byte channelType, Runnable onClaimListener, Runnable onDismissListener) {
        super(activity, StyleIds.redPacketDialogTheme);
        this.activity = activity;
        this.packet = packet;
        // An explicit id wins, e.g. (null, a packet whose packetId is "p1") gives "p1", while
        // ("p2", that packet) gives "p2".
        this.packetId = (packetId != null)
                ? packetId
                : ((packet != null)
                ? packet.packetId
                : null);
        // Always the formatted sender title, never null; a missing sender name is formatted as "".
        this.title = activity.getResources().getString(StringIds.senderTitle, TextUtils.isEmpty(senderName)
                ? ""
                : senderName);
        // Never null; an empty value makes claimPacket skip the tip event and the local message.
        this.channelId = (channelId != null)
                ? channelId
                : "";
        this.channelType = channelType;
        this.onClaimListener = onClaimListener;
        this.onDismissListener = onDismissListener;
    }

    /**
     * Name of the current user's own personal channel, remark preferred over name. Returns "" when
     * there is no uid or no such channel.
     */
    private String resolveChannelName() {
        String myUid = AppConfig.getInstance().getUid();
        if (TextUtils.isEmpty(myUid)) {
            return "";
        }
        WKChannel wkChannel = WKIM.getInstance().getChannelManager().getChannel(myUid, WKChannelType.PERSONAL);
        if (wkChannel == null) {
            return "";
        }
        if (!TextUtils.isEmpty(wkChannel.channelRemark)) {
            return wkChannel.channelRemark;
        }
        // Can return null when the channel has neither a remark nor a name; callers substitute ""
        // themselves.
        return wkChannel.channelName;
    }

    private void onDismissed(DialogInterface dialog) {
        if (onDismissListener != null) {
            onDismissListener.run();
        }
    }

    /**
     * Only starts the spin; the claim request is sent from the animation's end callback.
     */
    private void onClaimButtonClick(Button btnClaim, View view) {
        animateFlip(btnClaim);
    }

    /**
     * Shares its ending with a successful claim: both run onClaimListener after dismissing.
     */
    private void onDetailClick(View view) {
        dismiss();
        if (onClaimListener != null) {
            onClaimListener.run();
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void claimPacket() {
        // Repeats the constructor's fallback, so an empty id here stops before any request is
        // made.
        String claimId = !TextUtils.isEmpty(packetId) ? packetId : (packet != null ? packet.packetId : null);
        if (TextUtils.isEmpty(claimId)) {
            ToastUtils.getInstance().show(activity.getString(StringIds.packetIdMissing));
            return;
        }
        RedPacketModel.getInstance().openPacket(claimId, new RedPacketModel.RedPacketOpenCallback() {
            @Override
            public void onOpenSuccess(RedPacketOpenResult result) {
                // The id is recorded as received before alreadyTaken is checked, so both outcomes
                // mark it.
                RedPacketIdStore.getInstance().markReceived(claimId);
                dismiss();
                // An already-taken packet only gets a toast; no tip is dispatched and no message
                // is added, but the claim listener still runs below.
                if (result.alreadyTaken) {
                    ToastUtils.getInstance().show(activity.getResources().getString(StringIds.alreadyTaken));
                } else if (!TextUtils.isEmpty(channelId)) {
                    String myUid = AppConfig.getInstance().getUid();
                    // True only when the current user is the packet's sender, matched by uid.
                    boolean isLocalTip = packet != null && !TextUtils.isEmpty(packet.senderUid) && !TextUtils.isEmpty(myUid) && packet.senderUid.equals(myUid);
                    String channelName = resolveChannelName();
                    // Zero shares remaining after this open means this claim took the last one.
                    boolean isLucky = result.remainCount == 0;
                    EventDispatcher.getInstance().dispatch("insert_red_packet_claim_tip", new RedPacketClaimTip(channelId, channelType, title, isLocalTip, channelName != null ? channelName : "", isLucky, claimId));

                    String tip;
                    // User-targeted packets, and any claim that leaves shares, use the plain claim
                    // text. Only a non-user packet emptied by this claim gets the all-taken text.
                    // For example, a group packet with remainCount 0 picks claimTipAllTaken.
                    if ((packet != null && "user".equalsIgnoreCase(packet.targetType)) || !isLucky) {
                        tip = activity.getResources().getString(StringIds.claimTip, channelName != null ? channelName : "");
                    } else {
                        tip = activity.getResources().getString(StringIds.claimTipAllTaken, channelName != null ? channelName : "");
                    }
                    // Add a local claim tip message to the chat
                    WKMsg msg;
                    // The local tip message needs the sender uid, so it is skipped when that uid
                    // is empty or there is no packet detail.
                    if (packet != null && !TextUtils.isEmpty(packet.senderUid)) {
                        WKRedPacketClaimTipContent content = new WKRedPacketClaimTipContent(tip, packet.senderUid, claimId);
                        msg = new WKMsg();
                        msg.channelID = channelId;
                        msg.channelType = channelType;
                        msg.baseContentMsgModel = content;
                        // The message carries the channel id and type both as fields and as
                        // attached channel info.
                        msg.setChannelInfo(new WKChannel(channelId, channelType));
                        MessageManager.getInstance().addMessage(msg);
                    }
                }
                // Reached on both success paths, already-taken and tip; a failure never runs it.
                if (onClaimListener != null) {
                    onClaimListener.run();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A null server message falls back to a fixed failure text. The dialog stays open,
                // and the button was already re-enabled when the spin ended.
                ToastUtils.getInstance().show(msg == null ? "领取失败" : msg);
            }
        });
    }

    private void animateFlip(View target) {
        if (target == null) {
            return;
        }
        // Disabled for the length of the spin, so repeated taps cannot start overlapping
        // animations.
        target.setEnabled(false);
        // Camera distance scales with screen density. For example, density 3 gives 24000, which
        // keeps the Y-axis rotation from looking stretched in perspective.
        float distance = 8000 * target.getContext().getResources().getDisplayMetrics().density;
        target.setCameraDistance(distance);
        // One full turn over 700 ms that slows toward the end.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotationY", 0f, 360f);
        animator.setDuration(700);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The rotation resets to 0, which looks the same as 360, and the button is
                // re-enabled before the claim request starts.
                target.setRotationY(0f);
                target.setEnabled(true);
                claimPacket();
            }
        });
        animator.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android throws if a window feature is requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.redPacketDialog);

        Window window = getWindow();
        if (window != null) {
            // Transparent background, full width and centred, so only the layout's own card shows.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(true);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDismissed(dialog);
            }
        });

        TextView greetingView = findViewById(ViewIds.greetingText);
        ImageView avatar = findViewById(ViewIds.senderAvatar);
        Button btnClaim = findViewById(ViewIds.openButton);
        ImageButton btnClose = findViewById(ViewIds.closeButton);

        // Status 3 sets isExpired and status 2 sets isFinished; with a null packet every flag
        // below stays false.
        boolean isExpired = packet != null && packet.status == 3;
        boolean isFinished = packet != null && packet.status == 2;
        String me = AppConfig.getInstance().getUid();
        String myChannelName = resolveChannelName();
        boolean isSender = packet != null && !TextUtils.isEmpty(me) && me.equals(packet.senderUid);
        boolean isGroupPacket = packet != null && "group".equalsIgnoreCase(packet.targetType);
        // The current user is matched by uid, or by display name for a claim without a uid
        boolean hasClaimed = false;
        if (packet != null && packet.receives != null) {
            for (RedPacketReceive receive : packet.receives) {
                if ((!TextUtils.isEmpty(me) && me.equals(receive.uid))
                        || (TextUtils.isEmpty(receive.uid) && !TextUtils.isEmpty(myChannelName) && myChannelName.equals(receive.name))) {
                    hasClaimed = true;
                    break;
                }
            }
        }
        // Hidden for the sender of a non-group packet and for expired, finished or already-claimed
        // packets. For example, the sender of an open group packet they have not claimed still
        // sees the button.
        boolean showClaimButton = !((isSender && !isGroupPacket) || isExpired || isFinished || hasClaimed);
        // For example, an expired group packet seen by a non-sender who has not claimed shows
        // neither the button nor the link.
        boolean showDetailLink = (isSender || isFinished || hasClaimed) || (isExpired && (!isGroupPacket || isSender));

        if (greetingView != null) {
            // Greeting priority is expired, then finished, then already claimed, then the packet's
            // own greeting or the default.
            if (isExpired) {
                greetingView.setText(activity.getResources().getString(StringIds.expired));
                // The generic expired text shows at once and is replaced when the config arrives.
                // A null config or expireHours ≤ 0 falls back to 24, and a failure keeps the
                // generic text.
                RedPacketModel.getInstance().loadConfig(new RedPacketModel.RedPacketConfigCallback() {
                    @Override
                    public void onConfigLoaded(RedPacketConfig config) {
                        int expireHours = (config != null && config.expireHours > 0) ? config.expireHours : 24;
                        greetingView.setText(activity.getResources().getString(StringIds.expiredAfterHours, expireHours));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
            } else if (isFinished) {
                greetingView.setText(activity.getResources().getString(StringIds.finished));
            } else if (hasClaimed) {
                greetingView.setText(activity.getResources().getString(StringIds.alreadyClaimed));
            } else {
                greetingView.setText(packet == null || TextUtils.isEmpty(packet.greeting)
                        ? activity.getResources().getString(StringIds.defaultGreeting)
                        : packet.greeting);
            }
        }
        // The avatar is loaded only when the sender uid is present.
        if (avatar != null && packet != null && packet.senderUid != null) {
            String avatarUrl = AvatarUrls.getUserAvatarUrl(packet.senderUid);
            ImageLoader.getInstance().showAvatar(activity, avatarUrl, "", avatar);
        }
        TextView titleTv = findViewById(ViewIds.senderNameText);
        if (titleTv != null) {
            titleTv.setText(title);
        }
        if (btnClaim != null) {
            btnClaim.setVisibility(showClaimButton
                    ? View.VISIBLE
                    : View.GONE);
            if (showClaimButton) {
                btnClaim.setOnClickListener(view -> onClaimButtonClick(btnClaim, view));
            }
        }
        TextView tvDetail = findViewById(ViewIds.detailText);
        if (tvDetail != null) {
            tvDetail.setVisibility(showDetailLink
                    ? View.VISIBLE
                    : View.GONE);
            // The listener is set even when the link is GONE; a GONE view receives no taps.
            tvDetail.setOnClickListener(view -> onDetailClick(view));
        }
        if (btnClose != null) {
            btnClose.setOnClickListener(view -> onCloseClick(view));
        }
    }

}
