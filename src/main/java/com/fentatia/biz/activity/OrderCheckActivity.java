/*
 * Order verification screen: a ten-digit keypad builds a code that is shown in editText, and OK
 * sends it with the stored session and user ids to orderToVerify. A status-200 reply is saved into
 * fields and shown in SelfDialog, whose confirm button calls orderConsume with the saved
 * serial_id. A successful consume opens TestDialog, and both of its buttons close this screen and
 * open OrderManageActivity. text and editText must hold the same digits, because delete uses one
 * cursor index in both. sessionId and userId are set only in initOrderData, so the consume request
 * depends on a verify having been sent first.
 */
package com.fentatia.biz.activity;

import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fentatia.biz.AppConfig;
import com.fentatia.biz.AppContext;
import com.fentatia.biz.R;
import com.fentatia.biz.bean.AppUserKey;
import com.fentatia.biz.bean.OrderConsume;
import com.fentatia.biz.bean.OrderVerify;
import com.fentatia.biz.delegate.OrderAboutDelegate;
import com.fentatia.biz.dialog.SelfDialog;
import com.fentatia.biz.dialog.TestDialog;
import com.wman.sheep.common.exception.BaseException;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvp.base.backactivity.BaseBackActivity;
import com.wman.sheep.okhttputils.callback.DialogCallback;

import okhttp3.Call;
import okhttp3.Response;

public class OrderCheckActivity extends BaseBackActivity<OrderAboutDelegate> {
    /**
     * Shows the code being typed. Every keypad handler writes the same digits into text as well.
     */
    EditText editText;
    Button btn_1;
    Button btn_2;
    Button btn_3;
    Button btn_4;
    Button btn_5;
    Button btn_6;
    Button btn_7;
    Button btn_8;
    Button btn_9;
    Button btn_0;
    LinearLayout btn_delete;
    Button btn_ok;
    /**
     * The code as it was when OK was last pressed. It is also what SelfDialog displays as the
     * code.
     */
    String inputCode;
    /**
     * Mirror of editText's content. It must stay in step, because btn_delete removes the same
     * index from both.
     */
    StringBuffer text;
    private String sessionId;
    private String userId;
    private String serial_id;
    private String leo_name;
    /**
     * Filled from the last status-200 verify reply and overwritten by each later one. The consume
     * request and the dialog read these values.
     */
    private double total_price;
    private int quantity;
    private String consult_phone;
    private String cn_status;
    /**
     * Order status from the last successful verify. Only the value 1 leaves the confirm button
     * visible in showDiaLog.
     */
    private int status;
    /**
     * Set by OK and cleared by the next digit press, which first empties the field and the buffer.
     * Example: type 1 and 2, press OK, then press 3, and the field shows "3" rather than "123".
     */
    boolean clicked = false;

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void bindEventListener() {
        getBaseTitleBar().setCenterTitle("订单核验");
        getBaseTitleBar().setLeftBackButton("",this);
    }

    @Override
    protected Class<OrderAboutDelegate> getDelegateClass() {
        return OrderAboutDelegate.class;
    }

