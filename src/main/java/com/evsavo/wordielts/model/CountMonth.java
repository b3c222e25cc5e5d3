/*
 * Holds one thirty-slot counts result with the same outer shape as the seven-slot counts class: a
 * flag, a message, three count strings and two nested beans, here keyed "1" to "30". Gson writes
 * the private fields directly, so parsing never passes through the accessors and absent keys leave
 * defaults. TimeBean's getters return Object but its setters take int, so a slot's runtime type
 * depends on how it was last written: Integer after a setter, Double or another parsed type after
 * parsing. CountBean keeps the same thirty keys as Strings, and neither bean is tied to the other.
 */
package com.evsavo.wordielts.model;

import com.ali.fixHelper;
import com.google.gson.annotations.SerializedName;

public class CountMonth {


    private String message;
    /**
     * Stays false when the key is missing or null, because Gson does not assign null to a
     * primitive field.
     */
    private boolean flag;
    /**
     * Held as text: a JSON number 250 is read as "250", and a missing key leaves null, so
     * conversion must handle both.
     */
    private String newCount;
    private String easyCount;
    private String allCount;
    /**
     * Null when the JSON has no time object, in which case every getValueN call needs the bean
     * checked first.
     */
    private TimeBean time;
    /**
     * Independent of time: the two beans are parsed and set separately, so one can be present
     * while the other is null.
     */
    private CountBean count;

    // The packer's stand-in: fixfunc does nothing now that the bodies are Java
    static {
        fixHelper.fixfunc(new int[]{6097, 6098, 6099, 6100, 6101, 6102, 6103, 6104, 6105, 6106, 6107, 6108, 6109, 6110,
                6111});
    }

    /**
     * Gson uses this no-argument constructor to build the instance before it fills the fields.
     */
    public CountMonth() {
    }

    public String getMessage() {
        return message;
    }

    /**
     * Replaces the text wholesale; nothing links message to flag, so either can be set without the
     * other.
     */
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

    /**
     * Returns the same TimeBean instance each time, so changes made through its setters are seen
     * by every holder of this result.
     */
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
         * Gson fills these private fields by reflection, so parsing does not go through the
         * accessors. Because the type is Object, a JSON number arrives as Double, e.g. 4 becomes
         * 4.0.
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
        @SerializedName("8")
        private Object value8;
        @SerializedName("9")
        private Object value9;
        @SerializedName("10")
        private Object value10;
        @SerializedName("11")
        private Object value11;
        @SerializedName("12")
        private Object value12;
        @SerializedName("13")
        private Object value13;
        @SerializedName("14")
        private Object value14;
        @SerializedName("15")
        private Object value15;
        @SerializedName("16")
        private Object value16;
        @SerializedName("17")
        private Object value17;
        @SerializedName("18")
        private Object value18;
        @SerializedName("19")
        private Object value19;
        @SerializedName("20")
        private Object value20;
        @SerializedName("21")
        private Object value21;
        @SerializedName("22")
        private Object value22;
        @SerializedName("23")
        private Object value23;
        @SerializedName("24")
        private Object value24;
        @SerializedName("25")
        private Object value25;
        @SerializedName("26")
        private Object value26;
        @SerializedName("27")
        private Object value27;
        @SerializedName("28")
        private Object value28;
        @SerializedName("29")
        private Object value29;
        /**
         * value30 is the last slot, so a JSON key such as "31" has no field and Gson skips it
         * without error.
         */
        @SerializedName("30")
        private Object value30;

        static {
            fixHelper.fixfunc(new int[]{2050, 2051, 2052, 2053, 2054, 2055, 2056, 2057, 2058, 2059, 2060, 2061, 2062,
                    2063, 2064, 2065, 2066, 2067, 2068, 2069, 2070, 2071, 2072, 2073, 2074, 2075, 2076, 2077, 2078,
                    2079, 2080, 2081, 2082, 2083, 2084, 2085, 2086, 2087, 2088, 2089, 2090, 2091, 2092, 2093, 2094,
                    2095, 2096, 2097, 2098, 2099, 2100, 2101, 2102, 2103, 2104, 2105, 2106, 2107, 2108, 2109, 2110});
        }

        public TimeBean() {
        }

        /**
         * Returns the stored Object unchanged; casting it straight to Integer throws
         * ClassCastException for a parsed Double, so reading it through Number.intValue() works
         * for both cases.
         */
        public Object getValue1() {
            return value1;
        }

        /**
         * The int is boxed to an Integer before it is stored, so after setValue1(4) getValue1
         * returns Integer 4, which is not equal to the Double 4.0 that parsing "1": 4 leaves.
         */
        public void setValue1(int value1) {
            this.value1 = value1;
        }

        public Object getValue2() {
            return value2;
        }

        /**
         * Because the parameter is int, a setter can never store null or a non-numeric value; only
         * parsing, or the key being absent, leaves a slot null.
         */
        public void setValue2(int value2) {
            this.value2 = value2;
        }

        public Object getValue3() {
            return value3;
        }

