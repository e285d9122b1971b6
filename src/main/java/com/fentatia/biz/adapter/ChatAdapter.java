/*
 * Shows chat comments as left or right bubbles. A user_type of 0 uses the left layout with the
 * default avatar as placeholder, and any other value uses the right layout with the app icon. Each
 * branch shows one side and hides the other, so a reused row never shows both.
 */
package com.fentatia.biz.adapter;

import android.widget.ListView;

import com.fentatia.biz.R;
import com.fentatia.biz.bean.ChatListBean;
import com.wman.sheep.adapter.BaseListAdapter;
import com.wman.sheep.adapter.ListHolder;

import java.util.List;

public class ChatAdapter extends BaseListAdapter<ChatListBean.ResultBean.CommentListBean> {


    /**
     * @param mListView AbsListView 的实例化子类
     * @param mDatas    列表数据
     * @param mItemId   对应的行布局 资源 id
     */
    public ChatAdapter(ListView mListView, List<ChatListBean.ResultBean.CommentListBean> mDatas, int mItemId) {
        super(mListView, mDatas, mItemId);
    }

    @Override
    public void convert(ListHolder helper, ChatListBean.ResultBean.CommentListBean item, boolean mIsScrolling) {
        super.convert(helper, item, mIsScrolling);
        // The message text gets a leading space. When user_info is null, the avatar falls back to
        // the local image without loading from a URL.
        if (item.getUser_type() == 0) {
            // 消息内容
            helper.setVisible(R.id.rl_left, true);
            helper.setText(R.id.chatTextLeft, " " + item.getComment_content());

            if (item.getUser_info() != null) {
                helper.setUrlImageView(R.id.chatHeadLeft, item.getUser_info().getAvatar_url(), R.mipmap.default_avatar);
            } else {
                helper.setImageResource(R.id.chatHeadLeft, R.mipmap.default_avatar);
            }
            helper.setVisible(R.id.rl_right, false);
        } else {
            helper.setVisible(R.id.rl_right, true);
            // 消息内容
            helper.setText(R.id.chatTextRight, " " + item.getComment_content());
            //头像
            if (item.getUser_info() != null) {
                helper.setUrlImageView(R.id.chatHeadRight, item.getUser_info().getAvatar_url(), R.mipmap.ic_icon);
            } else {
                helper.setImageResource(R.id.chatHeadRight, R.mipmap.ic_icon);
            }
            helper.setVisible(R.id.rl_left, false);
        }


    }
}
