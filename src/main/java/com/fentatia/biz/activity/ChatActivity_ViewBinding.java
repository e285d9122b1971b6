/*
 * Fills four view fields of the chat screen from one root view: the message list, the input box,
 * the title text and the send button. unbind nulls all four. No listener is attached here; this
 * class only stores the views.
 */
package com.fentatia.biz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentatia.biz.R;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        this.target = target;

        // Each lookup fails at once with an exception naming the field if the id is missing or has
        // the wrong widget type, so a layout change shows up as soon as the screen opens.
        target.mListview = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListview'", ListView.class);
        target.input_need = Utils.findRequiredViewAsType(source, R.id.input_need, "field 'input_need'", EditText.class);
        target.msgTitle = Utils.findRequiredViewAsType(source, R.id.msg_title, "field 'msgTitle'", TextView.class);
        target.chatSend = Utils.findRequiredViewAsType(source, R.id.chatSend, "field 'chatSend'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mListview = null;
        target.input_need = null;
        target.msgTitle = null;
        target.chatSend = null;
    }
}