        public void setValue3(int value3) {
            this.value3 = value3;
        }

        /**
         * A slot whose JSON value was a string keeps it as a String, so "4": "12" reads back as
         * the text "12", not as a number.
         */
        public Object getValue4() {
            return value4;
        }

        public void setValue4(int value4) {
            this.value4 = value4;
        }

        public Object getValue5() {
            return value5;
        }

        /**
         * Boxing goes through Integer.valueOf, which reuses cached instances for values from -128
         * to 127, so comparing slots with == can seem to work for small counts and fail for larger
         * ones; equals is reliable.
         */
        public void setValue5(int value5) {
            this.value5 = value5;
        }

        public Object getValue6() {
            return value6;
        }

        public void setValue6(int value6) {
            this.value6 = value6;
        }

        public Object getValue7() {
            return value7;
        }

        public void setValue7(int value7) {
            this.value7 = value7;
        }

        public Object getValue8() {
            return value8;
        }

        public void setValue8(int value8) {
            this.value8 = value8;
        }

        public Object getValue9() {
            return value9;
        }

        public void setValue9(int value9) {
            this.value9 = value9;
        }

        public Object getValue10() {
            return value10;
        }

        /**
         * Each setter writes exactly the field bound to its key, so setValue10 changes what key
         * "10" maps to and nothing else.
         */
        public void setValue10(int value10) {
            this.value10 = value10;
        }

        public Object getValue11() {
            return value11;
        }

        public void setValue11(int value11) {
            this.value11 = value11;
        }

        public Object getValue12() {
            return value12;
        }

        public void setValue12(int value12) {
            this.value12 = value12;
        }

        public Object getValue13() {
            return value13;
        }

        public void setValue13(int value13) {
            this.value13 = value13;
        }

        public Object getValue14() {
            return value14;
        }

        public void setValue14(int value14) {
            this.value14 = value14;
        }

        public Object getValue15() {
            return value15;
        }

        /**
         * setValue15(0) stores Integer 0, which is distinct from the null a missing key leaves, so
         * an explicit zero can be told apart from an absent slot.
         */
        public void setValue15(int value15) {
            this.value15 = value15;
        }

        public Object getValue16() {
            return value16;
        }

        public void setValue16(int value16) {
            this.value16 = value16;
        }

        public Object getValue17() {
            return value17;
        }

        public void setValue17(int value17) {
            this.value17 = value17;
        }

        public Object getValue18() {
            return value18;
        }

        public void setValue18(int value18) {
            this.value18 = value18;
        }

        public Object getValue19() {
            return value19;
        }

        public void setValue19(int value19) {
            this.value19 = value19;
        }

        public Object getValue20() {
            return value20;
        }

        /**
         * Writing a slot here does not touch the CountBean slot with the same key; keeping the two
         * in step is left to the caller.
         */
        public void setValue20(int value20) {
            this.value20 = value20;
        }

        public Object getValue21() {
            return value21;
        }

        public void setValue21(int value21) {
            this.value21 = value21;
        }

        public Object getValue22() {
            return value22;
        }

        public void setValue22(int value22) {
            this.value22 = value22;
        }

        public Object getValue23() {
            return value23;
        }

        public void setValue23(int value23) {
            this.value23 = value23;
        }

        public Object getValue24() {
            return value24;
        }

        public void setValue24(int value24) {
            this.value24 = value24;
        }

        public Object getValue25() {
            return value25;
        }

        /**
         * Negative or very large ints are stored as given; nothing bounds the range of a slot.
         */
        public void setValue25(int value25) {
            this.value25 = value25;
        }

        public Object getValue26() {
            return value26;
        }

        public void setValue26(int value26) {
            this.value26 = value26;
        }

        public Object getValue27() {
            return value27;
        }

        public void setValue27(int value27) {
            this.value27 = value27;
        }

        public Object getValue28() {
            return value28;
        }

        public void setValue28(int value28) {
            this.value28 = value28;
        }

        public Object getValue29() {
            return value29;
        }

        public void setValue29(int value29) {
            this.value29 = value29;
        }

        /**
         * Returns null when the JSON stops before key "30", for example when only "1" to "28" are
         * sent.
         */
        public Object getValue30() {
            return value30;
        }

