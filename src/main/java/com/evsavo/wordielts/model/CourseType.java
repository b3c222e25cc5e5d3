package com.evsavo.wordielts.model;

import com.ali.fixHelper;

import java.util.List;

/**
 * Holds a flag, a message and a list of categories.
 */
public class CourseType {


    private boolean flag;
    private String message;
    /**
     * Null on a new instance. There is no empty list to fall back on, so check for null before
     * iterating.
     */
    private List<CategoryBean> category;

    // Method bodies are supplied at runtime by the hotfix framework
    static {
        fixHelper.fixfunc(new int[]{656, 657, 658, 659, 660, 661, 662});
    }

    public CourseType() {
    }

    public native boolean isFlag() ;

    public native void setFlag(boolean flag) ;

    public native String getMessage();

    public native void setMessage(String message) ;

    public native List<CategoryBean> getCategory() ;

    public native void setCategory(List<CategoryBean> category) ;

    /**
     * Has the same fields as LessonCategory.CategoryBean, minus count.
     */
    public static class CategoryBean {
        private String id;
        private String picurl;
        private String user_id;
        private String pid;
        private String name;
        /**
         * sort is a String, so ordering by it compares text: "10" sorts before "9" unless it is
         * parsed first.
         */
        private String sort;
        /**
         * is_recommend and is_active are Strings rather than booleans, so tests must compare their
         * text.
         */
        private String is_recommend;
        private String is_active;

        static {
            fixHelper.fixfunc(new int[]{561, 562, 563, 564, 565, 566, 567, 568, 569, 570, 571, 572, 573, 574, 575, 576,
                    577});
        }

        public CategoryBean() {
        }

        public native String getId();

        public native void setId(String id) ;

        public native String getPicurl() ;

        public native void setPicurl(String picurl) ;

        public native String getUser_id();

        public native void setUser_id(String user_id);

        public native String getPid();

        public native void setPid(String pid) ;

        public native String getName(); 

        public native void setName(String name);

        public native String getSort(); 

        public native void setSort(String sort);

        public native String getIs_recommend();

        public native void setIs_recommend(String is_recommend);

        public native String getIs_active(); 

        public native void setIs_active(String is_active);
    }
}
