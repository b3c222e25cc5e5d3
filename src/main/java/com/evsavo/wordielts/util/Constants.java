/*
 * Central holder of app-wide constants: server endpoint URLs built on one root, format templates
 * for sound and share links, and storage paths built from Tools calls. The URL values are
 * compile-time constants, so other classes embed them when they are compiled, and a change here
 * needs those classes rebuilt. The storage paths and BASE_SALT are instead computed by method
 * calls when the class is first loaded, so those calls to Tools, MD5Util and DateUtils run once,
 * at that moment.
 */
package com.evsavo.wordielts.util;

/**
 * 常量统一定义
 */

public final class Constants {
    public static final int VERSION = 1;
    public static final int VERSION_2 = 2;
    public static final String TAG="123456";
    /**
     * Every URL_ constant below except URL_Token is this root plus a path; for example, URL_LOGIN
     * is the root followed by Api/Login/checkUser.
     */
    public static final String URL_ROOT="http://api.example/";



	/*
     * ------------------------------------------- 融云 IM SDK -------------------------------------------
	 */
  public static final String RongyunApp_key="YOUR_RONGYUN_APP_KEY";
    public static final String RongyunApp_Secret="YOUR_RONGYUN_APP_SECRET";
    public static final String URL_Token="http://api.cn.ronghub.com/user/getToken.json";

    public static final String URL_TIMEKEEPING=URL_ROOT+"Api/Word/timekeeping ";
    public static final String URL_ASKLINK=URL_ROOT+"api/login/askLink";

    public static final String URL_FILEUPLOAD=URL_ROOT+"Api/User/fileUpload";
    public static final String URL_MYCLASS =URL_ROOT+"Api/Class/myClass";
    public static final String URL_LEARNINGSITUATION=URL_ROOT+"Api/Class/learningSituation";
    public static final String URL_OUTCLASS=URL_ROOT+"Api/Class/outClass";
    public static final String URL_FEEDBACK=URL_ROOT+"Api/Web/feedback";
    public static final String URL_PREDIT=URL_ROOT+"Api/Word/predict";
    public static final String URL_DOWNLOADTXT=URL_ROOT+"Api/Word/downloadTxt ";
    public static final String URL_PUNCH=URL_ROOT+"Api/User/punch";
    public static final String URL_DELPLAN=URL_ROOT+"Api/Word/delPlan";
    public static final String URL_ADDPLAN=URL_ROOT+"Api/Word/addPlan";
    public static final String URL_ADDMESSAGE=URL_ROOT+"Api/User/addMessage";
    public static final String URL_GETUSERINFOBYUSERID=URL_ROOT+"Api/User/getUserInfoByUserId";

    public static final String URL_CHECKVERSION=URL_ROOT+"Api/Login/checkVersion";
    public static final String URL_WORDSEARCH=URL_ROOT+"Api/Word/wordSearch";
    public static final String URL_WORDBOOK=URL_ROOT+"Api/Word/updateWordBook";
    public static final String URL_SELECTPLAN=URL_ROOT+"Api/Word/selectPlan";
    public static final String URL_LEXICONPLAN=URL_ROOT+"Api/Lesson/lexiconPlan";
    public static final String URL_PUNCHRECORD=URL_ROOT+"Api/User/punchRecord";
    public static final String URL_PUNCHLIST=URL_ROOT+"Api/User/punchList";
    public static final String URL_COMMEND=URL_ROOT+"Api/User/commend";

    public static final String URL_LEXICON=URL_ROOT+"Api/Lesson/lexicon";
    public static final String URL_COUNT=URL_ROOT+"Api/User/count";
    public static final String URL_SETPASSWORD=URL_ROOT+"Api/Login/setPassword";
    public static final String URL_BINDING=URL_ROOT+"Api/Login/blinding";
    public static final String URL_AUTHLOGIN=URL_ROOT+"Api/Login/authLogin";
    public static final String URL_EDITPASSWORD=URL_ROOT+"Api/User/editPassword";
    public static final String URL_AddWordBook=URL_ROOT+"Api/Word/addWordBook";
    public static final String URL_CATEGORY=URL_ROOT+"Api/Lesson/category";
    public static final String URL_TEXTBOOK=URL_ROOT+"Api/Lesson/textbook";
    public static final String URL_LOGIN=URL_ROOT+"Api/Login/checkUser";
    public static final String URL_REGISTER=URL_ROOT+"Api/Login/register";
    public static final String URL_SENDCODE=URL_ROOT+"Api/Login/sendCode";

    /**
     * Each of these paths depends on the ones above it, so their order must be kept; Java rejects
     * reading a static field by its simple name before its declaration.
     */
    public static final String SD_ROOT=Tools.getRoot("/kewoielts/");
    public static final String SD_LOGROOT= Tools.GetFolder(SD_ROOT+"/log/");
    public static final String SD_NODE= Tools.GetFolder(SD_ROOT+"/node/");
    public static final String SD_TMP= Tools.GetFolder(SD_ROOT+"/temp/");
    /**
     * The file paths here and below are plain concatenations onto the folder constants, with no
     * Tools call of their own.
     */
    public static final String SD_APK =SD_LOGROOT+"kewoielts.apk";
    public static final String SD_INFO=Tools.GetFolder(SD_ROOT+"/info/");
    public static final String SD_TEMPROOT =Tools.GetFolder(SD_ROOT+"/temp/");
    public static final String SD_LOGINUSERNODE= SD_NODE+"user";
    public static final String SD_REGISTERUSERNODE= SD_NODE+"regist";
    public static final String SD_CREATEGROUPNODE= SD_NODE+"creategroup";
    public static final String SD_TEMPIMG= SD_TMP+"temp.png";
    public static final String SD_DBINTENT=SD_TMP+"/intent";
    public static final String SD_NAMEPIC=SD_TMP+"/namepic.png";


    /**
     * A format template in which String.format fills %s with one string. URl_ShareLine likewise
     * takes two integers for its two %d slots, and passing other types there throws
     * IllegalFormatConversionException.
     */
    public static final String URl_Sound="http://dict.youdao.com/dictvoice?audio=%s&type=2";
    public static final String Phone_Type="android";
    public static final String URl_ShareLine="http://share.example/Index/Index/share?type=%d&id=%d";
    public static final String URl_YingYongbao="http://sj.qq.com/myapp/detail.htm?apkName=com.evsavo.wordielts";
    public static final String topcate="IELTS";
    /**
     * Computed once, when the class loads, from the two calls, so it keeps the value from that
     * load for as long as the class stays loaded.
     */
    public static final String BASE_SALT=MD5Util.encrypt("YOUR_SALT_SEED")+DateUtils.getTime();
    /**
     * Public constructor, though every member is static, so instances carry no state.
     */
    public Constants() {
    }
}