        /**
         * There is no indexed access, so code that walks all thirty slots calls getValue1 through
         * getValue30 in turn.
         */
        public void setValue30(int value30) {
            this.value30 = value30;
        }
    }

    /**
     * The same thirty keys typed String: "1": 7 and "1": "7" both read back as "7", whereas a
     * nested object under a key makes parsing throw here although TimeBean would accept it.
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
        @SerializedName("7")
        private String value7;
        @SerializedName("8")
        private String value8;
        @SerializedName("9")
        private String value9;
        @SerializedName("10")
        private String value10;
        @SerializedName("11")
        private String value11;
        @SerializedName("12")
        private String value12;
        @SerializedName("13")
        private String value13;
        @SerializedName("14")
        private String value14;
        @SerializedName("15")
        private String value15;
        @SerializedName("16")
        private String value16;
        @SerializedName("17")
        private String value17;
        @SerializedName("18")
        private String value18;
        @SerializedName("19")
        private String value19;
        @SerializedName("20")
        private String value20;
        @SerializedName("21")
        private String value21;
        @SerializedName("22")
        private String value22;
        @SerializedName("23")
        private String value23;
        @SerializedName("24")
        private String value24;
        @SerializedName("25")
        private String value25;
        @SerializedName("26")
        private String value26;
        @SerializedName("27")
        private String value27;
        @SerializedName("28")
        private String value28;
        @SerializedName("29")
        private String value29;
        /**
         * value30 closes the range here as well, matching TimeBean, so both beans drop keys above
         * "30".
         */
        @SerializedName("30")
        private String value30;

        static {
            fixHelper.fixfunc(new int[]{8049, 8050, 8051, 8052, 8053, 8054, 8055, 8056, 8057, 8058, 8059, 8060, 8061,
                    8062, 8063, 8064, 8065, 8066, 8067, 8068, 8069, 8070, 8071, 8072, 8073, 8074, 8075, 8076, 8077,
                    8078, 8079, 8080, 8081, 8082, 8083, 8084, 8085, 8086, 8087, 8088, 8089, 8090, 8091, 8092, 8093,
                    8094, 8095, 8096, 8097, 8098, 8099, 8100, 8101, 8102, 8103, 8104, 8105, 8106, 8107, 8108, 8109});
        }

        public CountBean() {
        }

        /**
         * Returns the stored text, which may be null when the key was absent or set to null.
         */
        public String getValue1() {
            return value1;
        }

        /**
         * Stores the given string as is, including null or an empty string; nothing checks that it
         * holds a number.
         */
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

        public void setValue7(String value7) {
            this.value7 = value7;
        }

        public String getValue8() {
            return value8;
        }

        public void setValue8(String value8) {
            this.value8 = value8;
        }

        public String getValue9() {
            return value9;
        }

        public void setValue9(String value9) {
            this.value9 = value9;
        }

        /**
         * Integer.parseInt on the result gives 12 for "12" but throws NumberFormatException for
         * null, "" or "12.0", so a parse needs those cases handled.
         */
        public String getValue10() {
            return value10;
        }

        public void setValue10(String value10) {
            this.value10 = value10;
        }

        public String getValue11() {
            return value11;
        }

        public void setValue11(String value11) {
            this.value11 = value11;
        }

        public String getValue12() {
            return value12;
        }

        public void setValue12(String value12) {
            this.value12 = value12;
        }

        public String getValue13() {
            return value13;
        }

        public void setValue13(String value13) {
            this.value13 = value13;
        }

        public String getValue14() {
            return value14;
        }

        public void setValue14(String value14) {
            this.value14 = value14;
        }

        public String getValue15() {
            return value15;
        }

        public void setValue15(String value15) {
            this.value15 = value15;
        }

        public String getValue16() {
            return value16;
        }

        public void setValue16(String value16) {
            this.value16 = value16;
        }

        public String getValue17() {
            return value17;
        }

        public void setValue17(String value17) {
            this.value17 = value17;
        }

        public String getValue18() {
            return value18;
        }

        public void setValue18(String value18) {
            this.value18 = value18;
        }

        public String getValue19() {
            return value19;
        }

        public void setValue19(String value19) {
            this.value19 = value19;
        }

        /**
         * Slots are filled one by one, so absent keys leave gaps: "19" and "21" can be set while
         * getValue20 returns null.
         */
        public String getValue20() {
            return value20;
        }

        public void setValue20(String value20) {
            this.value20 = value20;
        }

        public String getValue21() {
            return value21;
        }

        public void setValue21(String value21) {
            this.value21 = value21;
        }

        public String getValue22() {
            return value22;
        }

        public void setValue22(String value22) {
            this.value22 = value22;
        }

        public String getValue23() {
            return value23;
        }

        public void setValue23(String value23) {
            this.value23 = value23;
        }

        public String getValue24() {
            return value24;
        }

        public void setValue24(String value24) {
            this.value24 = value24;
        }

        public String getValue25() {
            return value25;
        }

        public void setValue25(String value25) {
            this.value25 = value25;
        }

        public String getValue26() {
            return value26;
        }

        public void setValue26(String value26) {
            this.value26 = value26;
        }

        public String getValue27() {
            return value27;
        }

        public void setValue27(String value27) {
            this.value27 = value27;
        }

        public String getValue28() {
            return value28;
        }

        public void setValue28(String value28) {
            this.value28 = value28;
        }

        public String getValue29() {
            return value29;
        }

        public void setValue29(String value29) {
            this.value29 = value29;
        }

        public String getValue30() {
            return value30;
        }

        /**
         * Like every setter here, it replaces only this slot; the outer object and the TimeBean
         * slots keep their values.
         */
        public void setValue30(String value30) {
            this.value30 = value30;
        }
    }
}
