/*
 * Opens the Umeng share board for a web link. When the user picks a platform, it shares a UMWeb
 * with the given title and description and the launcher icon as thumbnail. One WaitDialog per
 * instance is shown when a share starts and closed on result, error or cancel through the shared
 * umShareListener. The ShareAction that opens the board is kept in mShareAction and also returned
 * to the caller.
 */
package com.zl5555.zanliao.ui.community.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.utils.SocializeUtils;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.ui.community.dialog.WaitDialog;

/**
 * 友盟分享
 */

public class UmengShare {
    private Activity mActivity;
    private WaitDialog mDialog;
    /**
     * Board action from the latest openWebShare call; each call replaces it.
     */
    private ShareAction mShareAction;

    public UmengShare(Activity activity) {
        this.mActivity = activity;
        mDialog = new WaitDialog(mActivity);
    }

    /**
     * 打开友盟的分享面板
     * @param webUrl
     * @param title
     * @param description
     * @param thumb
     * @param shareMedias
     */
    public ShareAction openWebShare(String webUrl, String title, String description, String thumb,
                                    SHARE_MEDIA... shareMedias) {
        //自定义网站分享里边的回调事件
        if (mDialog == null) mDialog = new WaitDialog(mActivity);
        // The dialog is recreated here only if it was cleared. Its message is set before any share
        // can start, so onStart shows it with this text.
        mDialog.setMessage("请稍等...");
        mShareAction = new ShareAction(mActivity)
                .setDisplayList(shareMedias)
                .setShareboardclickCallback((snsPlatform, share_media) -> {
                    // Runs when a platform is tapped on the board. It builds the web media at that
                    // moment from the captured arguments and shares it to the chosen platform
                    // only, through a fresh ShareAction.
                    UMWeb umWeb = new UMWeb(webUrl);
                    umWeb.setTitle(title);
                    umWeb.setDescription(description);
                    // The thumbnail shown is the app launcher icon.
                    umWeb.setThumb(new UMImage(mActivity, R.mipmap.ic_launcher));
                    new ShareAction(mActivity).withMedia(umWeb)
                            .setPlatform(share_media)
                            .setCallback(umShareListener)
                            .share();
                });
        ShareBoardConfig config = new ShareBoardConfig();
        // Hides the page indicator on the share board.
        config.setIndicatorVisibility(false);
        mShareAction.open(config);
        return mShareAction;
    }


    /**
     * Shared by every share started from this instance. Each ending callback closes the same
     * dialog that onStart showed, through SocializeUtils helpers.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            SocializeUtils.safeShowDialog(mDialog);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            SocializeUtils.safeCloseDialog(mDialog);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            SocializeUtils.safeCloseDialog(mDialog);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            SocializeUtils.safeCloseDialog(mDialog);
        }
    };
}
