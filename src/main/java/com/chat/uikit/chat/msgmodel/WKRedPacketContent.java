/*
 * Message content for a red packet: its id, greeting, type fields, count and total amount.
 * decodeMsg and encodeMsg carry it to and from JSON, and the id can be read under either of two
 * keys. writeToParcel and the Parcel constructor carry it across a Parcel in one fixed field
 * order. getDisplayContent builds the chat preview from the greeting, or from a string resource
 * when there is no greeting.
 */
package com.chat.uikit.chat.msgmodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chat.uikit.UiKitContext;
import com.xinbida.wukongim.msgmodel.WKMessageContent;

import app.res.ResourceIds;

import org.json.JSONException;
import org.json.JSONObject;

public class WKRedPacketContent extends WKMessageContent {

    public String packetId;
    public String greeting;
    public String packetType;
    public String targetType;
    public int totalCount;
    public double totalAmount;

    public WKRedPacketContent() {
        // Sets message type 15; the Parcel constructor sets no type itself.
        type = 15;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject jsonObject) {
        // The camelCase key wins; packet_id is read only when packetId is missing or empty.
        packetId = jsonObject.optString("packetId");
        if (TextUtils.isEmpty(packetId)) {
            packetId = jsonObject.optString("packet_id");
        }
        greeting = jsonObject.optString("greeting");
        // optDouble gives NaN for a missing or non-numeric value and optInt gives 0; encodeMsg
        // relies on the NaN when it skips the amount.
        totalAmount = jsonObject.optDouble("totalAmount");
        totalCount = jsonObject.optInt("totalCount");
        // The JSON key type fills packetType, which is separate from the message type field set in
        // the constructor.
        packetType = jsonObject.optString("type");
        targetType = jsonObject.optString("targetType");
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
            // JSONObject.put with a null value drops the key, so null string fields are left out.
            // A NaN or infinite totalAmount, as decoded from JSON without the key, is left out too,
            // since put throws on it.
            jsonObject.put("packetId", packetId);
            jsonObject.put("greeting", greeting);
            if (!Double.isNaN(totalAmount) && !Double.isInfinite(totalAmount)) jsonObject.put("totalAmount", totalAmount);
            jsonObject.put("totalCount", totalCount);
            jsonObject.put("type", packetType);
            jsonObject.put("targetType", targetType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String getDisplayContent() {
        if (!TextUtils.isEmpty(greeting)) {
            // A non-empty greeting is shown after a fixed bracketed label; otherwise the resource
            // text needs UiKitContext to hold a context.
            return "[" + "\u7ea2\u5305" + "] " + greeting;
        }
        return UiKitContext.getInstance().getContext().getString(ResourceIds.redPacketDisplay);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The Parcel constructor reads in this same order, so a change to one side must be matched
        // on the other.
        dest.writeString(packetId);
        dest.writeString(greeting);
        dest.writeDouble(totalAmount);
        dest.writeInt(totalCount);
        dest.writeString(packetType);
        dest.writeString(targetType);
    }

    protected WKRedPacketContent(Parcel in) {
        super(in);
        packetId = in.readString();
        greeting = in.readString();
        totalAmount = in.readDouble();
        totalCount = in.readInt();
        packetType = in.readString();
        targetType = in.readString();
    }

    public static final Parcelable.Creator<WKRedPacketContent> CREATOR = new Parcelable.Creator<WKRedPacketContent>() {
        @Override
        public WKRedPacketContent createFromParcel(Parcel source) {
            return new WKRedPacketContent(source);
        }

        @Override
        public WKRedPacketContent[] newArray(int size) {
            return new WKRedPacketContent[size];
        }
    };
}
