package com.evsavo.wordielts.model;

import com.ali.fixHelper;

import java.util.List;

/**
 * Like CourseType, but each category also carries a count.
 */
public class LessonCategory {

    private String message;
    private boolean flag;
    /**
     * Null on a new instance. Check for null before iterating.
     */
    private List<CategoryBean> category;

    // Method bodies are supplied at runtime by the hotfix framework
    static {
        fixHelper.fixfunc(new int[]{8396, 8397, 8398, 8399, 8400, 8401, 8402});
    }

    public LessonCategory() {
    }

    public native String getMessage() ;

    public native void setMessage(String message) ;

    public native boolean isFlag() ;

    public native void setFlag(boolean flag) ;

    public native List<CategoryBean> getCategory();

    public native void setCategory(List<CategoryBean> category);

    /**
     * Has the same fields as CourseType.CategoryBean, plus count.
     */
    public static class CategoryBean {
        private String id;
        private String picurl;
        private String user_id;
        private String pid;
        private String name;
        /**
         * Held as text, so sorting by it puts "10" before "9" unless it is parsed.
         */
        private String sort;
        private String is_recommend;
        private String is_active;
        /**
         * count is a String. Parse it before comparing numerically; as text, "12" orders before
         * "9".
         */
        private String count;

        static {
            fixHelper.fixfunc(new int[]{3273, 3274, 3275, 3276, 3277, 3278, 3279, 3280, 3281, 3282, 3283, 3284, 3285,
                    3286, 3287, 3288, 3289, 3290, 3291});
        }

        public CategoryBean() {
        }

        public native String getId(); 

        public native void setId(String id) ;

        public native String getPicurl();

        public native void setPicurl(String picurl) ;

        public native String getUser_id() ;

        public native void setUser_id(String user_id);

        public native String getPid(); 

        public native void setPid(String pid) ;

        public native String getName(); 

        public native void setName(String name);

        public native String getSort();

        public native void setSort(String sort);

        public native String getIs_recommend() ;

        public native void setIs_recommend(String is_recommend) ;

        public native String getIs_active(); 

        public native void setIs_active(String is_active) ;

        public native String getCount();

        public native void setCount(String count) ;
    }
}
