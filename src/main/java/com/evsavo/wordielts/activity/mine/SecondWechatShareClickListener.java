/*
 * WeChat share button for AboutUsActivity: it decodes the launcher icon as the thumbnail, sends
 * the fixed title, text and link through ShareUtils.shareWechat with a
 * SecondWechatShareResultListener, then cancels the share popup dialog.
 */
package com.evsavo.wordielts.activity.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.utils.ShareUtils;

class SecondWechatShareClickListener implements View.OnClickListener {
    AboutUsActivity activity;

    SecondWechatShareClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
        ShareUtils.shareWechat(activity, AboutUsActivity.APP_NAME_SHOW, "WordQuest专注于为大学生备考研究生英语提供单词闯一闯游戏。免费版本只为每位用户提供360个单词。会员版本给予用户不限次数的单词搜索、例句收藏、自定义学习计划和复习计划。", bitmap, "http://www.wordquest.example/", new SecondWechatShareResultListener(this));
        AboutUsActivity.getPopupDialog(activity).cancel();
    }
}
