/*
 * Holds one counts result: a success flag and message, three count strings, and two nested beans
 * whose JSON keys "1" to "7" are mapped to numbered fields. Gson creates each object through its
 * no-argument constructor and then writes the private fields by reflection, so the accessors serve
 * only callers, and a key absent from the JSON leaves its field at the default. TimeBean keeps
 * each slot as an untyped Object while CountBean keeps it as a String, so the same number 5 reads
 * back as the Double 5.0 from time but as the text "5" from count.
 */
package com.evsavo.wordielts.model;

import com.ali.fixHelper;
import com.google.gson.annotations.SerializedName;

public class Count {

    private String message;
    /**
     * Primitive, so it starts false, and Gson leaves it false when the key is missing or null
     * instead of failing.
     */
    private boolean flag;
    /**
     * Counts are held as text: a JSON number 12 is read as "12", so it needs parsing before
     * arithmetic, and a missing key leaves null.
     */
    private String newCount;
    private String easyCount;
    private String allCount;
    /**
     * Either nested bean is null when its object is absent from the JSON, so check it before
     * reading a slot.
     */
    private TimeBean time;
    private CountBean count;

    // The packer's stand-in: fixfunc does nothing now that the bodies are Java
    static {
        fixHelper.fixfunc(new int[]{3541, 3542, 3543, 3544, 3545, 3546, 3547, 3548, 3549, 3550, 3551, 3552, 3553, 3554,
                3555});
    }

    /**
     * Gson calls this no-argument constructor to create the instance before filling fields.
     */
    public Count() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getNewCount() {
        return newCount;
    }

    public void setNewCount(String newCount) {
        this.newCount = newCount;
    }

    public String getEasyCount() {
        return easyCount;
    }

    public void setEasyCount(String easyCount) {
        this.easyCount = easyCount;
    }

    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public TimeBean getTime() {
        return time;
    }

    public void setTime(TimeBean time) {
        this.time = time;
    }

    public CountBean getCount() {
        return count;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }

    public static class TimeBean {
        /**
         * Typed Object, so the parsed JSON type is kept: a number becomes a Double (3 gives 3.0),
         * a string stays a String, a nested object becomes a map, and null or a missing key leaves
         * null.
         */
        @SerializedName("1")
        private Object value1;
        @SerializedName("2")
        private Object value2;
        @SerializedName("3")
        private Object value3;
        @SerializedName("4")
        private Object value4;
        @SerializedName("5")
        private Object value5;
        @SerializedName("6")
        private Object value6;
        @SerializedName("7")
        private Object value7;

        static {
            fixHelper.fixfunc(new int[]{424, 425, 426, 427, 428, 429, 430, 431, 432, 433, 434, 435, 436, 437, 438});
        }

        public TimeBean() {
        }

        public Object getValue1() {
            return value1;
        }

        /**
         * Takes any Object, so a value stored here need not match the Double or String that
         * parsing would have produced for the same key.
         */
        public void setValue1(Object value1) {
            this.value1 = value1;
        }

        public Object getValue2() {
            return value2;
        }

        public void setValue2(Object value2) {
            this.value2 = value2;
        }

        public Object getValue3() {
            return value3;
        }

        public void setValue3(Object value3) {
            this.value3 = value3;
        }

        public Object getValue4() {
            return value4;
        }

        public void setValue4(Object value4) {
            this.value4 = value4;
        }

        public Object getValue5() {
            return value5;
        }

        public void setValue5(Object value5) {
            this.value5 = value5;
        }

        public Object getValue6() {
            return value6;
        }

        public void setValue6(Object value6) {
            this.value6 = value6;
        }

        public Object getValue7() {
            return value7;
        }

        public void setValue7(Object value7) {
            this.value7 = value7;
        }
    }

    /**
     * Same seven keys as TimeBean but typed String; a JSON number 5 arrives here as "5", while a
     * nested object under a key makes parsing throw.
     */
    public static class CountBean {
        @SerializedName("1")
        private String value1;
        @SerializedName("2")
        private String value2;
        @SerializedName("3")
        private String value3;
        @SerializedName("4")
        private String value4;
        @SerializedName("5")
        private String value5;
        @SerializedName("6")
        private String value6;
        /**
         * value7 is the last slot in both beans, so a key "8" in the JSON has no field and Gson
         * skips it without error.
         */
        @SerializedName("7")
        private String value7;

        static {
            fixHelper.fixfunc(new int[]{1407, 1408, 1409, 1410, 1411, 1412, 1413, 1414, 1415, 1416, 1417, 1418, 1419,
                    1420, 1421});
        }

        public CountBean() {
        }

        public String getValue1() {
            return value1;
        }

        public void setValue1(String value1) {
            this.value1 = value1;
        }

        public String getValue2() {
            return value2;
        }

        public void setValue2(String value2) {
            this.value2 = value2;
        }

        public String getValue3() {
            return value3;
        }

        public void setValue3(String value3) {
            this.value3 = value3;
        }

        public String getValue4() {
            return value4;
        }

        public void setValue4(String value4) {
            this.value4 = value4;
        }

        public String getValue5() {
            return value5;
        }

        public void setValue5(String value5) {
            this.value5 = value5;
        }

        public String getValue6() {
            return value6;
        }

        public void setValue6(String value6) {
            this.value6 = value6;
        }

        public String getValue7() {
            return value7;
        }

        /**
         * Replaces only this slot; the other six and the TimeBean slots keep their values.
         */
        public void setValue7(String value7) {
            this.value7 = value7;
        }
    }
}
