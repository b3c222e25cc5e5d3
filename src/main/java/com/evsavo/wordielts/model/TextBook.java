/*
 * Holds one response for a list of textbooks: a success flag, a message, and the list itself, with
 * each entry a TextbookBean that keeps its fields exactly as they were set. Only the entries are
 * Serializable; the outer wrapper is not, so only single entries can be passed through a Bundle as
 * they stand.
 */
package com.evsavo.wordielts.model;

import java.io.Serializable;
import java.util.List;

public class TextBook {

    private boolean flag;
    private String message;
    /**
     * Null until setTextbook runs, because nothing here creates an empty list, so callers must
     * check for null before iterating.
     */
    private List<TextbookBean> textbook;

    public TextBook() {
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

    public List<TextbookBean> getTextbook() {
        return textbook;
    }

    public void setTextbook(List<TextbookBean> textbook) {
        this.textbook = textbook;
    }

    /**
     * Serializable, so a single entry can be put into an Intent extra or a Bundle on its own.
     */
    public static class TextbookBean implements Serializable {

        private String id;
        private String name;
        private String category_id;
        private String picurl;
        /**
         * An int flag, unlike the String fields beside it, and it reads as zero when it was never
         * set.
         */
        private int is_collect;
        private String count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
