/*
 * Reads and writes small settings and user data through Android SharedPreferences; each setter and
 * its getter use the same file name and key. Most values are in the "USER" file; others use
 * "android", "GUIDE", "Tobuy", "SAVEPASS", "register", "Setting", "User", and a per-user file
 * named "USER" plus the user id. Several keys, and that one file name, append the stored user id,
 * so they depend on setSaveUserId having run; until it has, the id reads as -1. Every setter saves
 * with commit(), and each getter falls back to a default when the key is absent.
 */
package com.evsavo.wordielts.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.ali.fixHelper;

public class SharedPreferencesUtil {

    static {
        // Runs once when the class is loaded, before any of its static methods can run.
        fixHelper.fixfunc(new int[]{236, 1});
    }

    /**
     * 标识是否需要权限
     * @param mContext
     * @param sta
     */
    public static void setPermissionState(Context mContext, boolean sta){
        // MODE_PRIVATE limits the file to this app. commit() writes to disk before returning, and
        // its boolean result is not checked here.
        SharedPreferences spf = mContext.getSharedPreferences("android", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        ed.putBoolean("haspermission", sta);
        ed.commit();   //提交修改
    }

    /**
     * Returns false until setPermissionState has stored a value, so a new install reads as not
     * having the permission.
     */
    public static boolean getPermissionState(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("android", Context.MODE_PRIVATE) ;
        boolean sta = spf.getBoolean("haspermission", false) ;
         return sta;
    }

    /**
     * 标识是否是第一次打开软件
     * @param mContext
     * @param sta
     */
    public static void setGuideState(Context mContext, boolean sta){
        // Uses its own "GUIDE" file, so clearing or rewriting other files leaves this flag alone;
        // a new install reads false.
        SharedPreferences spf = mContext.getSharedPreferences("GUIDE", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        ed.putBoolean("isGuide", sta);
        ed.commit();   //提交修改
    }

    public static boolean getGuideState(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("GUIDE", Context.MODE_PRIVATE) ;
        boolean sta = spf.getBoolean("isGuide", false) ;
        return sta;
    }

    /**
     * 保存待购买信息
     * @param mContext
     * @param sta
     */
    public static void setTobuy(Context mContext, String sta){
        // The getter returns an empty string until a value is saved, so an empty saved string and
        // no saved value look the same to callers.
        SharedPreferences spf = mContext.getSharedPreferences("Tobuy", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        ed.putString("tobuy", sta);
        ed.commit();   //提交修改
    }

    public static String getTobuy(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("Tobuy", Context.MODE_PRIVATE) ;
        String sta = spf.getString("tobuy", "");
        return sta;
    }

    /**
     * 标识是否保存密码登陆
     * @param mContext
     * @param sta
     */
    public static void setSavePassLogin(Context mContext, boolean sta){
        // The flag is in the "SAVEPASS" file, apart from the username and password stored in
        // "USER", so turning it off does not remove the saved credentials.
        SharedPreferences spf = mContext.getSharedPreferences("SAVEPASS", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        ed.putBoolean("issavepass", sta);
        ed.commit();   //提交修改
    }

    public static boolean getSavePassLogin(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("SAVEPASS", Context.MODE_PRIVATE) ;
        boolean sta = spf.getBoolean("issavepass", false) ;
        return sta;
    }

    /**
     * 保存注册手机信息
     * @param mContext
     * @param sta
     */
    public static void setPhoneNum(Context mContext, String sta){
        // setPhoneNum and setCode share the "register" file under different keys, codePhone and
        // code, so saving one never overwrites the other.
        SharedPreferences spf = mContext.getSharedPreferences("register", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        ed.putString("codePhone", sta);
        ed.commit();   //提交修改
    }

    public static String getPhoneNum(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("register", Context.MODE_PRIVATE) ;
        String strcode = spf.getString("codePhone","");
        return strcode;
    }

    /**
     * 保存注册邀请码信息
     * @param mContext
     * @param sta
     */
    public static void setCode(Context mContext, String sta){
        SharedPreferences spf = mContext.getSharedPreferences("register", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        ed.putString("code", sta);
        ed.commit();   //提交修改
    }

    public static String getCode(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("register", Context.MODE_PRIVATE) ;
        String strcode = spf.getString("code","");
        return strcode;
    }

    /**
     * 标识是否延迟词典
     * @param mContext
     * @param deadline
     */
    public static void setSaveReciteWord(Context mContext, boolean deadline){
        // This flag and the two strings below use three different keys in "USER": recites, recitew
        // and recitess. Each key always holds one type; reading a key as a different type from the
        // one stored makes SharedPreferences throw ClassCastException.
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        ed.putBoolean("recites", deadline);
        ed.commit();   //提交修改
    }

    public static boolean getSaveReciteWord(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        boolean deadline = spf.getBoolean("recites",false) ;
        return deadline;
    }

    /**
     * 今日已学单词数
     * @param mContext
     * @param Today
     */
    public static void setSaveReciteWordToday(Context mContext, String Today){
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        ed.putString("recitew", Today);
        ed.commit();   //提交修改
    }

    public static String getSaveReciteWordToday(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        String deadline = spf.getString("recitew","") ;
        return deadline;
    }

    /**
     * 今日记忆的单词数
     * @param mContext
     * @param todayWords
     */
    public static void setSaveReciteWordInt(Context mContext, String todayWords){
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        ed.putString("recitess",todayWords);
        ed.commit();   //提交修改
    }

    public static String getSaveReciteWordInt(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        String todayWords = spf.getString("recitess","") ;
        return todayWords;
    }

    /**
     * 当前课程当前计划已背单词数
     * @param mContext
     * @param todayWords
     */
    public static void setSaveReciteWordDone(Context mContext, String todayWords){
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        // The key joins the prefix, the user id and the learning book id with no separator. User
        // 42 with book "7" gives "ReciteWordDone427"; with neither stored it is
        // "ReciteWordDone-1".
        ed.putString("ReciteWordDone"+getSaveUserId(mContext)+getSaveLearningBookId(mContext),todayWords);
        ed.commit();   //提交修改
    }

    public static String getSaveReciteWordDone(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        // The key is built when the method is called, so after setSaveLearningBookId or
        // setSaveUserId changes, this reads that new pair's value, or "" if it has none.
        String todayWords = spf.getString("ReciteWordDone"+getSaveUserId(mContext)+getSaveLearningBookId(mContext),"") ;
        return todayWords;
    }


    /**
     * 临时来往文件存储
     * @param mContext
     * @param deadline
     */
    public static void setSaveMessageSender(Context mContext, String deadline){
        // Stored under the single key sender in "USER"; each call replaces the previous value.
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit();   //获取编辑器
        ed.putString("sender", deadline);
        ed.commit();   //提交修改
    }

    public static String getSaveMessageSender(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        String deadline = spf.getString("sender","") ;
        return deadline;
    }

    /**
     * 是否切换夜间模式
     * @param mContext
     * @param Night  true : 夜间模式
     */
    public static void setSaveDayAndNight(Context mContext, boolean Night){
        // Kept in its own "Setting" file under the key SettingDay. The getter returns false when
        // nothing has been saved.
        SharedPreferences spf = mContext.getSharedPreferences("Setting", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        ed.putBoolean("SettingDay", Night);
        ed.commit();   //提交修改
    }

    public static boolean getSaveDayAndNight(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("Setting", Context.MODE_PRIVATE) ;
        boolean sta = spf.getBoolean("SettingDay",false) ;
        return sta;
    }

    /**
     * 存储用户打卡时间,打卡时间记录为一个String 字符串，中间以“-”为间隔
     * @param mContext
     * @param day
     */
    public static void setSavePunchDay(Context mContext,String day){
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        // The key ends with the user id, so each user id has its own punch string; with no id
        // stored the key is "punch_day-1".
        ed.putString("punch_day"+getSaveUserId(mContext), day);
        ed.commit();   //提交修改
    }

    public static String getSavePunchDay(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        String sta = spf.getString("punch_day"+getSaveUserId(mContext),"") ;
        return sta;
    }

    /**
     * 存储选中的（多个）计划的，之间 “-” 分割
     * @param mContext
     * @param id
     */
    public static void setSavePlanIds(Context mContext,String id){
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        // Unlike the punch key, plan_ids and type_ids include no user id, so the app holds one
        // value for each, whichever user id is stored.
        ed.putString("plan_ids", id);
        ed.commit();   //提交修改
    }

    public static String getSavePlanIds(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        String sta = spf.getString("plan_ids","") ;
        return sta;
    }

    /**
     * 存储选中的（多个）词书的，之间 “-” 分割
     * @param mContext
     * @param id
     */
    public static void setSavePlanBookIds(Context mContext,String id){
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        ed.putString("type_ids", id);
        ed.commit();   //提交修改
    }

    public static String getSavePlanBookIds(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        String sta = spf.getString("type_ids","") ;
        return sta;
    }

    /**
     * 当前用户课程选择
     * @param mContext
     * @param id
     */
    public static void setSaveLearningBookId(Context mContext,String id){
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        // type_id is also part of the ReciteWordDone key, so changing it changes which progress
        // value getSaveReciteWordDone reads.
        ed.putString("type_id", id);
        ed.commit();   //提交修改
    }

    public static String getSaveLearningBookId(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        String sta = spf.getString("type_id","") ;
        return sta;
    }

    /**
     * 课程 Id 是否改变
     * @param mContext
     * @param id
     */
    public static void setSaveLearningBookTime(Context mContext,boolean id){
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        // Boolean under learningchanged in "USER"; it reads false until something sets it.
        ed.putBoolean("learningchanged", id);
        ed.commit();   //提交修改
    }

    public static boolean getSaveLearningBookTime(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        boolean sta = spf.getBoolean("learningchanged",false) ;
        return sta;
    }

    /**
     * 记录用户名
     * @param mContext
     * @param name
     */
    public static void setSaveUserName(Context mContext,String name){
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        // Stored as given under username; the getter returns "" until something is saved.
        ed.putString("username", name);
        ed.commit();   //提交修改
    }

    public static String getSaveUserName(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        String sta = spf.getString("username","") ;
        return sta;
    }

    /**
     * 记录用户密码
     * @param mContext
     * @param pw
     */
    public static void setSaveUserPass(Context mContext,String pw){
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        // Written under password in "USER"; getSavePass reads the same key back and returns "" if
        // none is stored.
        ed.putString("password", pw);
        ed.commit();   //提交修改
    }

    public static String getSavePass(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        String sta = spf.getString("password","") ;
        return sta;
    }

    /**
     * 公司 Id
     * @param mContext
     * @param CompanyId
     */
    public static void setSaveCompanyId(Context mContext,int CompanyId){
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        // Company id, user id and user plan id are ints that default to -1, so -1 tells callers
        // that no value has been stored.
        ed.putInt("company_id", CompanyId);
        ed.commit();   //提交修改
    }

    public static int getSaveCompanyId(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        int company_id = spf.getInt("company_id",-1) ;
        return company_id;
    }

    /**
     * 用户 Id
     * @param mContext
     * @param user_id
     */
    public static void setSaveUserId(Context mContext,int user_id){
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        // user_id is appended to the punch_day, ReciteWordDone and name keys, and to the per-user
        // book name file. Changing it switches all of those to another user's values and leaves
        // the old ones in place.
        ed.putInt("user_id", user_id);
        ed.commit();   //提交修改
    }

    public static int getSaveUserId(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        int user_id = spf.getInt("user_id",-1) ;
        return user_id;
    }

    /**
     * 学习单词组别
     * @param mContext
     * @param category_id
     */
    public static void setSaveCategoryId(Context mContext,String category_id){
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        ed.putString("category_id", category_id);
        ed.commit();   //提交修改
    }

    public static String getSaveCategoryId(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        // Unlike the other string getters, this one defaults to "0" instead of an empty string.
        String category_id = spf.getString("category_id","0") ;
        return category_id;
    }

    /**
     * 用户头像地址
     * @param mContext
     * @param name
     */
    public static void setSaveUserPicurl(Context mContext,String name){
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        // Saved under picurl; the getter returns "" when no picture address has been saved.
        ed.putString("picurl", name);
        ed.commit();   //提交修改
    }

    public static String getSaveUserPicurl(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        String sta = spf.getString("picurl","") ;
        return sta;
    }

    /**
     * 用户昵称
     * @param mContext
     * @param name
     */
    public static void setSaveNickName(Context mContext,String name){
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        // Saved under nickName, with the key's capital N; reading a key spelled differently would
        // return the default "".
        ed.putString("nickName", name);
        ed.commit();   //提交修改
    }

    public static String getSaveNickName(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        String sta = spf.getString("nickName","") ;
        return sta;
    }

    /**
     * 当前用户计划 Id
     * @param mContext
     * @param user_plan_id
     */
    public static void setSaveUserPlanId(Context mContext,int user_plan_id){
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        // Saved as an int under user_plan_id; getSaveUserPlanId returns -1 until this runs.
        ed.putInt("user_plan_id", user_plan_id);
        ed.commit();   //提交修改
    }

    public static int getSaveUserPlanId(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        int user_plan_id = spf.getInt("user_plan_id",-1) ;
        return user_plan_id;
    }

    /**
     * 当前用户课程选择
     * @param mContext
     * @param bookName
     */
    public static void setSaveLearningBookName(Context mContext,String bookName){
        // The file name includes the user id, so "USER42" holds user 42's book name and each user
        // keeps a separate value; with no id stored the file is "USER-1".
        SharedPreferences spf = mContext.getSharedPreferences("USER"+getSaveUserId(mContext), Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        ed.putString("BookName", bookName);
        ed.commit();   //提交修改
    }

    public static String getSaveLearningBookName(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER"+getSaveUserId(mContext), Context.MODE_PRIVATE) ;
        String bookName = spf.getString("BookName","") ;
        return bookName;
    }


    /**
     * 当前用户微信
     * @param mContext
     * @param strWeiXin
     */
    public static void setSaveUserWeiXin(Context mContext,String strWeiXin){
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        // The plain weixin key holds this value, while setSaveUserWeixinName writes weixin plus
        // the user id (for example "weixin42"), so the two are stored separately.
        ed.putString("weixin", strWeiXin);
        ed.commit();   //提交修改
    }

    public static String getSaveUserWeiXin(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        String weixin = spf.getString("weixin","") ;
        return weixin;
    }

    /**
     * 当前用户微博
     * @param mContext
     * @param strWeiBo
     */
    public static void setSaveUserWeibo(Context mContext,String strWeiBo){
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        // The plain weibo key holds this value; setSaveUserWeiboName stores its value under weibo
        // plus the user id.
        ed.putString("weibo", strWeiBo);
        ed.commit();   //提交修改
    }

    public static String getSaveUserWeibo(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        String Weibo = spf.getString("weibo","") ;
        return Weibo;
    }


    /**
     * 当前用户微博名称
     * @param mContext
     * @param strWeiBoName
     */
    public static void setSaveUserWeiboName(Context mContext,String strWeiBoName){
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        // The key is weibo plus the user id, so with id 42 it is "weibo42", separate from the
        // plain weibo key.
        ed.putString("weibo"+getSaveUserId(mContext), strWeiBoName);
        ed.commit();   //提交修改
    }

    public static String getSaveUserWeiboName(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        String Weibo = spf.getString("weibo"+getSaveUserId(mContext),"") ;
        return Weibo;
    }

    /**
     * 当前用户微信名称
     * @param mContext
     * @param strWeiBoName
     */
    public static void setSaveUserWeixinName(Context mContext,String strWeiBoName){
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        // Key is weixin plus the user id; when no id is stored it becomes "weixin-1".
        ed.putString("weixin"+getSaveUserId(mContext), strWeiBoName);
        ed.commit();   //提交修改
    }

    public static String getSaveUserWeixinName(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        String Weibo = spf.getString("weixin"+getSaveUserId(mContext),"") ;
        return Weibo;
    }

    /**
     * 当前用户排名
     * @param mContext
     * @param ranking
     */
    public static void setSaveUserRanking(Context mContext,String ranking,int rankingInt){
        // Both forms are saved in one commit, so the string and the int are written together.
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        ed.putString("ranking", ranking);
        ed.putInt("rankingInt", rankingInt);
        ed.commit();   //提交修改
    }

    public static String getSaveUserRanking(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        // Prefers the stored string if it is not empty, otherwise the int as text: ranking "" with
        // rankingInt 5 gives "5", and with nothing stored the result is "0".
        return spf.getString("ranking","").length()>0?spf.getString("ranking",""):spf.getInt("rankingInt",0)+"";
    }

    /**
     * 当前用户总打卡人数
     * @param mContext
     * @param ranking
     */
    public static void setSaveUserPunchAll(Context mContext,String ranking){
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        ed.putString("punch_all", ranking);
        ed.commit();   //提交修改
    }

    public static String getSaveUserPunchAll(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        // Defaults to "-" instead of an empty string when nothing has been stored.
        String ranking = spf.getString("punch_all","-");
        return ranking;
    }

    /**
     * 当前用户TOKEN码
     * @param mContext
     * @param ranking
     */
    public static void setSaveToken(Context mContext,String ranking){
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        // Saved under Token in "USER"; the getter returns "" until a token is stored, and each
        // call replaces the previous one.
        ed.putString("Token", ranking);
        ed.commit();   //提交修改
    }

    public static String getSaveToken(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        String ranking = spf.getString("Token","") ;
        return ranking;
    }

    /**
     * 好友图片
     * @param mContext
     * @param ranking
     */
    public static void setSaveFrendpic(Context mContext,String ranking){
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        // Saved under the key Frendpic as spelled; the getter returns "" when no value has been
        // saved.
        ed.putString("Frendpic", ranking);
        ed.commit();   //提交修改
    }

    public static String getSaveFrendpic(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE) ;
        String ranking = spf.getString("Frendpic","") ;
        return ranking;
    }

    /**
     * 标识是否知道离开群聊的消息
     * @param mContext
     * @param sta
     */
    public static void setOutClazz(Context mContext, int sta){
        // The file name "User" differs in case from "USER", so OutClazz is kept in a separate file
        // and cannot be seen through the "USER" file.
        SharedPreferences spf = mContext.getSharedPreferences("User", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor ed = spf.edit() ;   //获取编辑器
        ed.putInt("OutClazz", sta);
        ed.commit();   //提交修改
    }

    public static int getOutClazz(Context mContext) {
        SharedPreferences spf = mContext.getSharedPreferences("User", Context.MODE_PRIVATE) ;
        // Returns -1 when setOutClazz has never stored a value.
        int sta = spf.getInt("OutClazz",-1) ;
        return sta;
    }

}
