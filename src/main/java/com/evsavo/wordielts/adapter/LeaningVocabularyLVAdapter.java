package com.evsavo.wordielts.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ali.fixHelper;
import com.evsavo.wordielts.custom.LoadingDialog;
import com.evsavo.wordielts.model.LexiconPlan;

import java.util.List;

/**
 * Plan list adapter; rows, the dialog and the plan request are native, reached by listeners
 * through the access methods.
 */
public class LeaningVocabularyLVAdapter extends BaseAdapter {
    private Context mcontext;
    List<LexiconPlan.PlanBean>mstrMyLeaningList;
    private LayoutInflater minflater;
    int i;
    private int miType_id;
    private LoadingDialog mDialog;

    static {
        // Runs once at class initialization, before any constructor or accessor first runs.
        fixHelper.fixfunc(new int[]{7220, 7221, 7222, 7223, 7224, 7225});
    }

    // Accessors used by the separate listener and runnable classes
    static int access$000(LeaningVocabularyLVAdapter adapter) {
        return adapter.miType_id;
    }

    /**
     * Sets miType_id and returns the new value, so a listener can assign and use it in one
     * expression.
     */
    static int access$002(LeaningVocabularyLVAdapter adapter, int typeId) {
        adapter.miType_id = typeId;
        return typeId;
    }

    static void access$100(LeaningVocabularyLVAdapter adapter) {
        adapter.dialog();
    }

    static Context access$200(LeaningVocabularyLVAdapter adapter) {
        return adapter.mcontext;
    }

    /**
     * mDialog is null until something assigns it; the constructor does not.
     */
    static LoadingDialog access$300(LeaningVocabularyLVAdapter adapter) {
        return adapter.mDialog;
    }

    public LeaningVocabularyLVAdapter(Context context, List<LexiconPlan.PlanBean> planList){
        this.mcontext=context;
        this.mstrMyLeaningList=planList;

    }

    private native void dialog();

    @Override
    public native int getCount();

    @Override
    public native Object getItem(int i);

    @Override
    public native long getItemId(int i);

    @Override
    public native View getView(int position, View convertView, ViewGroup parent);

    /**
     * Non-static inner task, so while a request runs it keeps the adapter and its context alive.
     */
    private class ToGetSelectPlanTask extends AsyncTask<String,Void,String>{

        static {
            fixHelper.fixfunc(new int[]{9774, 9775, 9776, 9777, 9778, 9779});
        }

        private ToGetSelectPlanTask(){
        }

        // Lets the separate click listener class create the task
        ToGetSelectPlanTask(LeaningVocabularyLVAdapter$1 unused){
            this();
        }

        @Override
        protected native String doInBackground(String... params);

        @TargetApi(19)
        @Override
        protected native void onPostExecute(String strMailResult);
    }




}
