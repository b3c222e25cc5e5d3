/*
 * Bundles a user's plan record, account record and a ranking value into one object, alongside a
 * success flag and a message. The two nested beans only hold fields through matching getters and
 * setters. Many of their fields are typed Object, so the runtime type is whatever was stored, and
 * readers must check it before casting. Nothing here validates anything, and every getter hands
 * back the stored reference.
 */
package com.evsavo.wordielts.model;

public class UserInfo {

    private boolean flag;
    private String message;
    private InfoBean info;
    private UserBean user;
    /**
     * Typed Object, so it can hold any value, and this class never reads or interprets it.
     */
    private Object ranking;

    /**
     * The only constructor, so no no-argument way to build one is declared; flag stays false and
     * message stays null until their setters run.
     */
    public UserInfo(Object ranking, InfoBean info, UserBean user) {
        this.ranking = ranking;
        this.info = info;
        this.user = user;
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

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Returns the raw Object, so a caller that wants a number or a list must test its type first,
     * because a wrong cast fails with ClassCastException at run time.
     */
    public Object getRanking() {
        return ranking;
    }

    public void setRanking(Object ranking) {
        this.ranking = ranking;
    }

    /**
     * Plan record for one user: the ids, the deadline and commend are Strings, while the punch
     * counters and personal details are Object, so each of those can hold null or a value of any
     * type.
     */
    public static class InfoBean {

        private String id;
        private String user_plan_id;
        private String user_id;
        /**
         * Kept as a String with no parsing, so any date arithmetic must parse it first.
         */
        private String deadline;
        /**
         * The three punch fields and allPunch are Object rather than numeric types, so nothing
         * guarantees a number here; check the type before doing arithmetic.
         */
        private Object punch_time;
        private Object continue_punch;
        private Object punch_all;
        private String commend;
        private Object allPunch;
        private Object description;
        private Object tel;
        private Object email;
        private Object gender;
        private Object birthday;
        private Object address;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_plan_id() {
            return user_plan_id;
        }

        public void setUser_plan_id(String user_plan_id) {
            this.user_plan_id = user_plan_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public Object getPunch_time() {
            return punch_time;
        }

        public void setPunch_time(Object punch_time) {
            this.punch_time = punch_time;
        }

        public Object getContinue_punch() {
            return continue_punch;
        }

        public void setContinue_punch(Object continue_punch) {
            this.continue_punch = continue_punch;
        }

        public Object getPunch_all() {
            return punch_all;
        }

        public void setPunch_all(Object punch_all) {
            this.punch_all = punch_all;
        }

        public String getCommend() {
            return commend;
        }

        public void setCommend(String commend) {
            this.commend = commend;
        }

        public Object getAllPunch() {
            return allPunch;
        }

        public void setAllPunch(Object allPunch) {
            this.allPunch = allPunch;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public Object getTel() {
            return tel;
        }

        public void setTel(Object tel) {
            this.tel = tel;
        }

        public Object getEmail() {
            return email;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public Object getGender() {
            return gender;
        }

        public void setGender(Object gender) {
            this.gender = gender;
        }

        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }
    }

    /**
     * Account record with ids, name, picture and login details as Strings, and the three contact
     * and status fields as Object. The no-argument constructor leaves every field null.
     */
    public static class UserBean {

        private String type;
        private String name;
        private String picurl;
        private String id;
        private String pid;
        private String username;
        private String password;
        /**
         * regist_time and last_login are raw Strings, and nothing here orders or parses them.
         */
        private String regist_time;
        private String last_login;
        /**
         * A String, not an int, so a login count must be parsed before it is compared or added to;
         * Integer.parseInt throws NumberFormatException on null or on non-numeric text.
         */
        private String logins;
        private Object qq;
        private Object weixin;
        /**
         * Object-typed, so an active check cannot be a plain boolean test; the stored value's type
         * decides how to read it.
         */
        private Object is_active;

        public UserBean() {
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getRegist_time() {
            return regist_time;
        }

        public void setRegist_time(String regist_time) {
            this.regist_time = regist_time;
        }

        public String getLast_login() {
            return last_login;
        }

        public void setLast_login(String last_login) {
            this.last_login = last_login;
        }

        public String getLogins() {
            return logins;
        }

        public void setLogins(String logins) {
            this.logins = logins;
        }

        public Object getQq() {
            return qq;
        }

        public void setQq(Object qq) {
            this.qq = qq;
        }

        public Object getWeixin() {
            return weixin;
        }

        public void setWeixin(Object weixin) {
            this.weixin = weixin;
        }

        public Object getIs_active() {
            return is_active;
        }

        public void setIs_active(Object is_active) {
            this.is_active = is_active;
        }
    }
}
