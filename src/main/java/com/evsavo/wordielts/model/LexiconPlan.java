/*
 * Plain data holders for the plan-list reply. LexiconPlan carries an outcome flag, a message and a
 * list, and each PlanBean carries one entry's counts, names and time strings. Every accessor only
 * reads or replaces one field; nothing validates, copies or derives a value.
 */
package com.evsavo.wordielts.model;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper for the user's plan list (one entry per book the user has planned): flag and message
 * describe the outcome, and plan holds the entries, an empty list when there are none.
 */
public class LexiconPlan {

    /**
     * LexiconPlan is not Serializable, unlike PlanBean, so single entries can go into a
     * Serializable extra but the wrapper cannot.
     */
    private boolean flag;
    private String message;
    /**
     * Null on a newly constructed wrapper until setPlan runs or a deserializer fills it.
     */
    private List<PlanBean> plan;

    public LexiconPlan() {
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

    /**
     * Returns the stored list itself, so edits made by the caller change this wrapper.
     */
    public List<PlanBean> getPlan() {
        return plan;
    }

    public void setPlan(List<PlanBean> plan) {
        this.plan = plan;
    }

    /**
     * One book in the user's plans. Serializable so a single entry can travel as an extra. plan_flag
     * is 1 for a live plan and 0 once deleted; is_check is "1" for the current book.
     */
    public static class PlanBean implements Serializable {

        /**
         * Public even though it has a getter and setter, so callers may also read or write it
         * directly.
         */
        public int id_plan;
        /**
         * A short, so a call with a literal needs a cast, as in setPlan_flag((short) 1), because
         * Java does not narrow int arguments in method calls.
         */
        private short plan_flag;
        /**
         * The int fields default to 0, so an absent value and a real 0 look the same.
         */
        private int num_new;
        private int num_review;
        private String type_id;
        private String name;
        private String picurl;
        /**
         * count, learned and book_num are strings, unlike num_new and num_review, so any
         * arithmetic on them needs parsing first.
         */
        private String count;
        private String learned;
        private String book_num;
        /**
         * take_time, start_time and deadline are plain strings, and no format is checked here.
         */
        private String take_time;
        private String start_time;
        private String deadline;
        private String is_check;

        public int getId_plan() {
            return id_plan;
        }

        public void setId_plan(int id_plan) {
            this.id_plan = id_plan;
        }

        public short getPlan_flag() {
            return plan_flag;
        }

        public void setPlan_flag(short plan_flag) {
            this.plan_flag = plan_flag;
        }

        public int getNum_new() {
            return num_new;
        }

        public void setNum_new(int num_new) {
            this.num_new = num_new;
        }

        public int getNum_review() {
            return num_review;
        }

        public void setNum_review(int num_review) {
            this.num_review = num_review;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getLearned() {
            return learned;
        }

        public void setLearned(String learned) {
            this.learned = learned;
        }

        public String getBook_num() {
            return book_num;
        }

        public void setBook_num(String book_num) {
            this.book_num = book_num;
        }

        public String getTake_time() {
            return take_time;
        }

        public void setTake_time(String take_time) {
            this.take_time = take_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public String getIs_check() {
            return is_check;
        }

        public void setIs_check(String is_check) {
            this.is_check = is_check;
        }
    }
}
