/*
 * Holds a flag, a message and one nested plan record of eleven string fields. Every value,
 * including times and counts, is text, so any date or arithmetic work needs parsing first. The
 * JSON key "new" cannot be a Java field name, so Gson maps it to newX through @SerializedName.
 */
package com.evsavo.wordielts.model;

import com.ali.fixHelper;
import com.google.gson.annotations.SerializedName;

public class Predict {


    /**
     * Primitive, so it stays false when Gson finds the key missing or null.
     */
    private boolean flag;
    private String message;
    /**
     * Null when the JSON has no plan object, so getPlan needs a null check before its fields are
     * read.
     */
    private PlanBean plan;

    // The packer's stand-in: fixfunc does nothing now that the bodies are Java
    static {
        fixHelper.fixfunc(new int[]{6542, 6543, 6544, 6545, 6546, 6547, 6548});
    }

    public Predict() {
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PlanBean getPlan() {
        return plan;
    }

    public void setPlan(PlanBean plan) {
        this.plan = plan;
    }

    /**
     * Every field is a String, so a JSON number such as 20 is read by Gson as "20" and a missing
     * key leaves null.
     */
    public static class PlanBean {
        private String id;
        private String user_id;
        private String type_id;
        /**
         * start_time and deadline are held as raw text with no format enforced here, so parsing
         * them as dates depends on what was received.
         */
        private String start_time;
        private String is_check;
        private String deadline;
        /**
         * "new" is a reserved Java keyword, so the field is named newX and this annotation binds
         * it to the JSON key; without it that key would not be read into newX.
         */
        @SerializedName("new")
        private String newX;
        private String review;
        private String easyCount;
        private String allCount;
        /**
         * todayNum is text too; Integer.parseInt throws NumberFormatException on "" or null, so a
         * blank count must be handled before conversion.
         */
        private String todayNum;

        static {
            fixHelper.fixfunc(new int[]{9829, 9830, 9831, 9832, 9833, 9834, 9835, 9836, 9837, 9838, 9839, 9840, 9841,
                    9842, 9843, 9844, 9845, 9846, 9847, 9848, 9849, 9850, 9851});
        }

        public PlanBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getIs_check() {
            return is_check;
        }

        public void setIs_check(String is_check) {
            this.is_check = is_check;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public String getNewX() {
            return newX;
        }

        public void setNewX(String newX) {
            this.newX = newX;
        }

        public String getReview() {
            return review;
        }

        public void setReview(String review) {
            this.review = review;
        }

        public String getEasyCount() {
            return easyCount;
        }

        public void setEasyCount(String easyCount) {
            this.easyCount = easyCount;
        }

        public String getAllCount() {
            return allCount;
        }

        public void setAllCount(String allCount) {
            this.allCount = allCount;
        }

        public String getTodayNum() {
            return todayNum;
        }

        public void setTodayNum(String todayNum) {
            this.todayNum = todayNum;
        }
    }
}
