/*
 * Changes the user's password after checking both entries locally. Both the old and new passwords
 * must be 6 to 16 characters long, or the request is not sent. ToEditPasswordTask sends the change
 * in the background. On success the new password is saved in shared preferences; on failure the
 * error panel is shown.
 */
package com.evsavo.wordielts.activity.mine;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.activity.BaseActivity;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.db.SharedPreferencesUtil;

/**
 * 修改密码的界面
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
	private Context mContext;
	private ImageView mimgToBack;
	private EditText meditOldPassWord ,meditNewPassWord;
	private Button mbtnChangePassword;
	private RelativeLayout mRelativeLayout;
	private String stroldPass;
	private String strnewPass;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changepassword);
		mContext = ChangePasswordActivity.this;
		initView();
	}

	private void initView() {
		mimgToBack = (ImageView)findViewById(R.id.img_changepassword_toback);
		meditOldPassWord =(EditText) findViewById(R.id.edit_changepassword_oldpass);
		meditNewPassWord =(EditText) findViewById(R.id.edit_changepassword_newpass);
		mbtnChangePassword = (Button) findViewById(R.id.btn_changepassword);
		mRelativeLayout = (RelativeLayout) findViewById(R.id.rl_changepassword_error) ;
		mimgToBack.setOnClickListener(this);
		mbtnChangePassword.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		int id = v.getId() ;
		switch (id){
			case R.id.img_changepassword_toback:
				finish();
				break;
			case R.id.btn_changepassword:
				stroldPass =meditOldPassWord.getText().toString();
				strnewPass = meditNewPassWord.getText().toString();
				// Both lengths are inclusive bounds: "abc12" (5 characters) or a 17-character
				// entry gives the toast, while 6 or 16 characters pass.
				if (stroldPass == null || stroldPass.length() > 16 || stroldPass.length() < 6 ||strnewPass == null || strnewPass.length() > 16 || strnewPass.length() < 6){
					Toast.makeText(mContext,"请输入6~16位密码",Toast.LENGTH_SHORT).show();
					return ;
				}
				// Hides the error panel from an earlier failure before a new attempt, so it
				// reflects only the latest result.
				mRelativeLayout.setVisibility(View.GONE);
				ToEditPasswordTask task = new ToEditPasswordTask();
				task.execute( "");
        		break;
		}
	}

	private class ToEditPasswordTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			String  result = CommonApi.resetUserPassword(mContext, stroldPass,strnewPass);
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			// A null or "{}" response counts as failure; on success the screen stays open and the
			// new password replaces the stored one.
			if(result != null && !"{}".equals(result)){
				Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
				SharedPreferencesUtil.setSaveUserPass(mContext, strnewPass);
			}else{
				mRelativeLayout.setVisibility(View.VISIBLE);
			}

		}
	}
}
