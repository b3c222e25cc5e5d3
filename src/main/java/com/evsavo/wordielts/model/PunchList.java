package com.evsavo.wordielts.model;

import com.ali.fixHelper;

import java.util.List;

/**
 * Holds a flag, a message and a list of per-user punch entries.
 */
public class PunchList {

    private boolean flag;
    private String message;
    /**
     * Null on a new instance. Check for null before iterating.
     */
    private List<PunchListBean> punchList;

    // Method bodies are supplied at runtime by the hotfix framework
    static {
        fixHelper.fixfunc(new int[]{9154, 9155, 9156, 9157, 9158, 9159, 9160});
    }

    public PunchList() {
    }

    public native boolean isFlag() ;

    public native void setFlag(boolean flag) ;

    public native String getMessage() ;

    public native void setMessage(String message) ;

    public native List<PunchListBean> getPunchList();

    public native void setPunchList(List<PunchListBean> punchList) ;

    public static class PunchListBean {
        private String user_id;
        /**
         * commendNum and punch_all are Strings, so parse them before any arithmetic.
         */
        private String commendNum;
        private String commend;
        /**
         * is_commend is the only int field here. A new bean holds 0 rather than null, so an unset
         * value reads as 0.
         */
        private int is_commend;
        /**
         * name, username and picurl are typed Object and may hold any type or null. Check with
         * instanceof before casting to String.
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

        public native String getUser_id();

        public native void setUser_id(String user_id);

        public native String getCommendNum(); 

        public native void setCommendNum(String commendNum);

        public native String getCommend(); 

        public native void setCommend(String commend) ;

        public native int getIs_commend();

        public native void setIs_commend(int is_commend);

        public native Object getName() ;

        public native void setName(Object name) ;

        public native Object getUsername();

        public native void setUsername(Object username) ;

        public native Object getPicurl() ;

        public native void setPicurl(Object picurl) ;

        public native String getPunch_all() ;

        public native void setPunch_all(String punch_all) ;
    }
}
