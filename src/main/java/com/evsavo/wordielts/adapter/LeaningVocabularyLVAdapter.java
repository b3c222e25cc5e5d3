/*
 * Shows the user's word plans, each row with name, learned/total count, a cover picture, a check
 * mark where is_check is "1", and a progress view that VocabularyProgressRunnable handles. The
 * cover image gets a SwitchBookClickListener. dialog() builds the switch confirmation with
 * SwitchBookConfirmListener and SwitchBookCancelListener. ToGetSelectPlanTask sends the chosen
 * plan through CommonApi.selectPlan; on success it stores the new book in SharedPreferencesUtil
 * and moves the check mark. The loading dialog and the chosen type id reach the listener classes
 * through the static accessors.
 */
package com.evsavo.wordielts.adapter;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.custom.LoadingDialog;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.model.LexiconPlan;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Plan list adapter; its listeners reach the dialog and the plan request through the access
 * methods.
 */
public class LeaningVocabularyLVAdapter extends BaseAdapter {
    private Context mcontext;
    List<LexiconPlan.PlanBean>mstrMyLeaningList;
    private LayoutInflater minflater;
    int i;
    /**
     * Type id chosen for the switch, shared with the listener classes through getTypeId and
     * setTypeId.
     */
    private int miType_id;
    private LoadingDialog mDialog;

    static {
        fixHelper.fixfunc(new int[]{7220, 7221, 7222, 7223, 7224, 7225});
    }

    // Accessors used by the separate listener and runnable classes
    static int getTypeId(LeaningVocabularyLVAdapter adapter) {
        return adapter.miType_id;
    }

    /**
     * Returns the stored value, so a caller can assign and use it in one expression.
     */
    static int setTypeId(LeaningVocabularyLVAdapter adapter, int typeId) {
        adapter.miType_id = typeId;
        return typeId;
    }

    static void dialog(LeaningVocabularyLVAdapter adapter) {
        adapter.dialog();
    }

    static Context getContext(LeaningVocabularyLVAdapter adapter) {
        return adapter.mcontext;
    }

    /**
     * The constructor builds mDialog.
     */
    static LoadingDialog getDialog(LeaningVocabularyLVAdapter adapter) {
        return adapter.mDialog;
    }

    /**
     * The loading dialog is created once here and reused for every switch request; the plan list
     * is kept by reference.
     */
    public LeaningVocabularyLVAdapter(Context context, List<LexiconPlan.PlanBean> planList){
        this.mcontext=context;
        this.mstrMyLeaningList=planList;
        this.mDialog = new LoadingDialog(context);
    }

    /**
     * Shows a new plan list.
     */
    public void changedate(List<LexiconPlan.PlanBean> planList) {
        // Swaps the list reference without copying it, then redraws so that getCount and getView
        // read the new list.
        this.mstrMyLeaningList = planList;
        notifyDataSetChanged();
    }

    /**
     * Asks whether to switch word book; each button hands its click to a separate listener object
     * that holds this adapter.
     */
    private void dialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mcontext);
        dialog.setTitle("提示");
        dialog.setMessage("您是否要切换词库");
        dialog.setPositiveButton("确定", new SwitchBookConfirmListener(this));
        dialog.setNegativeButton("取消", new SwitchBookCancelListener(this));
        dialog.show();
    }

    @Override
    public int getCount() {
        return mstrMyLeaningList.size();
    }

    @Override
    public Object getItem(int i) {
        return mstrMyLeaningList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so each bind builds
        // new views and new listeners.
        minflater = LayoutInflater.from(mcontext);
        View view = minflater.inflate(R.layout.item_learning_vocabulary, parent, false);
        LexiconPlan.PlanBean bean = mstrMyLeaningList.get(position);
        ((TextView) view.findViewById(R.id.mtextitemMyVocabularyTitle)).setText(bean.getName());
        ((TextView) view.findViewById(R.id.mtextitemMyVocabularyCount)).setText(bean.getLearned() + "/" + bean.getCount());
        // Only the exact string "1" shows the check mark; null or any other value hides it.
        view.findViewById(R.id.img_item_learning).setVisibility("1".equals(bean.getIs_check()) ? View.VISIBLE : View.GONE);
        ImageView mimgitemMyVocabulary = (ImageView) view.findViewById(R.id.mimgitemMyVocabulary);
        Glide.with(mcontext).load(bean.getPicurl()).into(mimgitemMyVocabulary);
        mimgitemMyVocabulary.setOnClickListener(new SwitchBookClickListener(this, position));
        FrameLayout mbg = (FrameLayout) view.findViewById(R.id.mbg);
        // count and learned must be integer strings, because parseInt throws NumberFormatException
        // otherwise. post queues the runnable on the UI thread, so it runs after getView has
        // returned.
        mbg.post(new VocabularyProgressRunnable(this, mbg, Integer.parseInt(bean.getCount()), Integer.parseInt(bean.getLearned())));
        return view;
    }

    class ToGetSelectPlanTask extends AsyncTask<String,Void,String>{

        static {
            fixHelper.fixfunc(new int[]{9774, 9775, 9776, 9777, 9778, 9779});
        }

        private ToGetSelectPlanTask(){
        }

        // Lets the separate click listener class create the task
        ToGetSelectPlanTask(SwitchBookClickListener unused){
            this();
        }

        @Override
        protected String doInBackground(String... params) {
            // params[0] is the plan's type id as a string; it is parsed to an int here, on the
            // background thread.
            return CommonApi.selectPlan(mcontext, Integer.parseInt(params[0]));
        }

        @TargetApi(19)
        @Override
        protected void onPostExecute(String strMailResult) {
            // Closed first, so the loading dialog goes away on every outcome, the failure path
            // below included.
            mDialog.close();
            // A null or empty response is treated as a failed connection: a toast says so and
            // nothing is saved.
            if (TextUtils.isEmpty(strMailResult)) {
                Toast.makeText(mcontext, "网络连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                return;
            }
            // The server's message is shown whatever flag says; only a true flag goes on to save
            // the chosen plan.
            JsonObject json = new Gson().fromJson(strMailResult, JsonObject.class);
            Toast.makeText(mcontext, json.get("message").getAsString(), Toast.LENGTH_SHORT).show();
            if (!json.get("flag").getAsBoolean()) {
                return;
            }
            // Stores the chosen book's type id, name and user plan id, then sets the
            // learning-book-time flag to true.
            String type_id = json.get("type_id").getAsString();
            SharedPreferencesUtil.setSaveLearningBookId(mcontext, type_id);
            SharedPreferencesUtil.setSaveLearningBookName(mcontext, json.get("name").getAsString());
            SharedPreferencesUtil.setSaveUserPlanId(mcontext, json.get("user_plan_id").getAsInt());
            SharedPreferencesUtil.setSaveLearningBookTime(mcontext, true);
            // Every plan is rewritten, "1" if its type_id equals the returned one and "0"
            // otherwise, so the check moves in one pass: a returned "7" marks the plan with type
            // id "7" and clears all the others.
            for (LexiconPlan.PlanBean bean : mstrMyLeaningList) {
                bean.setIs_check(type_id.equals(bean.getType_id()) ? "1" : "0");
            }
            notifyDataSetChanged();
        }
    }




}
