package com.evsavo.wordielts.model;

import com.ali.fixHelper;
import com.google.gson.annotations.SerializedName;

/**
 * Holds a flag, a message and one plan. plan stays null until set.
 */
public class Predict {


    private boolean flag;
    private String message;
    /**
     * Null on a new instance. Check it before reading any plan field.
     */
    private PlanBean plan;

    // Method bodies are supplied at runtime by the hotfix framework
    static {
        fixHelper.fixfunc(new int[]{6542, 6543, 6544, 6545, 6546, 6547, 6548});
    }

    public Predict() {
    }

    public native boolean isFlag() ;

    public native void setFlag(boolean flag) ;

    public native String getMessage() ;

    public native void setMessage(String message) ;

    public native PlanBean getPlan() ;

    public native void setPlan(PlanBean plan) ;

    /**
     * Every field here is a String, including the times and the counts.
     */
    public static class PlanBean {
        private String id;
        private String user_id;
        private String type_id;
        private String start_time;
        private String is_check;
        private String deadline;
        /**
         * "new" is a Java keyword, so the field is named newX and the annotation keeps the JSON
         * key "new". Renaming newX leaves the key unchanged; dropping the annotation changes the
         * key to "newX".
         */
        @SerializedName("new")
        private String newX;
        private String review;
        /**
         * easyCount, allCount and todayNum are text. Parse them before arithmetic; null or
         * non-numeric text makes the parse fail.
         */
        private String easyCount;
        private String allCount;
        private String todayNum;

        static {
            // Runs on the first use of PlanBean, separately from Predict's own static block.
            fixHelper.fixfunc(new int[]{9829, 9830, 9831, 9832, 9833, 9834, 9835, 9836, 9837, 9838, 9839, 9840, 9841,
                    9842, 9843, 9844, 9845, 9846, 9847, 9848, 9849, 9850, 9851});
        }

        public PlanBean() {
        }

        public native String getId() ;

        public native void setId(String id) ;

        public native String getUser_id() ;

        public native void setUser_id(String user_id) ;

        public native String getType_id();

        public native void setType_id(String type_id) ;

        public native String getStart_time() ;

        public native void setStart_time(String start_time);

        public native String getIs_check(); 

        public native void setIs_check(String is_check);

        public native String getDeadline() ;

        public native void setDeadline(String deadline) ;

        public native String getNewX(); 

        public native void setNewX(String newX) ;

        public native String getReview() ;

        public native void setReview(String review) ;

        public native String getEasyCount();

        public native void setEasyCount(String easyCount) ;

        public native String getAllCount(); 

        public native void setAllCount(String allCount) ;

        public native String getTodayNum(); 

        public native void setTodayNum(String todayNum) ;
    }
}
