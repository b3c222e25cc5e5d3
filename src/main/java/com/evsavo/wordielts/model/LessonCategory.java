/*
 * Holds a result flag, a message and a list of category records, each with nine string fields. The
 * record matches CourseType.CategoryBean field for field and adds count, but the two are distinct
 * types. Values stay at their defaults, false and null, until the setters store them.
 */
package com.evsavo.wordielts.model;

import com.ali.fixHelper;

import java.util.List;

public class LessonCategory {

    private String message;
    /**
     * Primitive, so it is false until setFlag runs.
     */
    private boolean flag;
    /**
     * Kept by reference: the list passed to setCategory is the one getCategory returns, so changes
     * through either are shared; null until set.
     */
    private List<CategoryBean> category;

    // The packer's stand-in: fixfunc does nothing now that the bodies are Java
    static {
        fixHelper.fixfunc(new int[]{8396, 8397, 8398, 8399, 8400, 8401, 8402});
    }

    public LessonCategory() {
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

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    /**
     * Same fields as CourseType.CategoryBean plus count; the types are unrelated, so converting
     * between them means copying each field.
     */
    public static class CategoryBean {
        private String id;
        private String picurl;
        private String user_id;
        private String pid;
        private String name;
        /**
         * sort is a string, so text order puts "10" before "9".
         */
        private String sort;
        private String is_recommend;
        private String is_active;
        /**
         * count is text as well; Integer.parseInt gives 7 for "7" but throws NumberFormatException
         * for null or an empty string.
         */
        private String count;

        static {
            fixHelper.fixfunc(new int[]{3273, 3274, 3275, 3276, 3277, 3278, 3279, 3280, 3281, 3282, 3283, 3284, 3285,
                    3286, 3287, 3288, 3289, 3290, 3291});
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

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
