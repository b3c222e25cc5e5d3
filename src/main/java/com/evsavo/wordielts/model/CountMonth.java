package com.evsavo.wordielts.model;

import com.ali.fixHelper;
import com.google.gson.annotations.SerializedName;

/**
 * Same shape as Count, but its TimeBean and CountBean carry thirty numeric keys instead of seven.
 */
public class CountMonth {


    private String message;
    /**
     * A new instance holds false until set.
     */
    private boolean flag;
    /**
     * The counts are Strings. Parse them before doing arithmetic; null or non-numeric text makes
     * the parse fail.
     */
    private String newCount;
    private String easyCount;
    private String allCount;
    private TimeBean time;
    private CountBean count;

    // Method bodies are supplied at runtime by the hotfix framework
    static {
        fixHelper.fixfunc(new int[]{6097, 6098, 6099, 6100, 6101, 6102, 6103, 6104, 6105, 6106, 6107, 6108, 6109, 6110,
                6111});
    }

    public CountMonth() {
    }

    public native String getMessage() ;

    public native void setMessage(String message);

    public native boolean isFlag() ;

    public native void setFlag(boolean flag) ;

    public native String getNewCount() ;

    public native void setNewCount(String newCount);

    public native String getEasyCount() ;

    public native void setEasyCount(String easyCount) ;

    public native String getAllCount() ;

    public native void setAllCount(String allCount);

    public native TimeBean getTime() ;

    public native void setTime(TimeBean time) ;

    public native CountBean getCount() ;

    public native void setCount(CountBean count);

    /**
     * Keys "1" to "30" bind to value1 to value30. A JSON key outside that range, such as "31", has
     * no field, and Gson drops it.
     */
    public static class TimeBean {
        /**
         * Gson fills these private fields by reflection, so parsing does not go through the native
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
        @SerializedName("30")
        private Object value30;

        static {
            // Runs on the first use of TimeBean itself, independently of CountMonth's own static
            // block.
            fixHelper.fixfunc(new int[]{2050, 2051, 2052, 2053, 2054, 2055, 2056, 2057, 2058, 2059, 2060, 2061, 2062,
                    2063, 2064, 2065, 2066, 2067, 2068, 2069, 2070, 2071, 2072, 2073, 2074, 2075, 2076, 2077, 2078,
                    2079, 2080, 2081, 2082, 2083, 2084, 2085, 2086, 2087, 2088, 2089, 2090, 2091, 2092, 2093, 2094,
                    2095, 2096, 2097, 2098, 2099, 2100, 2101, 2102, 2103, 2104, 2105, 2106, 2107, 2108, 2109, 2110});
        }

        public TimeBean() {
        }

        /**
         * Getters return Object, so callers must check the type before casting. A number parsed by
         * Gson is a Double, not an Integer.
         */
        public native Object getValue1() ;

        /**
         * These setters accept only int, so null or a fractional value can reach a field only
         * through direct field binding such as Gson's.
         */
        public native void setValue1(int value1) ;

        public native Object getValue2() ;

        public native void setValue2(int value2) ;

        public native Object getValue3() ;

        public native void setValue3(int value3) ;

        public native Object getValue4();

        public native void setValue4(int value4) ;

        public native Object getValue5() ;

        public native void setValue5(int value5) ;

        public native Object getValue6() ;

        public native void setValue6(int value6) ;

        public native Object getValue7() ;

        public native void setValue7(int value7);

        public native Object getValue8();

        public native void setValue8(int value8) ;

        public native Object getValue9() ;

        public native void setValue9(int value9);

        public native Object getValue10() ;

        public native void setValue10(int value10) ;

        public native Object getValue11() ;

        public native void setValue11(int value11);

        public native Object getValue12();

        public native void setValue12(int value12); 

        public native Object getValue13(); 

        public native void setValue13(int value13);

        public native Object getValue14() ;

        public native void setValue14(int value14);

        public native Object getValue15() ;

        public native void setValue15(int value15) ;

        public native Object getValue16();

        public native void setValue16(int value16);

        public native Object getValue17(); 

