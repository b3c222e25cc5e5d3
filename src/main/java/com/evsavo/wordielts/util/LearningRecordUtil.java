package com.evsavo.wordielts.util;

import android.text.TextUtils;

/**
 * The learning record of the signed-in user: the start date of the current plan.
 */
public class LearningRecordUtil {
    private static LearningRecordUtil mInstance;
    private String mPlanStart;

    public static synchronized LearningRecordUtil getInstance() {
        if (mInstance == null) {
            mInstance = new LearningRecordUtil();
        }
        return mInstance;
    }

    /**
     * Takes the record of the user's current plan (Constans.mLearningBook); with none, today.
     */
    public void setOldUserData() {
        if (Constans.mLearningBook != null && !TextUtils.isEmpty(Constans.mLearningBook.getStart_time())) {
            mPlanStart = Constans.mLearningBook.getStart_time();
        } else {
            mPlanStart = DateUtils.getTime();
        }
    }

    /**
     * The plan's start date, yyyy-MM-dd.
     */
    public String getPlanStart() {
        return mPlanStart == null ? DateUtils.getTime() : mPlanStart;
    }
}
