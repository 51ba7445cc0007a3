// Stand-in for the IM SDK class com.xinbida.wukongim.msgmodel.WKMessageContent, written from its callers.
package com.xinbida.wukongim.msgmodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Typed body of a message. A subclass sets {@link #type} in its constructors, writes its fields to
 * JSON in encodeMsg and reads them back in decodeMsg. As a Parcelable, the base part is the type:
 * writeToParcel writes it first and the Parcel constructor reads it back, so a subclass calls
 * super.writeToParcel / super(in) before its own fields.
 */
public abstract class WKMessageContent implements Parcelable {

    // Message type, e.g. 1 text, 8 file, 15 red packet, 1010 red packet claim tip.
    public int type;

    public WKMessageContent() {
    }

    public WKMessageContent(Parcel in) {
        type = in.readInt();
    }

    public abstract JSONObject encodeMsg();

    public abstract WKMessageContent decodeMsg(JSONObject jsonObject);

    // Text that stands for the message in lists and notifications.
    public abstract String getDisplayContent();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
