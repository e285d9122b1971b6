/*
 * Shows a chat thread with a member and lets the merchant send replies. initData reads the member
 * name, member ID and FAQ ID from the intent and requests the first page of comments, and the
 * result fills datas and the adapter. Sending adds the text to datas at once and posts it to the
 * server at the same time, so the list shows the message before the reply call returns.
 */
package com.fentatia.biz.activity;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentatia.biz.AppConfig;
import com.fentatia.biz.AppContext;
import com.fentatia.biz.R;
import com.fentatia.biz.adapter.ChatAdapter;
import com.fentatia.biz.bean.AppUserKey;
import com.fentatia.biz.bean.ChatListBean;
import com.fentatia.biz.bean.ReplyBean;
import com.fentatia.biz.delegate.ChatDelegate;
import com.wman.sheep.common.exception.BaseException;
import com.wman.sheep.common.utils.StringUtils;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvp.base.backactivity.BaseBackActivity;
import com.wman.sheep.okhttputils.callback.JsonCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 和会员聊天
 */


public class ChatActivity extends BaseBackActivity<ChatDelegate> {

    @BindView(R.id.list_view)
    ListView mListview;

    @BindView(R.id.input_need)
    EditText input_need;

    @BindView(R.id.msg_title)
    TextView msgTitle;

    @BindView(R.id.chatSend)
    Button chatSend;

    /**
     * Read as a long extra and turned into a string, so a missing extra becomes "0".
     */
    private String faq_id;
    private String leo_id;
    /**
     * Holds the text of the last message. sendMessage reads it, so it must be set before that
     * call.
     */
    private String contString;

    /**
     * Only page 1 is ever requested here.
     */
    private int mPage = 1;
    private ChatAdapter madapter;

    /**
     * Stays null until the history loads or the first message is sent.
     */
    List<ChatListBean.ResultBean.CommentListBean> datas;


    /**
     * Builds the adapter once around the current datas list. Later calls only refresh the adapter,
     * so new rows must go into that same list object.
     */
    private void initAdapter() {
        if (madapter == null) {
            madapter = new ChatAdapter(mListview,datas, R.layout.chat_item);
            mListview.setAdapter(madapter);
        } else {
            madapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void initData() {
        String leo_name = getIntent().getStringExtra("leo_name");
        // With no name, the title view is hidden instead of showing empty text.
        if(StringUtils.isEmpty(leo_name)){
            msgTitle.setVisibility(View.GONE);
        }else{
            msgTitle.setText(""+leo_name);
        }

        leo_id = getIntent().getStringExtra("leo_id");
        faq_id = String.valueOf(getIntent().getLongExtra("faq_id",0));

        showLoadingView();
        JsonCallback callback = new JsonCallback(ChatListBean.class) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                ChatListBean chatListBean = (ChatListBean) o;
                // Only status 200 updates the list. Other statuses leave it as it was, while
                // onAfter still hides the loading view.
                if(200 == chatListBean.getStatus()){
                    datas = chatListBean.getResult().getComment_list();
                    initAdapter();
                }
            }
            @Override
            public void onAfter(@Nullable Object o, @Nullable Exception e) {
                super.onAfter(o, e);
                hideLoadingView();
            }
        };

        AppContext.getApi().chatList("0",faq_id,leo_id,mPage,callback);
    }

    private void sendMessage(){
        JsonCallback callback = new JsonCallback(ReplyBean.class) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                // Scrolls to the last row once the server accepts the reply.
                mListview.setSelection(mListview.getCount() - 1);
            }
        };

        try {
            // Throws when no user ID is stored. In that case no reply is sent and only a stack
            // trace is printed.
            String userId = AppConfig.getAppConfig().get(AppUserKey.USER_ID);
            AppContext.getApi().chatReply(leo_id, faq_id, "0", userId, contString, callback);

        } catch (BaseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void bindEventListener() {
        getBaseTitleBar().setCenterTitle("聊天记录");
        getBaseTitleBar().setLeftBackButton("", this);
        mViewDelegate.setOnClickListener(this, R.id.chatSend);
    }

    @Override
    protected Class<ChatDelegate> getDelegateClass() {
        return ChatDelegate.class;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.chatSend:

                contString = input_need.getText().toString();
                // Empty input shows a hint toast instead. Whitespace-only text still passes
                // because it is not trimmed.
                if(contString.length() > 0){
                    sendMessage();
                    // The local row sets only the content and user_type, and its other fields keep
                    // their defaults.
                    ChatListBean.ResultBean.CommentListBean commentListBean = new ChatListBean.ResultBean.CommentListBean();
                    commentListBean.setComment_content(contString);
                    commentListBean.setUser_type(1);
                    // datas can still be null here if the history request failed or has not
                    // returned yet.
                    if(datas == null){
                        datas = new ArrayList<>();
                    }
                    datas.add(commentListBean);
                    initAdapter();
                    input_need.setText("");
                }else{
                    ToastUtil.showTextToast("还没有输入消息哦!");
                }

                break;
            default:
                // Any other click, which is the back button, closes the screen.
                finishAnimationActivity();
                break;
        }
    }

}