        public native void setValue17(int value17); 

        public native Object getValue18() ;

        public native void setValue18(int value18);

        public native Object getValue19();

        public native void setValue19(int value19) ;

        public native Object getValue20() ;

        public native void setValue20(int value20) ;

        public native Object getValue21() ;

        public native void setValue21(int value21) ;

        public native Object getValue22() ;

        public native void setValue22(int value22);

        public native Object getValue23() ;

        public native void setValue23(int value23) ;

        public native Object getValue24() ;

        public native void setValue24(int value24) ;

        public native Object getValue25() ;

        public native void setValue25(int value25);

        public native Object getValue26() ;

        public native void setValue26(int value26) ;

        public native Object getValue27() ;

        public native void setValue27(int value27);

        public native Object getValue28() ;

        public native void setValue28(int value28);

        public native Object getValue29(); 

        public native void setValue29(int value29) ;

        public native Object getValue30() ;

        public native void setValue30(int value30);
    }

    /**
     * Same thirty keys as TimeBean but typed String. For example, {"15": 2} gives value15 the text
     * "2". Keys absent from the JSON leave their field null.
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
        @SerializedName("30")
        private String value30;

        static {
            // Runs on the first use of CountBean, separately from CountMonth and TimeBean.
            fixHelper.fixfunc(new int[]{8049, 8050, 8051, 8052, 8053, 8054, 8055, 8056, 8057, 8058, 8059, 8060, 8061,
                    8062, 8063, 8064, 8065, 8066, 8067, 8068, 8069, 8070, 8071, 8072, 8073, 8074, 8075, 8076, 8077,
                    8078, 8079, 8080, 8081, 8082, 8083, 8084, 8085, 8086, 8087, 8088, 8089, 8090, 8091, 8092, 8093,
                    8094, 8095, 8096, 8097, 8098, 8099, 8100, 8101, 8102, 8103, 8104, 8105, 8106, 8107, 8108, 8109});
        }

        public CountBean() {
        }

        public native String getValue1() ;

        public native void setValue1(String value1) ;

        public native String getValue2() ;

        public native void setValue2(String value2) ;

        public native String getValue3() ;

        public native void setValue3(String value3) ;

        public native String getValue4();

        public native void setValue4(String value4) ;

        public native String getValue5();

        public native void setValue5(String value5) ;

        public native String getValue6();

        public native void setValue6(String value6) ;

        public native String getValue7();

        public native void setValue7(String value7);

        public native String getValue8() ;

        public native void setValue8(String value8) ;

        public native String getValue9();

        public native void setValue9(String value9) ;

        public native String getValue10() ;

        public native void setValue10(String value10);

        public native String getValue11();

        public native void setValue11(String value11);

        public native String getValue12() ;

        public native void setValue12(String value12) ;

        public native String getValue13(); 

        public native void setValue13(String value13);

        public native String getValue14(); 

        public native void setValue14(String value14) ;

        public native String getValue15(); 

        public native void setValue15(String value15) ;

        public native String getValue16(); 

        public native void setValue16(String value16) ;

        public native String getValue17();

        public native void setValue17(String value17) ;

        public native String getValue18() ;

        public native void setValue18(String value18) ;

        public native String getValue19() ;

        public native void setValue19(String value19);

        public native String getValue20(); 

        public native void setValue20(String value20) ;

        public native String getValue21(); 

        public native void setValue21(String value21) ;

        public native String getValue22(); 

        public native void setValue22(String value22);

        public native String getValue23() ;

        public native void setValue23(String value23) ;

        public native String getValue24(); 

        public native void setValue24(String value24) ;

        public native String getValue25(); 

        public native void setValue25(String value25) ;

        public native String getValue26(); 

        public native void setValue26(String value26) ;

        public native String getValue27(); 

        public native void setValue27(String value27) ;

        public native String getValue28(); 

        public native void setValue28(String value28) ;

        public native String getValue29(); 

        public native void setValue29(String value29) ;

        public native String getValue30() ;

        public native void setValue30(String value30) ;
    }
}
