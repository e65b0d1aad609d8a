/*
 * Lists followed users; tapping a row's action view removes that row at once and posts an unfollow
 * request for its user id. The adapter passes itself as the HttpCallBack, so the reply comes back
 * to onSuccess, which matches it by the same request code 39. A reply with errorCode "0" shows a
 * fixed success text; any other code shows the server's message.
 */
package com.zl5555.zanliao.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.ui.lisoSquare.bean.ReleaseSuccessBean;
import com.zl5555.zanliao.ui.mine.bean.MineFollowListBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineFollowAdapter extends BaseQuickAdapter<MineFollowListBean.BodyBean.ListBean, BaseViewHolder> implements HttpCallBack {

    Context context;
    List<MineFollowListBean.BodyBean.ListBean> data = new ArrayList<>();

    public MineFollowAdapter(Context context, int layoutResId, @Nullable List<MineFollowListBean.BodyBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineFollowListBean.BodyBean.ListBean item) {

        RoundedImageView imageView = helper.getView(R.id.iv_mine_black_image_head);
        Glide.with(context).load(item.getHeadPic()).into(imageView);


        helper.setText(R.id.tv_mine_black_name, item.getNickname());

        TextView tv_out = (TextView) helper.getView(R.id.tv_mine_black_out);
        // A new listener replaces the old one on each bind, so a tap always acts on the item last
        // bound to that view.
        tv_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The row is taken out of the list and the view redrawn before the request is
                // sent, so a second tap meets the row now shown there; on failure the item stays
                // removed from data.
                data.remove(helper.getLayoutPosition());
                notifyDataSetChanged();
                cancelFollowData(item.getUserId());
            }
        });

    }

    public void Clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setmDate(List<MineFollowListBean.BodyBean.ListBean> beans) {
        this.data = beans;
        setNewData(beans);
    }


    //取消关注
    private void cancelFollowData(String friendId) {

        // The request body carries friendId and the stored user token; the "" + turns the stored
        // value into a String.
        HashMap map = new HashMap<>();

        map.put("friendId", friendId);
        map.put("token", "" + SP.get(context, SpContent.userToken, ""));

        // The code 39 passed here is the one onSuccess checks. With OkGo's
        // REQUEST_FAILED_READ_CACHE mode, a failed request is answered from the cache if one
        // exists.
        HttpUtils.doPost(context, 39, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onSuccess(int requestCode, String data) {

        if (requestCode == 39) {

            // Request code 39 matches the unfollow post sent by cancelFollowData.
            L.e("???????????   取消 " + data);

            ReleaseSuccessBean successBean = GsonUtil.toObj(data, ReleaseSuccessBean.class);
            // The row was already removed when it was tapped, so on success the code only shows a
            // text and redraws.
            if (successBean.getErrorCode().equals("0")) {
                T.show("取消关注成功");
                notifyDataSetChanged();

            } else {
                T.show(successBean.getMsg());
            }
        }

    }

    @Override
    public void showErrorMessage(String errorMessage) {

    }

}
