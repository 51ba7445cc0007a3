/*
 * The ChatAdapter routes rows by getItemViewType, and the same type field then picks which JSON
 * key bindContent reads. A row shows that key's value, or empty text when the content is not JSON.
 */
package com.chat.uikit.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chat.base.msgitem.WKChatBaseProvider;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.uikit.R;

import org.json.JSONException;
import org.json.JSONObject;

import entity.UiChatMsgItemEntity;

/**
 * A plain row of a text message (type 1: its "content") or a file message (type 8: its file
 * "name"), read from the message's content JSON.
 */
public class TextMsgProvider extends WKChatBaseProvider {
    private final int type;

    public TextMsgProvider(int type) {
        this.type = type;
    }

    @Override
    public int getItemViewType() {
        return type;
    }

    @Override
    protected View createView(ViewGroup parentView, WKChatIteMsgFromType from) {
        // Inflated with attachToRoot false, so the parent only supplies layout params.
        return LayoutInflater.from(parentView.getContext()).inflate(R.layout.chat_text_item, parentView, false);
    }

    @Override
    public void bindContent(int position, View parentView, UiChatMsgItemEntity item, WKChatIteMsgFromType type) {
        String text = "";
        try {
            // optString gives "" for an absent key. For example, content {"content":"hi"} with
            // type 1 shows "hi", and any type other than 8 reads "content".
            text = new JSONObject(item.wkMsg.content).optString(this.type == 8 ? "name" : "content");
        } catch (JSONException e) {
            // Content that is not JSON shows no text.
        }
        ((TextView) parentView.findViewById(R.id.chatTextContent)).setText(text);
    }
}
