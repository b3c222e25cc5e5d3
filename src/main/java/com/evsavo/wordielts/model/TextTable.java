/*
 * Plain data holder for one word row. Every accessor only reads or replaces one field, with no
 * checks, copying or derived values. The word texts, num and time are strings, while plan_no and
 * the four flags are ints.
 */
package com.evsavo.wordielts.model;

import java.io.Serializable;

/**
 * One word row of the local word DB (db/DBUtil). The text fields carry the keys of the downloaded
 * word-list file; plan_no is the day group, num and time the recite count and last time, and the
 * four flags (0 or 1) the recite results. Serializable: lists of it travel as intent extras.
 */
public class TextTable implements Serializable {

    /**
     * id is a String, so ids must be compared with equals rather than ==.
     */
    private String id;
    private String name;
    private String soundmark;
    private String pronunciation;
    private String paraphrase;
    private String example;
    private String example_paraphrase;
    /**
     * A row built with the no-argument constructor whose plan_no is never set reads as day group
     * 0.
     */
    private int plan_no;
    /**
     * num is a String even though it is a count, so adding to it means parsing and formatting
     * back, for example "3" becomes "4".
     */
    private String num;
    private String time;
    /**
     * Nothing here keeps the flags to 0 or 1; each setter accepts any int, such as 2.
     */
    private int is_new;
    private int is_easy;
    private int is_collect;
    private int is_skilled;

    /**
     * Leaves every string null and every int 0, so each field has to be set one by one.
     */
    public TextTable() {
    }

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

    public String getSoundmark() {
        return soundmark;
    }

    public void setSoundmark(String soundmark) {
        this.soundmark = soundmark;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public String getParaphrase() {
        return paraphrase;
    }

    public void setParaphrase(String paraphrase) {
        this.paraphrase = paraphrase;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public String getExample_paraphrase() {
        return example_paraphrase;
    }

    public void setExample_paraphrase(String example_paraphrase) {
        this.example_paraphrase = example_paraphrase;
    }

    public int getPlan_no() {
        return plan_no;
    }

    public void setPlan_no(int plan_no) {
        this.plan_no = plan_no;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getIs_easy() {
        return is_easy;
    }

    public void setIs_easy(int is_easy) {
        this.is_easy = is_easy;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_skilled() {
        return is_skilled;
    }

    public void setIs_skilled(int is_skilled) {
        this.is_skilled = is_skilled;
    }
}
