/*
 * Carries a list of words with a success flag and a message; each WordBean holds one word's text
 * fields, all as Strings with no parsing or checks. The wrapper and the bean both have no-argument
 * constructors and only getters and setters, so every field starts as null or false until it is
 * set.
 */
package com.evsavo.wordielts.model;

import java.util.List;

public class Word {

    private boolean flag;
    private String message;
    /**
     * Null until setWord runs. The getter returns the same list object, so any change a caller
     * makes to it is seen by every holder of this Word.
     */
    private List<WordBean> word;

    public Word() {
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

    public List<WordBean> getWord() {
        return word;
    }

    public void setWord(List<WordBean> word) {
        this.word = word;
    }

    /**
     * Unlike TextbookBean it is not Serializable, so as it stands an entry cannot be put into a
     * Bundle or an Intent extra as a Serializable.
     */
    public static class WordBean {

        /**
         * All nine fields are Strings, so id comparisons are textual: "10" and "010" count as
         * different ids.
         */
        private String id;
        private String name;
        private String paraphrase;
        private String pronunciation;
        private String soundmark;
        private String example;
        private String example_paraphrase;
        private String female;
        private String from;

        public WordBean() {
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

        public String getParaphrase() {
            return paraphrase;
        }

        public void setParaphrase(String paraphrase) {
            this.paraphrase = paraphrase;
        }

        public String getPronunciation() {
            return pronunciation;
        }

        public void setPronunciation(String pronunciation) {
            this.pronunciation = pronunciation;
        }

        public String getSoundmark() {
            return soundmark;
        }

        public void setSoundmark(String soundmark) {
            this.soundmark = soundmark;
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

        public String getFemale() {
            return female;
        }

        public void setFemale(String female) {
            this.female = female;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }
    }
}
