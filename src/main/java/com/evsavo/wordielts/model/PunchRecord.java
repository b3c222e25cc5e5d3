package com.evsavo.wordielts.model;

import com.ali.fixHelper;

import java.util.List;

/**
 * Holds a flag, a message, a list of punch records and one per-student summary.
 */
public class PunchRecord {


    private boolean flag;
    private String message;
    /**
     * Both punchRecord and studentPunch are null on a new instance, so check each before use.
     */
    private List<PunchRecordBean> punchRecord;
    private StudentPunchBean studentPunch;

    // Method bodies are supplied at runtime by the hotfix framework
    static {
        fixHelper.fixfunc(new int[]{5267, 5268, 5269, 5270, 5271, 5272, 5273, 5274, 5275});
    }

    public PunchRecord() {
    }

    public native boolean isFlag();

    public native void setFlag(boolean flag);

    public native String getMessage(); 

    public native void setMessage(String message);

    public native List<PunchRecordBean> getPunchRecord(); 

    public native void setPunchRecord(List<PunchRecordBean> punchRecord) ;

    public native StudentPunchBean getStudentPunch() ;

    public native void setStudentPunch(StudentPunchBean studentPunch) ;

    public static class PunchRecordBean {
        private String user_id;
        /**
         * time is held as text. Comparing or ordering records by it depends on that text's format,
         * not on a parsed time.
         */
        private String time;

        static {
            fixHelper.fixfunc(new int[]{8365, 8366, 8367, 8368, 8369});
        }

        public PunchRecordBean() {
        }

        public native String getUser_id(); 

        public native void setUser_id(String user_id) ;

        public native String getTime() ;

        public native void setTime(String time);
    }

    /**
     * A single summary with its totals kept as Strings.
     */
    public static class StudentPunchBean {
        private String punch_all;
        /**
         * continue_punch is text and must be parsed before arithmetic. Null or non-numeric text
         * makes the parse fail.
         */
        private String continue_punch;

        static {
            fixHelper.fixfunc(new int[]{4895, 4896, 4897, 4898, 4899});
        }

        public StudentPunchBean() {
        }

        public native String getPunch_all(); 

        public native void setPunch_all(String punch_all);

        public native String getContinue_punch(); 

        public native void setContinue_punch(String continue_punch) ;
    }
}
