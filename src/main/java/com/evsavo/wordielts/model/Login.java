/*
 * Holds a success flag, a message, three id strings and one untyped id, each exposed through a
 * plain getter and setter with no checks.
 */
package com.evsavo.wordielts.model;

import com.ali.fixHelper;

public class Login {
    private String message;
    /**
     * Primitive, so it reads false until setFlag runs and cannot be null.
     */
    private boolean flag;
    private String user_id;
    private String company_id;
    private String category_id;
    /**
     * Declared Object rather than String, so it can hold a string, a number or null, and callers
     * must check its runtime type; calling toString on a null value throws NullPointerException.
     */
    private Object user_plan_id;

    // The packer's stand-in: fixfunc does nothing now that the bodies are Java
    static {
        fixHelper.fixfunc(new int[]{4122, 4123, 4124, 4125, 4126, 4127, 4128, 4129, 4130, 4131, 4132, 4133, 4134});
    }

    public Login() {

    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public Object getUser_plan_id() {
        return user_plan_id;
    }

    public void setUser_plan_id(Object user_plan_id) {
        this.user_plan_id = user_plan_id;
    }
}
