package com.evsavo.wordielts.model;

import com.ali.fixHelper;

import java.util.List;

/**
 * Holds a flag, a message and the list of matching words.
 */
public class SearchWord {


    private boolean flag;
    private String message;
    /**
     * Null on a new instance, which differs from an empty list. Check for null before iterating.
     */
    private List<WordBean> word;

    // Method bodies are supplied at runtime by the hotfix framework
    static {
        fixHelper.fixfunc(new int[]{7613, 7614, 7615, 7616, 7617, 7618, 7619});
    }

    public SearchWord() {
    }

    public native boolean isFlag();

    public native void setFlag(boolean flag) ;

    public native String getMessage() ;

    public native void setMessage(String message);

    public native List<WordBean> getWord(); 

    public native void setWord(List<WordBean> word) ;

    /**
     * One matching word, with its id, user_id, name and pronunciation all kept as Strings.
     */
    public static class WordBean {
        private String id;
        private String user_id;
        private String name;
        private String pronunciation;

        static {
            fixHelper.fixfunc(new int[]{5254, 5255, 5256, 5257, 5258, 5259, 5260, 5261, 5262});
        }

        public WordBean() {
        }

        public native String getId() ;

        public native void setId(String id);

        public native String getUser_id() ;

        public native void setUser_id(String user_id) ;

        public native String getName() ;

        public native void setName(String name) ;

        public native String getPronunciation() ;

        public native void setPronunciation(String pronunciation);
    }
}
