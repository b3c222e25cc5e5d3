/*
 * Holds a flag, a message and a list of per-user records. Each record mixes strings, one int and
 * three untyped Object fields, so readers must handle different runtime types field by field.
 * Values stay false, 0 or null until the setters store them.
 */
package com.evsavo.wordielts.model;

import com.ali.fixHelper;

import java.util.List;

public class PunchList {

    private boolean flag;
    private String message;
    /**
     * Null until set; the setter keeps the list reference passed to it and the getter hands back
     * that same list.
     */
    private List<PunchListBean> punchList;

    // The packer's stand-in: fixfunc does nothing now that the bodies are Java
    static {
        fixHelper.fixfunc(new int[]{9154, 9155, 9156, 9157, 9158, 9159, 9160});
    }

    public PunchList() {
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

    public List<PunchListBean> getPunchList() {
        return punchList;
    }

    public void setPunchList(List<PunchListBean> punchList) {
        this.punchList = punchList;
    }

    public static class PunchListBean {
        private String user_id;
        /**
         * commendNum and punch_all are text, so "9" and "10" compare as strings with "10" first;
         * parse before sorting or summing.
         */
        private String commendNum;
        private String commend;
        /**
         * A primitive int, unlike the string fields, so it is 0 until set and cannot be null.
         */
        private int is_commend;
        /**
         * name, username and picurl are Object, so each may hold a String, another type or null;
         * calling toString on a null one throws NullPointerException.
         */
        private Object name;
        private Object username;
        private Object picurl;
        private String punch_all;

        static {
            fixHelper.fixfunc(new int[]{4515, 4516, 4517, 4518, 4519, 4520, 4521, 4522, 4523, 4524, 4525, 4526, 4527,
                    4528, 4529, 4530, 4531});
        }

        public PunchListBean() {
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getCommendNum() {
            return commendNum;
        }

        public void setCommendNum(String commendNum) {
            this.commendNum = commendNum;
        }

        public String getCommend() {
            return commend;
        }

        public void setCommend(String commend) {
            this.commend = commend;
        }

        public int getIs_commend() {
            return is_commend;
        }

        public void setIs_commend(int is_commend) {
            this.is_commend = is_commend;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public Object getUsername() {
            return username;
        }

        public void setUsername(Object username) {
            this.username = username;
        }

        public Object getPicurl() {
            return picurl;
        }

        public void setPicurl(Object picurl) {
            this.picurl = picurl;
        }

        public String getPunch_all() {
            return punch_all;
        }

        public void setPunch_all(String punch_all) {
            this.punch_all = punch_all;
        }
    }
}
