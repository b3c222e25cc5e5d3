/*
 * Edits the user's nickname, starting from the locally saved value. A text watcher keeps the save
 * button and clear icon in step with whether the field is empty. Saving checks for an empty name
 * and a network, then ToSaveNameTask sends the name in the background. Only after the server
 * accepts it is the new name stored locally and the screen closed.
 */
package com.evsavo.wordielts.activity.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.activity.BaseActivity;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.utils.NetworkUtils;

/**
 *
 * 修改昵称
 * */
public class ChangeNickNameActivity extends BaseActivity implements View.OnClickListener {
	int miNickNameLength ;
	private ImageView mimgToBack,mimgDeleteOldName;
	private EditText  meditSettingNickName;
	private Context mContext;
	private String mstrName;
	private Button mbtnSaveChange;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_nick_name);
		Window context = getWindow();
		context.setStatusBarColor(Color.parseColor("#151c32"));
		mContext = ChangeNickNameActivity.this;
		initView();
		// initView must run first: it attaches the watcher, so setting the saved name here also
		// fires afterTextChanged and sets the initial button state.
		initData();
	}

	private void initData() {
		meditSettingNickName.setText(SharedPreferencesUtil.getSaveNickName(mContext));


	}

	private void initView() {
		mimgToBack =(ImageView)findViewById(R.id.img_changenickname_toback);
		meditSettingNickName = (EditText)findViewById(R.id.edit_changenickname_done);
		meditSettingNickName.addTextChangedListener(new TextWat());
		mimgDeleteOldName =(ImageView)findViewById(R.id.img_changenickname_delelt);
		mbtnSaveChange = (Button)findViewById(R.id.btn_changenickname_savechange);
		mimgDeleteOldName.setOnClickListener(ChangeNickNameActivity.this);
		mimgToBack.setOnClickListener(ChangeNickNameActivity.this);
		mbtnSaveChange.setOnClickListener(ChangeNickNameActivity.this);
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id){
			case R.id.img_changenickname_toback:
				finish();
				break;
			case R.id.img_changenickname_delelt:
				meditSettingNickName.setText("");
				break;
			case R.id.btn_changenickname_savechange:
				// Stored in a field because ToSaveNameTask reads it on the background thread and
				// again on success to save it locally.
				mstrName = meditSettingNickName.getText().toString();
				if(TextUtils.isEmpty(mstrName)) {
					Toast.makeText(mContext, "昵称不能为空", Toast.LENGTH_SHORT).show();
					break;
				}
				if(!NetworkUtils.checkNetWork(mContext)) {
					Toast.makeText(mContext, "未检测到网络", Toast.LENGTH_SHORT).show();
					// Returns rather than breaks, with the same effect here since nothing follows
					// the switch.
					return;
				}
				Toast.makeText(mContext, "正在保存昵称", Toast.LENGTH_SHORT).show();
				ToSaveNameTask task = new ToSaveNameTask();
				task.execute("");
				break;
		}
	}


	private class ToSaveNameTask extends AsyncTask< String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			// Only the nickname is filled in; the other arguments are empty strings and -1.
			String  result = CommonApi.modifyUserInfo(mContext, "","",mstrName,"",-1,-1);
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			// Both null and "{}" count as failure; the activity stays open so the user can retry.
			if(result != null && !"{}".equals(result)){
				Toast.makeText(mContext,"昵称保存成功", Toast.LENGTH_SHORT).show();
				SharedPreferencesUtil.setSaveNickName(mContext, mstrName);
				finish();
			}else{
				Toast.makeText(mContext, "保存昵称失败", Toast.LENGTH_SHORT).show();
			}

		}
	}
	/**
	 * Only afterTextChanged acts: with length 0 the save button is disabled and unfocusable and
	 * the clear icon becomes invisible, otherwise both come back.
	 */
	class TextWat implements TextWatcher {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,int count) {
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
		}
		@Override
		public void afterTextChanged(Editable s) {
			if (meditSettingNickName.length()== 0){
				mbtnSaveChange.setEnabled(false);
				mimgDeleteOldName.setVisibility(View.INVISIBLE);
				mbtnSaveChange.setFocusable(false);
				mbtnSaveChange.setFocusableInTouchMode(false);
			}else{
				mbtnSaveChange.setEnabled(true);
				mimgDeleteOldName.setVisibility(View.VISIBLE);
				mbtnSaveChange.setFocusable(true);
				mbtnSaveChange.setFocusableInTouchMode(true);
			}
		}
	}
}
