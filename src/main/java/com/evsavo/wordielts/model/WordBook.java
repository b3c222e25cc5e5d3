/*
 * Plain data holders for the word-book reply. WordBook carries the outcome flag, a message and a
 * list, and each WordBookBean carries a word's texts, its num and time strings and four int flags.
 * Every accessor only reads or replaces one field; nothing validates, copies or derives a value.
 */
package com.evsavo.wordielts.model;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper for a page of the user's word book: flag and message describe the outcome, and
 * wordBook holds the words, an empty list when there are none.
 */
public class WordBook {

    /**
     * WordBook is not Serializable, unlike WordBookBean, so single entries fit a Serializable
     * extra but the wrapper does not.
     */
    private boolean flag;
    private String message;
    /**
     * Null on a newly constructed wrapper until setWordBook runs or a deserializer fills it; the
     * getter returns this same list, not a copy.
     */
    private List<WordBookBean> wordBook;

    /**
     * Leaves flag false and both message and wordBook null.
     */
    public WordBook() {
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

    public List<WordBookBean> getWordBook() {
        return wordBook;
    }

    /**
     * Stores the given list by reference, so later changes to it show through getWordBook.
     */
    public void setWordBook(List<WordBookBean> wordBook) {
        this.wordBook = wordBook;
    }

    /**
     * One word with the user's state for it. Serializable so it can be passed to the word card.
     */
    public static class WordBookBean implements Serializable {

        /**
         * id and word_id are kept separately; setting one never changes the other.
         */
        private String id;
        private String word_id;
        private String type_id;
        /**
         * Matches TextTable's word fields and adds word_id, type_id and part. Neither class refers
         * to the other, so moving data between them means copying field by field.
         */
        private String name;
        private String paraphrase;
        private String part;
        private String soundmark;
        private String pronunciation;
        private String example;
        private String example_paraphrase;
        /**
         * num is a String, so any arithmetic on it needs parsing first.
         */
        private String num;
        /**
         * time is kept as an unparsed String, and no format is checked.
         */
        private String time;
        /**
         * The four flags are plain ints with no range check, and each defaults to 0 when never
         * set.
         */
        private int is_new;
        private int is_easy;
        private int is_collect;
        private int is_skilled;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWord_id() {
            return word_id;
        }

        public void setWord_id(String word_id) {
            this.word_id = word_id;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParaphrase() {
            return paraphrase;
        }

        public void setParaphrase(String paraphrase) {
            this.paraphrase = paraphrase;
        }

        public String getPart() {
            return part;
        }

        public void setPart(String part) {
            this.part = part;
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
}
