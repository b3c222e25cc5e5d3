package com.evsavo.wordielts.model;

/**
 * The user's class as the myClass reply gives it: its id and name, or a message when there is none.
 */
public class Clazz {
    private boolean flag;
    private String message;
    private String id;
    private String name;

    public boolean isFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
