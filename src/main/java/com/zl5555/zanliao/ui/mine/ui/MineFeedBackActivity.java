/*
 * Shows the help and feedback menu and routes each tap to another screen. The feedback icon opens
 * FeedBackInputActivity and the online icon opens CustomerServiceActivity. Each of the seven help
 * rows opens HelpDetailActivity with its own type extra.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.activity.CustomerServiceActivity;

//意见反馈
public class MineFeedBackActivity extends BaseToolbarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_feed_back;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleName("帮助与反馈");
    }

    /**
     * The annotation lists the same nine ids that receive listeners when the activity is bound,
     * and each has a case below.
     */
    @OnClick({R.id.rl_feed_back_first, R.id.rl_feed_back_second, R.id.rl_feed_back_third, R.id.rl_feed_back_forth
            , R.id.rl_feed_back_sixth, R.id.rl_feed_back_sevth, R.id.rl_feed_back_fivth, R.id.iv_mine_feed_online, R.id.iv_mine_feed_back})
    public void onClick(View view) {
        // Dispatch is by the clicked view's id, so one handler serves all nine views; an id with
        // no case does nothing.
        switch (view.getId()) {
            case R.id.iv_mine_feed_back:
                startActivity(new Intent(this, FeedBackInputActivity.class));
                break;
            case R.id.iv_mine_feed_online:
                startActivity(new Intent(this, CustomerServiceActivity.class));
                break;
            // Help rows pass their position as a string under the key "type", from "1" for the
            // first row to "7" for the seventh.
            case R.id.rl_feed_back_first:
                startActivity(new Intent(this, HelpDetailActivity.class).
                        putExtra("type", "1"));
                break;
            case R.id.rl_feed_back_second:
                startActivity(new Intent(this, HelpDetailActivity.class).
                        putExtra("type", "2"));
                break;
            case R.id.rl_feed_back_third:
                startActivity(new Intent(this, HelpDetailActivity.class).
                        putExtra("type", "3"));
                break;
            case R.id.rl_feed_back_forth:
                startActivity(new Intent(this, HelpDetailActivity.class).
                        putExtra("type", "4"));
                break;
            case R.id.rl_feed_back_fivth:
                startActivity(new Intent(this, HelpDetailActivity.class).
                        putExtra("type", "5"));
                break;
            case R.id.rl_feed_back_sixth:
                startActivity(new Intent(this, HelpDetailActivity.class).
                        putExtra("type", "6"));
                break;
            case R.id.rl_feed_back_sevth:
                startActivity(new Intent(this, HelpDetailActivity.class).
                        putExtra("type", "7"));
                break;
        }
    }
}
