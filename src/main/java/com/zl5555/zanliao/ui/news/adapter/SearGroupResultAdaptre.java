/*
 * Lists chat messages found in a group search. For each EMMessage, convert fills the avatar and
 * nickname through EaseUserUtils, using the sender id from getFrom, then formats the message time
 * and shows the text body. Clear and setmDate share one list with the base adapter.
 */
package com.zl5555.zanliao.ui.news.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.util.DateUtils;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.util.L;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearGroupResultAdaptre extends BaseQuickAdapter<EMMessage, BaseViewHolder> {
    List<EMMessage> data = new ArrayList<>();
    Context context;
    public SearGroupResultAdaptre(Context context, int layoutResId, @Nullable List<EMMessage> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }
 
    @Override
    protected void convert(BaseViewHolder helper, EMMessage item) {
        L.e("??????????   getUserName   "+item.getUserName()+"   "+item.getBody());
        ImageView article_head = helper.getView(R.id.avatar);
        // Avatar and nickname are looked up from the sender id, not from getUserName.
        EaseUserUtils.setUserAvatar(context, item.getFrom(), article_head);
        TextView tv_mine_group_list_name = helper.getView(R.id.name);
        EaseUserUtils.setUserNick(item.getFrom(), tv_mine_group_list_name);
        TextView tv_mine_group_list_time = helper.getView(R.id.time);
        TextView tv_mine_group_list_contnet = helper.getView(R.id.message);
        // getMsgTime gives epoch milliseconds, which are wrapped in a Date for the Hyphenate
        // timestamp formatter.
        tv_mine_group_list_time.setText(DateUtils.getTimestampString(new Date(item.getMsgTime())));
        // Every message handed to this adapter must carry a text body, or this cast throws
        // ClassCastException.
        tv_mine_group_list_contnet.setText(((EMTextMessageBody) item.getBody()).getMessage());

    }

    /**
     * Empties the shared list in place and redraws; the held list must be non-null.
     */
    public void Clear() {
        data.clear();
        notifyDataSetChanged();
    }
    /**
     * Replaces this field and the list the base adapter shows, then redraws.
     */
    public void setmDate(List<EMMessage> data) {
        this.data = data;
        setNewData(data);

    }

}
