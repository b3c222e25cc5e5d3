/*
 * Holds a flag, a message and a list of word records, each with an id, a user_id, a name and a
 * pronunciation, all strings.
 */
package com.evsavo.wordielts.model;

import com.ali.fixHelper;

import java.util.List;

public class SearchWord {


    private boolean flag;
    private String message;
    /**
     * Null until set rather than empty, so an unset result and an empty one differ; the setter
     * keeps the list reference it is given.
     */
    private List<WordBean> word;

    // The packer's stand-in: fixfunc does nothing now that the bodies are Java
    static {
        fixHelper.fixfunc(new int[]{7613, 7614, 7615, 7616, 7617, 7618, 7619});
    }

    public SearchWord() {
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

    public static class WordBean {
        /**
         * id is a string, so ids compare as text: "100" sorts before "99".
         */
        private String id;
        private String user_id;
        private String name;
        /**
         * pronunciation is stored as given text, with no check on its content, and is null until
         * set.
         */
        private String pronunciation;

        static {
            fixHelper.fixfunc(new int[]{5254, 5255, 5256, 5257, 5258, 5259, 5260, 5261, 5262});
        }

        public WordBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getPronunciation() {
            return pronunciation;
        }

        public void setPronunciation(String pronunciation) {
            this.pronunciation = pronunciation;
        }
    }
}
