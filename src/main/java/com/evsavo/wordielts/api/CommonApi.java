/*
 * Wraps the app's server calls: each public method picks an endpoint URL from Constants, lists
 * alternating field names and values, and hands them to post, which sends one form POST through a
 * shared OkHttpClient. Many methods add the saved user id through userId, so they act for the
 * signed-in user; getUserInfo, getCount and one getUserLexiconPlan overload take the id from the
 * caller instead. getCheckVersion, modifyUserInfo, resetUserPassword and deletePlan also read the
 * reply's flag through json and isFlag to reshape what they return.
 */
package com.evsavo.wordielts.api;

import android.content.Context;

import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.util.Constants;

import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络接口: each method blocks (call it from doInBackground), posts form fields named as the
 * models name them and returns the reply body, or null on any network or HTTP failure.
 */
public class CommonApi {

    /**
     * One client serves every call, so its connections and threads are pooled across requests
     * instead of being made per call.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * keyValues must alternate a String name and its value; an odd count throws
     * ArrayIndexOutOfBoundsException and a non-String name throws ClassCastException, both before
     * the try, so they reach the caller. Values go through String.valueOf, so 3 becomes "3" and
     * null becomes "null".
     */
    private static String post(String url, Object... keyValues) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.add((String) keyValues[i], String.valueOf(keyValues[i + 1]));
        }
        // try-with-resources closes the response after the body is read; trim drops stray spaces
        // around the configured URL.
        try (Response response = client.newCall(new Request.Builder().url(url.trim()).post(body.build()).build()).execute()) {
            // Only 2xx replies count; any other status, such as 404 or 500, gives null just as an
            // exception does.
            return response.isSuccessful() ? response.body().string() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The id saved for the signed-in user; each call that adds user_id through here acts for that
     * user.
     */
    private static int userId(Context ctx) {
        return SharedPreferencesUtil.getSaveUserId(ctx);
    }

    /**
     * Text that does not parse as a JSON object gives an empty object, so the opt lookups fall
     * back to their defaults instead of throwing.
     */
    private static JSONObject json(String result) {
        try {
            return new JSONObject(result);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * False when flag is missing or false; a reply like "oops" also gives false, since json turns
     * it into an empty object.
     */
    private static boolean isFlag(String result) {
        return json(result).optBoolean("flag");
    }

    /** The download URL of a newer version, "" when this one is the newest, null on failure. */
    public static String getCheckVersion(Context ctx) {
        // Sends this app's version and phone type; the server decides whether a newer one exists.
        String result = post(Constants.URL_CHECKVERSION, "version", Constants.VERSION, "type", Constants.Phone_Type);
        if (result == null) return null;
        // Example: {"flag":true,"url":"x"} gives x, {"flag":false} gives "", and a true flag with
        // no url also gives "" through optString.
        return isFlag(result) ? json(result).optString("url") : "";
    }

    public static boolean isHttpUrl(String str) {
        return str != null && str.matches("(?i)https?://\\S+");
    }

    public static String getUserLexiconPlan(Context ctx) {
        // Uses the saved id; the other overload asks for any given user's plans.
        return getUserLexiconPlan(ctx, userId(ctx));
    }

    public static String getUserLexiconPlan(Context ctx, int userId) {
        return post(Constants.URL_LEXICONPLAN, "user_id", userId);
    }

    /** "" or -1 leaves a value unchanged; "{}" when the server refuses. */
    public static String modifyUserInfo(Context ctx, String picurl, String username, String name, String description, int gender, int categoryId) {
        String result = post(Constants.URL_FILEUPLOAD, "user_id", userId(ctx), "picurl", picurl, "username", username,
                "name", name, "description", description, "gender", gender, "category_id", categoryId);
        // The null test comes first so a failed request stays null instead of being parsed; a
        // reply with flag true is returned unchanged.
        return result == null || isFlag(result) ? result : "{}";
    }

    /** "{}" when the old password is wrong. */
    public static String resetUserPassword(Context ctx, String oldPass, String newPass) {
        String result = post(Constants.URL_EDITPASSWORD, "user_id", userId(ctx), "oldpassword", oldPass, "password", newPass);
        // Same shaping as modifyUserInfo: null for a failed request, the raw reply when flag is
        // true.
        return result == null || isFlag(result) ? result : "{}";
    }

    public static String login(Context ctx, String username, String password) {
        return post(Constants.URL_LOGIN, "username", username, "password", password, "type", Constants.Phone_Type);
    }

    public static String authLogin(Context ctx, String platform, String openid, String name, String picurl) {
        return post(Constants.URL_AUTHLOGIN, "type", platform, "openid", openid, "name", name, "picurl", picurl);
    }

    public static String register(Context ctx, String username, String password, String code) {
        return post(Constants.URL_REGISTER, "username", username, "password", password, "code", code);
    }

    public static String sendCode(Context ctx, String phone) {
        return post(Constants.URL_SENDCODE, "username", phone);
    }

    public static String setPassword(Context ctx, String username, String code, String password) {
        return post(Constants.URL_SETPASSWORD, "username", username, "code", code, "password", password);
    }

    public static String askLink(Context ctx) {
        return post(Constants.URL_ASKLINK, "user_id", userId(ctx));
    }

    public static String getUserInfo(Context ctx, String userId) {
        return post(Constants.URL_GETUSERINFOBYUSERID, "user_id", userId);
    }

    public static String getCategory(Context ctx) {
        return post(Constants.URL_CATEGORY, "topcate", Constants.topcate);
    }

    public static String getTextBooks(Context ctx, String categoryId) {
        return post(Constants.URL_TEXTBOOK, "category_id", categoryId, "user_id", userId(ctx));
    }

    /** deadline: days from today; numNew: words a day, 0 lets the server share the book over the days. */
    public static String addPlan(Context ctx, int typeId, int deadline, int numNew) {
        return post(Constants.URL_ADDPLAN, "user_id", userId(ctx), "type_id", typeId, "deadline", deadline, "new", numNew);
    }

    /** "1" when the plan is deleted. */
    public static String deletePlan(Context ctx, int idPlan) {
        String result = post(Constants.URL_DELPLAN, "user_id", userId(ctx), "id_plan", idPlan);
        // The reverse shaping: null or a reply without a true flag is returned unchanged, and only
        // a true flag becomes "1".
        return result == null || !isFlag(result) ? result : "1";
    }

    public static String selectPlan(Context ctx, int typeId) {
        return post(Constants.URL_SELECTPLAN, "user_id", userId(ctx), "type_id", typeId);
    }

    public static String getPredict(Context ctx) {
        // Also sends the saved plan id, so the prediction is for the user's current plan.
        return post(Constants.URL_PREDIT, "user_id", userId(ctx), "user_plan_id", SharedPreferencesUtil.getSaveUserPlanId(ctx));
    }

    public static String getDownloadTxt(Context ctx, int typeId) {
        return post(Constants.URL_DOWNLOADTXT, "user_id", userId(ctx), "type_id", typeId);
    }

    public static String punch(Context ctx) {
        return post(Constants.URL_PUNCH, "user_id", userId(ctx));
    }

    public static String getPunchRecord(Context ctx) {
        return post(Constants.URL_PUNCHRECORD, "user_id", userId(ctx));
    }

    public static String getPunchList(Context ctx, int page, int limit) {
        // page and limit go straight to the server; nothing here checks their range.
        return post(Constants.URL_PUNCHLIST, "user_id", userId(ctx), "page", page, "limit", limit);
    }

    public static String commend(Context ctx, String toUserId) {
        return post(Constants.URL_COMMEND, "user_id", userId(ctx), "to_user_id", toUserId);
    }

    /** type: "week" or "month". */
    public static String getCount(Context ctx, String userId, String type) {
        // userId comes from the caller, so another user's counts can be asked for.
        return post(Constants.URL_COUNT, "user_id", userId, "type", type);
    }

    public static String wordSearch(Context ctx, String keyword) {
        // wordSearch and getWord post to the same URL and differ only in the field: name for a
        // keyword, id for one word.
        return post(Constants.URL_WORDSEARCH, "user_id", userId(ctx), "name", keyword);
    }

    public static String getWord(Context ctx, String wordId) {
        return post(Constants.URL_WORDSEARCH, "user_id", userId(ctx), "id", wordId);
    }

    public static String addWordBook(Context ctx, String wordId) {
        return post(Constants.URL_AddWordBook, "user_id", userId(ctx), "word_id", wordId);
    }

    /** type: new, easy, collect, skilled or all; typeId 0 means every book; page from 1. */
    public static String getWordBook(Context ctx, int typeId, String type, int page, int limit) {
        return post(Constants.URL_LEXICON, "user_id", userId(ctx), "type_id", typeId, "type", type, "page", page, "limit", limit);
    }

    public static String feedback(Context ctx, String tel, String content) {
        return post(Constants.URL_FEEDBACK, "user_id", userId(ctx), "tel", tel, "content", content);
    }

    public static String myClass(Context ctx) {
        return post(Constants.URL_MYCLASS, "user_id", userId(ctx));
    }

    public static String learningSituation(Context ctx, String classId) {
        return post(Constants.URL_LEARNINGSITUATION, "user_id", userId(ctx), "class_id", classId);
    }
}
