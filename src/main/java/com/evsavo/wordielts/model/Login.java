package com.evsavo.wordielts.model;

import com.ali.fixHelper;

/**
 * Holds a flag, a message and three ids as Strings, plus user_plan_id.
 */
public class Login {
    private String message;
    /**
     * A new instance holds false until set.
     */
    private boolean flag;
    private String user_id;
    private String company_id;
    private String category_id;
    /**
     * Typed Object, unlike the other ids, so it may hold any type or null. Check it before
     * casting.
     */
    private Object user_plan_id;

    // Method bodies are supplied at runtime by the hotfix framework
    static {
        fixHelper.fixfunc(new int[]{4122, 4123, 4124, 4125, 4126, 4127, 4128, 4129, 4130, 4131, 4132, 4133, 4134});
    }

    public Login() {

    }

    public native String getMessage() ;

    public native void setMessage(String message) ;

    public native boolean isFlag();

    public native void setFlag(boolean flag) ;

    public native String getUser_id() ;

    public native void setUser_id(String user_id) ;

    public native String getCompany_id() ;

    public native void setCompany_id(String company_id) ;

    public native String getCategory_id() ;

    public native void setCategory_id(String category_id) ;

    public native Object getUser_plan_id();

    public native void setUser_plan_id(Object user_plan_id) ;
}
