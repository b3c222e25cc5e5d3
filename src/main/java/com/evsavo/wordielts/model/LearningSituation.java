package com.evsavo.wordielts.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Wrapper for a class's learning situation: flag and message describe the outcome, and class
 * (classX here, as class is a keyword) holds one row per student.
 */
public class LearningSituation {

    private boolean flag;
    private String message;
    @SerializedName("class")
    private List<ClassBean> classX;

    public LearningSituation() {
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

    public List<ClassBean> getClassX() {
        return classX;
    }

    public void setClassX(List<ClassBean> classX) {
        this.classX = classX;
    }

    /**
     * One student of the class: name, avatar, words learned and study time. Serializable because
     * it is passed to StudyCountActivity as an extra.
     */
    public static class ClassBean implements Serializable {

        private String user_id;
        private String name;
        private String picurl;
        private String words;
        private String time;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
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

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
