/*
 * GetUserInfoTask posts this 200 ms after handling its reply; it reaches the task's activity
 * through the package accessor and turns the pull-to-refresh indicator off.
 */
package com.evsavo.wordielts.activity.mine;

import com.ali.fixHelper;

class UserInfoRunnable implements Runnable{

    static {
        fixHelper.fixfunc(new int[]{4590, 4591});
    }

    StudyCountActivity.GetUserInfoTask task;

    UserInfoRunnable(StudyCountActivity.GetUserInfoTask task){
        this.task = task;
    }

    @Override
    public void run() {
        StudyCountActivity.getRefreshLayout(task.activity).setRefreshing(false);
    }
}
