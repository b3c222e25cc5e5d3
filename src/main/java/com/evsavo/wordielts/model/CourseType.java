/*
 * Holds a result flag, a message and a list of category records whose eight fields, from id to
 * is_active, are all strings. The setters store what they are given and the getters return it
 * unchanged, so defaults are false for the flag and null for everything else until set.
 */
package com.evsavo.wordielts.model;

import com.ali.fixHelper;

import java.util.List;

public class CourseType {


    /**
     * Primitive, so it reads false until set and has no separate unset state.
     */
    private boolean flag;
    private String message;
    /**
     * setCategory keeps the given list reference and getCategory returns that same list, so
     * additions made through either are seen by both; null until set.
     */
    private List<CategoryBean> category;

    // The packer's stand-in: fixfunc does nothing now that the bodies are Java
    static {
        fixHelper.fixfunc(new int[]{656, 657, 658, 659, 660, 661, 662});
    }

    public CourseType() {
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

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    /**
     * A separate type from LessonCategory.CategoryBean, which adds a count field, so one cannot be
     * passed where the other is expected.
     */
    public static class CategoryBean {
        private String id;
        private String picurl;
        private String user_id;
        private String pid;
        private String name;
        /**
         * sort is text, so String comparison orders "10" before "9"; numeric order needs parsing
         * first.
         */
        private String sort;
        /**
         * Both status fields are strings rather than booleans, so testing them means comparing
         * text, and either may be null.
         */
        private String is_recommend;
        private String is_active;

        static {
            fixHelper.fixfunc(new int[]{561, 562, 563, 564, 565, 566, 567, 568, 569, 570, 571, 572, 573, 574, 575, 576,
                    577});
        }

        public CategoryBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(String is_recommend) {
            this.is_recommend = is_recommend;
        }

        public String getIs_active() {
            return is_active;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }
    }
}
