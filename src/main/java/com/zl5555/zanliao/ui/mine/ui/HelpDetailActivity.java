/*
 * Shows one help article picked by the "type" string extra, a code from "1" to "7".
 * getHelpDetailTitle maps the code to a heading used for both the toolbar and the title view, and
 * the if-chain picks the matching body text. Bodies passed through Html.fromHtml render the <b>
 * menu paths in bold.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;

public class HelpDetailActivity extends BaseToolbarActivity {

    @Bind(R.id.tv_help_detail_title)
    TextView tv_help_detail_title;

    @Bind(R.id.tv_help_detail_content)
    TextView tv_help_detail_content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_detail;
    }

    @Override
    protected void initView() {
        super.initView();

        setBackBtnIcon(R.drawable.ic_close_black);
        setDivideLineShow(true);

        // type must be present: a null extra makes the string switch in getHelpDetailTitle throw
        // NullPointerException.
        String type = getIntent().getStringExtra("type");
        String helpDetailTitle = getHelpDetailTitle(type);
        setTitleName(helpDetailTitle);
        tv_help_detail_title.setText(helpDetailTitle);

        // A code outside "1" to "7" matches no branch, so the content view keeps whatever text the
        // layout gives it.
        if (type.equals("1")) {
            tv_help_detail_content.setText(Html.fromHtml("绑定方法：<b>我的-设置-账号管理</b>中绑定或更换手机号及第三方账号。"
                    + " 目前规定同一手机号只能绑定一个账号，绑定成功后可更换手机号，但不支持解绑。"));
        } else if (type.equals("2")) {
            tv_help_detail_content.setText("可能是当前的网络不稳定，或者收发消息频繁导致。建议您可以更换其他网络，或者等待几分钟后再重新操作。");
        } else if (type.equals("3")) {
            tv_help_detail_content.setText(Html.fromHtml("点击<b>我的-设置-新消息推送</b>，根据您的需求，可以将其设置为开启或关闭。"));
        } else if (type.equals("4")) {
            tv_help_detail_content.setText(Html.fromHtml("点击<b>我的-设置-我的黑名单</b>，可以看到您添加到黑名单的人，点击“移出”后，该用户将从您的黑名单中移出，同时您与该用户的关系将变为陌生人。"));
        } else if (type.equals("5")) {
            tv_help_detail_content.setText("目前添加好友和关注并未设置上限。");
        } else if (type.equals("6")) {
            tv_help_detail_content.setText(Html.fromHtml("可以将状态设置为隐身，这样，不管是首页推荐还是条件搜索，用户都不能查看到您。 设置方法：<b>我的-设置-隐身状态</b>，点击开启。"));
        } else if (type.equals("7")) {
            tv_help_detail_content.setText(Html.fromHtml("只有开通了会员的用户可以更改聊天背景，以及自定义聊天背景。" +
                    " 会员用户可通过点击<b>我的-装扮</b>，选择自己喜欢的聊天背景，点击更换，或者自定义一个专属于自己的聊天背景。"));
        }
    }

    /**
     * Returns "" for any unknown code, such as "8", so the toolbar and title view show an empty
     * heading rather than receiving null.
     */
    private String getHelpDetailTitle(String type) {
        switch (type) {
            case "1":
                return "手机号/第三方账号绑定";
            case "2":
                return "动态发送失败";
            case "3":
                return "如何开启或关闭新消息提醒";
            case "4":
                return "怎么查看我黑名单里的人";
            case "5":
                return "添加好友和关注是否有上限";
            case "6":
                return "如何让别人搜不到我";
            case "7":
                return "如何设置聊天背景";
        }

        return "";

    }

}
