package com.evsavo.wordielts.db;

import android.content.Context;

import com.ali.fixHelper;
import com.evsavo.wordielts.activity.note.ReciteWordsActivity;
import com.evsavo.wordielts.model.TextTable;
import com.evsavo.wordielts.model.WordBook;

import java.text.ParseException;
import java.util.List;

import org.json.JSONArray;

public class DBUtil {
    private Context mContext;
    private DataBaseDriver mDataBaseDriver;
    String TAG;
    static DBUtil mDBUtil;

    static {
        fixHelper.fixfunc(new int[]{5293, 5294, 5295, 5296, 5297, 5298, 5299, 5300, 5301, 5302, 5303, 5304, 5305, 5306,
                5307, 5308, 5309, 5310, 5311, 5312, 5313, 5314, 5315, 5316, 5317, 5318, 5319});
    }

    public native boolean Open();

    public native void Close();

    public DBUtil(Context context) {

    }

    public native void DeletePlan(String bookid);

    public native List<TextTable> getWordsFromTxt(String url, int wordBookNum);

    public native boolean updateTxt(String id);

    public native void AddBook(String name, List<TextTable> wordList);

    public native boolean AddBook(String strTxtName, JSONArray fromArray);

    public native void AddTimeKeep(String date, int watchTime, int recitedWordNum);

    public native int selectTimeKeep(String date);

    public native int selectTimeKeepAndSubmit();

    public native void DeleteTimeKeep();

    public native void UpDateBook(String name, List<WordBook.WordBookBean> wordList);

    public native void AddReciteSituation(String date, String bookName, int planNo, int DoneNum, int type);

    public native String getReciteSituation(String date, String bookName);

    public native boolean getIsRecite(String date, String name);

    public native boolean IsHadWords(String bookName);

    public native void DeleteLearned(String bookName, int planNo);

    public native String selectTodayLearned();

    public native int getTodayLearnedNum(String bookName, String date, int type);

    //插入不认识单词
    public native void InsertNotConnectWord(ReciteWordsActivity.Word word, boolean known) throws ParseException;

    //删除要删除的，
    public native void DelNotConnectWord(String word);

    //获取数据库中需要操作的数据集合
    public native List<ReciteWordsActivity.Word> GetNotConnectWord();

    //添加不认识到不认识单词本
    public native void AddDontknowBook(TextTable word);

    //获得不认识的单词本
    public native List<TextTable> GetDontKnowWord();

    public native List<TextTable> GetLastDontKnowWord(int ShowWordSize);

    public native boolean isHasWords(String bookId);
}
