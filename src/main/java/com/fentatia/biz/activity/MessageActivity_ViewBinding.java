/*
 * Binds the views of a MessageActivity layout to the activity's fields, and sends clicks on four
 * of them to the activity's onClick. The constructor looks up each view by resource id under the
 * source view, so a missing view or one of the wrong type throws at bind time. The message names
 * the field, and the method where the view has one. The four clickable views are also kept here so
 * that unbind can remove their listeners. unbind clears every field it set and then releases the
 * activity, and it throws if called a second time.
 */
package com.fentatia.biz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentatia.biz.R;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It becomes null in unbind, and that is how a second
   * unbind call is detected.
   */
  private MessageActivity target;

  /**
   * Kept only so that unbind can remove these views' click listeners. The activity's own fields
   * are cleared separately.
   */
  private View cardmessageView;
  private View yyzzView;
  private View headiconView;
  private View headImgView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searches from the window's decor view, so this form works only once the activity's content
    // view has been set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the exception message when the id is missing. It names
    // both the field and onClick because this one view serves both.
    view = Utils.findRequiredView(source, R.id.cardmessage, "field 'cardmessage' and method 'onClick'");
    target.cardmessage = Utils.castView(view, R.id.cardmessage, "field 'cardmessage'", LinearLayout.class);
    cardmessageView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, and the activity tells them apart by
        // the view passed in.
        target.onClick(p0);
      }
    });
    target.et_detailAddress = Utils.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'et_detailAddress'", EditText.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btncommit, "field 'btn_commit'", Button.class);
    // The field name and the id differ here. The lookup uses only R.id.yyzz, and the field name
    // appears only in the error text.
    view = Utils.findRequiredView(source, R.id.yyzz, "field 'mImageView' and method 'onClick'");
    target.mImageView = Utils.castView(view, R.id.yyzz, "field 'mImageView'", ImageView.class);
    yyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headicon, "field 'headicon' and method 'onClick'");
    target.headicon = Utils.castView(view, R.id.headicon, "field 'headicon'", LinearLayout.class);
    headiconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headImg, "field 'headImg' and method 'onClick'");
    target.headImg = Utils.castView(view, R.id.headImg, "field 'headImg'", ImageView.class);
    headImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.PayType = Utils.findRequiredViewAsType(source, R.id.PayType, "field 'PayType'", TextView.class);
    target.message_name = Utils.findRequiredViewAsType(source, R.id.message_name, "field 'message_name'", EditText.class);
    target.account_number = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'account_number'", EditText.class);
    target.account_message = Utils.findRequiredViewAsType(source, R.id.account_message, "field 'account_message'", EditText.class);
    target.message_phone = Utils.findRequiredViewAsType(source, R.id.message_phone, "field 'message_phone'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind call hits the check above.
    this.target = null;

    target.cardmessage = null;
    target.et_detailAddress = null;
    target.btn_commit = null;
    target.mImageView = null;
    target.headicon = null;
    target.headImg = null;
    target.PayType = null;
    target.message_name = null;
    target.account_number = null;
    target.account_message = null;
    target.message_phone = null;
    target.city = null;

    // Removing the listeners drops the anonymous classes that still hold the activity captured in
    // the constructor.
    cardmessageView.setOnClickListener(null);
    cardmessageView = null;
    yyzzView.setOnClickListener(null);
    yyzzView = null;
    headiconView.setOnClickListener(null);
    headiconView = null;
    headImgView.setOnClickListener(null);
    headImgView = null;
  }
}
