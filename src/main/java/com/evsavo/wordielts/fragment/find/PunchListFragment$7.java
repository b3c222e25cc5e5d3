package com.evsavo.wordielts.fragment.find;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.ali.fixHelper;
import com.evsavo.wordielts.custom.LoadingDialog;

/**
 * Click listener that keeps the fragment so the click can reach its state.
 */
class PunchListFragment$7 implements View.OnClickListener {
    PunchListFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{1405, 1406});
    }

    PunchListFragment$7(PunchListFragment outer) {
        this.this$0 = outer;
    }

    public void onClick(View v) {
        PunchListFragment.access$102(this$0, new LoadingDialog(PunchListFragment.access$200(this$0), "正在分享")).show();
        Platform platform = ShareSDK.getPlatform("SinaWeibo");
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(PunchListFragment.access$1600(this$0).getText().toString());
        params.setUrl(PunchListFragment.access$500(this$0));
        platform.setPlatformActionListener(new PunchListFragment$7$1(this));
        platform.share(params);
        PunchListFragment.access$000(this$0).cancel();
    }
}
