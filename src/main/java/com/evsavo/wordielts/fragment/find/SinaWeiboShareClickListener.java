/*
 * Shares to Sina Weibo through ShareSDK when clicked. onClick shows a loading dialog handed to the
 * fragment by setDialog, sets the text from the getMyPunchNoText view and the URL from the
 * fragment, attaches a SinaWeiboShareResultListener, starts the share and cancels the popup.
 */
package com.evsavo.wordielts.fragment.find;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.ali.fixHelper;
import com.evsavo.wordielts.custom.LoadingDialog;

/**
 * Click listener that keeps the fragment so the click can reach its state.
 */
class SinaWeiboShareClickListener implements View.OnClickListener {
    PunchListFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{1405, 1406});
    }

    SinaWeiboShareClickListener(PunchListFragment outer) {
        this.fragment = outer;
    }

    public void onClick(View v) {
        PunchListFragment.setDialog(fragment, new LoadingDialog(PunchListFragment.getContext(fragment), "正在分享")).show();
        Platform platform = ShareSDK.getPlatform("SinaWeibo");
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(PunchListFragment.getMyPunchNoText(fragment).getText().toString());
        params.setUrl(PunchListFragment.getUrl(fragment));
        platform.setPlatformActionListener(new SinaWeiboShareResultListener(this));
        platform.share(params);
        // The popup is cancelled only after share() returns, whatever outcome the callbacks report
        // later.
        PunchListFragment.getPopupDialog(fragment).cancel();
    }
}