    @Override
    protected void initData() {
        // Created before any handler is attached, because every digit and delete handler reads it.
        text = new StringBuffer();
        editText = findViewById(R.id.editText);


         btn_1 = findViewById(R.id.btn_1);
        btn_1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // After OK, the first digit starts a fresh code instead of extending the one
                // already submitted. The same block is repeated in each digit button below.
                if (clicked) {
                    editText.setText("");
                    clicked = false;
                    text.setLength(0);
                }

                // append changes the buffer in place and returns it, so the assignment keeps the
                // same object.
                text = text.append("1");
                editText.setText(text.toString());
                // Puts the cursor at the end, so the next delete removes the digit just typed
                // unless the cursor has been moved.
                editText.setSelection(text.length());
            }

        });

         btn_2 = findViewById(R.id.btn_2);
        btn_2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clicked) {
                    editText.setText("");
                    clicked = false;
                    text.setLength(0);
                }

                text = text.append("2");
                editText.setText(text.toString());
                editText.setSelection(text.length());
            }

        });


         btn_3 = findViewById(R.id.btn_3);
        btn_3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clicked) {
                    editText.setText("");
                    clicked = false;
                    text.setLength(0);
                }

                text = text.append("3");
                editText.setText(text.toString());
                editText.setSelection(text.length());
            }

        });

         btn_4 = findViewById(R.id.btn_4);
        btn_4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clicked) {
                    editText.setText("");
                    clicked = false;
                    text.setLength(0);
                }

                text = text.append("4");
                editText.setText(text.toString());
                editText.setSelection(text.length());
            }

        });


         btn_5 = findViewById(R.id.btn_5);
        btn_5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clicked) {
                    editText.setText("");
                    clicked = false;
                    text.setLength(0);
                }

                text = text.append("5");
                editText.setText(text.toString());
                editText.setSelection(text.length());
            }

        });


         btn_6 = findViewById(R.id.btn_6);
        btn_6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clicked) {
                    editText.setText("");
                    clicked = false;
                    text.setLength(0);
                }

                text = text.append("6");
                editText.setText(text.toString());
                editText.setSelection(text.length());
            }

        });


         btn_7 = findViewById(R.id.btn_7);
        btn_7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clicked) {
                    editText.setText("");
                    clicked = false;
                    text.setLength(0);
                }

                text = text.append("7");
                editText.setText(text.toString());
                editText.setSelection(text.length());
            }

        });


         btn_8 = findViewById(R.id.btn_8);
        btn_8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clicked) {
                    editText.setText("");
                    clicked = false;
                    text.setLength(0);
                }

                text = text.append("8");
                editText.setText(text.toString());
                editText.setSelection(text.length());
            }

        });


         btn_9 = findViewById(R.id.btn_9);
        btn_9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clicked) {
                    editText.setText("");
                    clicked = false;
                    text.setLength(0);
                }

                text = text.append("9");
                editText.setText(text.toString());
                editText.setSelection(text.length());
            }

        });

         btn_0 = findViewById(R.id.btn_0);
        btn_0.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clicked) {
                    editText.setText("");
                    clicked = false;
                    text.setLength(0);
                }

                text = text.append("0");
                editText.setText(text.toString());
                editText.setSelection(text.length());
            }

        });

        btn_delete = findViewById(R.id.btn_delete);
        btn_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty buffer means there is nothing to delete, so clicked and the field are
                // left as they are.
                if (text.length() == 0)
                    return;
                // Deletion happens at the cursor, not at the end. The character before the
                // selection start is removed from both the field and text. For example, "123" with
                // the cursor at 3 becomes "12"; with the cursor at 0 nothing is deleted.
                int index = editText.getSelectionStart();
                String stri = editText.getText().toString();
                if(stri.equals("") || index <= 0){
                }else{
                    // The same index range is removed from the field and from the buffer to keep
                    // the two aligned.
                    editText.getText().delete(index - 1, index);
                    text.delete(index - 1, index);
                }

            }

        });

        btn_ok = findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Set before the request is sent, so the next digit starts a new code whether the
                // verify succeeds or fails.
                clicked = true;
                initOrderData();
            }

        });


    }
    //订单核验数据
    private void initOrderData() {
        // Read from the field at the moment OK is pressed and sent as it is, including when it is
        // empty.
        inputCode = editText.getText().toString();
        // The callback is given OrderVerify.class, and onSuccess casts the result to that type.
        DialogCallback OrderCallback = new DialogCallback(this,OrderVerify.class) {
            @Override
            public void onSuccess(Object result, Call call, Response response) {
                OrderVerify orderVerify = (OrderVerify) result;
                // Only status 200 stores the result and opens the dialog. Any other status shows a
                // toast saying the verification code was entered wrongly.
                if (200 == orderVerify.getStatus()){
                    if (orderVerify != null){
                        // These stored values are what showDiaLog displays and what the confirm
                        // step sends, so they must be set before showDiaLog is called.
                        serial_id = orderVerify.getResult().getSerial_id();
                        leo_name = orderVerify.getResult().getTitle();
                        total_price = orderVerify.getResult().getTotal_price();
                        quantity = orderVerify.getResult().getQuantity();
                        consult_phone = orderVerify.getResult().getPhone();
                        cn_status = orderVerify.getResult().getCn_status();
                        status = orderVerify.getResult().getStatus();
                        showDiaLog();
                    }
                }else {
                    ToastUtil.showTextToast("核验码输入错误");
                }

            }
        };
        try {
            // Stored in fields because the orderConsume call in showDiaLog reuses them. If reading
            // the config throws BaseException, no request is sent and only a stack trace is
            // printed.
            sessionId = AppConfig.getAppConfig().get(AppUserKey.SESSION_ID);
            userId = AppConfig.getAppConfig().get(AppUserKey.USER_ID);
            AppContext.getApi().orderToVerify(sessionId , userId , inputCode , OrderCallback);
        } catch (BaseException e) {
            e.printStackTrace();
        }

    }
    //订单核验弹出对话框
    private void showDiaLog() {
        final SelfDialog selfDialog = new SelfDialog(this);
        // The dialog shows the typed code, the order serial, the title, the price, the phone and
        // the status text from the last verify reply.
        selfDialog.setcode(inputCode);
        selfDialog.setOrderCode(serial_id);
        selfDialog.setActiveTitle(leo_name);
        // The double is turned into text by concatenation, so 12.5 shows as "12.5" and 20 shows as
        // "20.0".
        selfDialog.setActiveDetail(""+total_price);
        selfDialog.setPhone(consult_phone);
        selfDialog.setOrderState(cn_status);

        // Confirming closes the details dialog and then consumes the order identified by the
        // serial_id stored in the verify step.
        selfDialog.setYesOnclickListener("验证订单", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                selfDialog.dismiss();
                DialogCallback confirmCallback = new DialogCallback(OrderCheckActivity.this,OrderConsume.class) {
                    @Override
                    public void onSuccess(Object result, Call call, Response response) {
                        OrderConsume orderConsume = (OrderConsume) result;
                        // Status 200 opens the success dialog. Any other status shows the server's
                        // description as a toast.
                        if (200 == orderConsume.getStatus()){
                            String  message = orderConsume.getResult().getDescription();
                            final TestDialog dialog =
                                    new TestDialog(OrderCheckActivity.this,R.layout.dialog_commitsucsess);

                            // Both buttons do the same thing: close both dialogs, finish this
                            // activity and open OrderManageActivity.
                            dialog.setYesOnclickListener("返回主页，进入订单管理", new TestDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    dialog.dismiss();
                                    selfDialog.dismiss();
                                    finishAnimationActivity();
                                    Intent intent2 = new Intent(OrderCheckActivity.this,OrderManageActivity.class);
                                    startAnimationActivity(intent2);

                                }
                            });
                            dialog.setNoOnclickListener("查看更多订单详情",  new TestDialog.onNoOnclickListener() {
                                @Override
                                public void onNoClick() {
                                    dialog.dismiss();
                                    selfDialog.dismiss();
                                    finishAnimationActivity();
                                    Intent intent2 = new Intent(OrderCheckActivity.this,OrderManageActivity.class);
                                    startAnimationActivity(intent2);

                                }
                            });
                            dialog.show();

                        }else {
                            String message = orderConsume.getResult().getDescription();
                            // Concatenating with "" turns a null description into the text "null"
                            // rather than failing.
                            ToastUtil.showTextToast(""+message);
                        }
                    }
                };
                AppContext.getApi().orderConsume(sessionId , userId , serial_id , confirmCallback);
            }
        });
        selfDialog.show();

        // The window is resized after show(), working on the dialog that is already showing.
        Window dialogWindow = selfDialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        // 80% of the display width, cut down to an int: 1080 px gives 864 and 1081 px gives 864.8,
        // which becomes 864.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p); // 设置生效
        // The confirm button is hidden when the order status is not 1.
        if (status != 1){
            selfDialog.hideBtn();
        }

    }

    @Override
    public void onClick(View view) {
        // Every click routed here, including the title bar back button, closes the screen after
        // the base handling.
        super.onClick(view);
        view.getId();
        finishAnimationActivity();
    }
}
