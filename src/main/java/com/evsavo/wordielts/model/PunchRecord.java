/*
 * Holds a flag, a message, a list of records pairing a user_id with a time, and one summary record
 * with two string totals. The list and the summary are separate fields, so either can be null
 * while the other is set.
 */
package com.evsavo.wordielts.model;

import com.ali.fixHelper;

import java.util.List;

public class PunchRecord {


    private boolean flag;
    private String message;
    /**
     * The list reference is stored and returned as given, so changes through it are shared; null
     * until set.
     */
    private List<PunchRecordBean> punchRecord;
    /**
     * A single object, not a list; null until setStudentPunch stores one.
     */
    private StudentPunchBean studentPunch;

    // The packer's stand-in: fixfunc does nothing now that the bodies are Java
    static {
        fixHelper.fixfunc(new int[]{5267, 5268, 5269, 5270, 5271, 5272, 5273, 5274, 5275});
    }

    public PunchRecord() {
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

    public List<PunchRecordBean> getPunchRecord() {
        return punchRecord;
    }

    public void setPunchRecord(List<PunchRecordBean> punchRecord) {
        this.punchRecord = punchRecord;
    }

    public StudentPunchBean getStudentPunch() {
        return studentPunch;
    }

    public void setStudentPunch(StudentPunchBean studentPunch) {
        this.studentPunch = studentPunch;
    }

    public static class PunchRecordBean {
        private String user_id;
        /**
         * time is raw text with no format enforced here, so turning it into a date depends on what
         * was stored.
         */
        private String time;

        static {
            fixHelper.fixfunc(new int[]{8365, 8366, 8367, 8368, 8369});
        }

        public PunchRecordBean() {
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public static class StudentPunchBean {
        private String punch_all;
        /**
         * continue_punch and punch_all are strings, so "12" parses to 12 but null or "" makes
         * Integer.parseInt throw NumberFormatException.
         */
        private String continue_punch;

        static {
            fixHelper.fixfunc(new int[]{4895, 4896, 4897, 4898, 4899});
        }

        public StudentPunchBean() {
        }

        public String getPunch_all() {
            return punch_all;
        }

        public void setPunch_all(String punch_all) {
            this.punch_all = punch_all;
        }

        public String getContinue_punch() {
            return continue_punch;
        }

        public void setContinue_punch(String continue_punch) {
            this.continue_punch = continue_punch;
        }
    }
}
