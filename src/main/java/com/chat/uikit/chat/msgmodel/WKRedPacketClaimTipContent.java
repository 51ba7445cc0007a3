/*
 * Message content for a red-packet claim tip, carrying display text, the sender uid and a packet
 * id. Values enter by plain construction, by JSON through decodeMsg and encodeMsg, or by a Parcel
 * through writeToParcel and the Parcel constructor. The JSON pair must agree on keys, and the
 * Parcel pair on field order. getDisplayContent shows the stored text.
 */
package com.chat.uikit.chat.msgmodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xinbida.wukongim.msgmodel.WKMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

public class WKRedPacketClaimTipContent extends WKMessageContent {

    public String content;
    public String redPacketSenderUid;
    public String packetId;

    /**
     * Every non-Parcel constructor sets type to 1010; the Parcel constructor sets no type itself.
     */
    public WKRedPacketClaimTipContent() {
        type = 1010;
    }

    public WKRedPacketClaimTipContent(String content, String redPacketSenderUid) {
        this(content, redPacketSenderUid, null);
    }

    public WKRedPacketClaimTipContent(String content, String redPacketSenderUid, String packetId) {
        type = 1010;
        this.content = content;
        // A null sender uid or packet id becomes an empty string, but content is kept as given and
        // may stay null.
        this.redPacketSenderUid = redPacketSenderUid == null ? "" : redPacketSenderUid;
        this.packetId = packetId == null ? "" : packetId;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject jsonObject) {
        // optString yields an empty string for a missing key, so decoded fields are never null.
        content = jsonObject.optString("content");
        redPacketSenderUid = jsonObject.optString("redPacketSenderUid");
        packetId = jsonObject.optString("packetId");
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public JSONObject encodeMsg() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Each null field is written as an empty string, so all three keys are always present
            // in the output.
            jsonObject.put("content", content == null ? "" : content);
            jsonObject.put("redPacketSenderUid", redPacketSenderUid == null ? "" : redPacketSenderUid);
            jsonObject.put("packetId", packetId == null ? "" : packetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String getDisplayContent() {
        // Null and empty content both show as an empty string, so callers never get null.
        if (TextUtils.isEmpty(content)) return "";
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The Parcel constructor reads in this same order: content, sender uid, then packet id.
        dest.writeString(this.content);
        dest.writeString(this.redPacketSenderUid);
        dest.writeString(this.packetId);
    }

    protected WKRedPacketClaimTipContent(Parcel in) {
        super(in);
        this.content = in.readString();
        this.redPacketSenderUid = in.readString();
        this.packetId = in.readString();
    }

    public static final Parcelable.Creator<WKRedPacketClaimTipContent> CREATOR =
            new Parcelable.Creator<WKRedPacketClaimTipContent>() {
                @Override
                public WKRedPacketClaimTipContent createFromParcel(Parcel source) {
                    return new WKRedPacketClaimTipContent(source);
                }

                @Override
                public WKRedPacketClaimTipContent[] newArray(int size) {
                    return new WKRedPacketClaimTipContent[size];
                }
            };
}
