/*
 * Shows the About screen, where the user checks for a new version, rates the app in a market app
 * or opens a share sheet, with each action routed through the onClick switch. A version check runs
 * ToGetCheckVersionTask off the UI thread while a non-cancelable loading dialog is shown. Its
 * result sets miType and the download URL, and showDownloadDialog then builds its dialog from
 * miType. The popup dialog and URL are kept in fields, and static accessors give other classes in
 * this package access to them. installAPK starts the package installer for a downloaded file.
 */
package com.evsavo.wordielts.activity.mine;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.activity.BaseActivity;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.custom.FullScreenDialog;
import com.evsavo.wordielts.custom.LoadingDialog;
import com.evsavo.wordielts.model.ApkComment;
import com.evsavo.wordielts.utils.NetworkUtils;

import java.io.File;
import java.util.List;

/**
 * 关于我们时创建的类
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
	private Context mContext;
	private String TAG;
	private ImageView mimgToback;
	private TextView mtextVersionName;
	// 0: already the latest version, 1: a new version is available
	private   int miType = 0;

	private FullScreenDialog mPopupDialog;
	private RelativeLayout mrlCheckUpdate, mrlGiveNice;
	private RelativeLayout mllAboutUsRecommend;
	private LinearLayout  mllNewVersion;
	private Handler handler = new AboutUsHandler(this);
	private boolean mbSDNew;
	private boolean mbHasNew;
	boolean mbIsNetWork;
	private   int miHasVersion;
	private TextView mTextViewRecommend, mTextViewNice_text;
	private LoadingDialog mLoadingDialog;
	private   String mstrNewIndro;
	private   String mstrUrl;
    private ToGetCheckVersionTask mCheckVersionTask;
	// The title of a share
	static String APP_NAME_SHOW = "WordIELTS";

	/**
	 * Static and package-visible, so other classes in this package can reach the current share
	 * dialog without holding a field reference to it.
	 */
	static FullScreenDialog getPopupDialog(AboutUsActivity activity) {
		return activity.mPopupDialog;
	}

	/**
	 * Holds the URL of the most recent check that found an update; it stays null until such a
	 * check completes.
	 */
	static String getUrl(AboutUsActivity activity) {
		return activity.mstrUrl;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus);
		Window context = getWindow();
		context.setStatusBarColor(Color.parseColor("#151c32"));
		mContext = AboutUsActivity.this;
		TAG = AboutUsActivity.class.getSimpleName();
		initView();
		setPress();

	}
	@Override
	protected void onRestart() {
		super.onRestart();
	}

	private void initView() {
		mimgToback = (ImageView) findViewById(R.id.img_aboutus_toback);
		mtextVersionName = (TextView) findViewById(R.id.text_aboutus_versionname);
		mrlCheckUpdate = (RelativeLayout) findViewById(R.id.rl_aboutus_checkupdate);
		mrlGiveNice = (RelativeLayout) findViewById(R.id.rl_aboutus_give_nice);
		mllAboutUsRecommend = (RelativeLayout) findViewById(R.id.rl_aboutus_recommend);
		mTextViewRecommend = (TextView) findViewById(R.id.textView_aboutus_recommend);
		mTextViewNice_text = (TextView)findViewById(R.id.textView_aboutus_nice_text);
		mllNewVersion = (LinearLayout)findViewById(R.id.ll_aboutus_newversion);

	}
	private void setPress() {
		mimgToback.setOnClickListener(AboutUsActivity.this);
		mrlCheckUpdate.setOnClickListener(this);
		mrlGiveNice.setOnClickListener(this);
		mllAboutUsRecommend.setOnClickListener(this);
		mTextViewRecommend.setOnClickListener(this);
		mTextViewNice_text.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.img_aboutus_toback:
				finish();
				break;
			case R.id.rl_aboutus_checkupdate:
				//检查新版本
				if(NetworkUtils.checkNetWork(mContext)){
					// The dialog is made non-cancelable so the back key cannot dismiss it while
					// the request runs; onPostExecute dismisses it on every path. With no network
					// the click does nothing and shows no message.
					mLoadingDialog = new LoadingDialog(mContext, "即将获取新版本");
					mLoadingDialog.show();
					mCheckVersionTask = new ToGetCheckVersionTask();
					mCheckVersionTask.execute("");
					mLoadingDialog.setCancelable(false);
				}
				break;
			case R.id.textView_aboutus_nice_text:
			case R.id.rl_aboutus_give_nice:
				//给好评
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(this,"糟糕~没有找到可以跳转的应用市场",Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.textView_aboutus_recommend:
			case R.id.rl_aboutus_recommend:
				//给朋友推荐
				showPopupWindow(v);
				break;
		}
	}

	/**
	 * Fetches the version check result on a background thread and updates the UI in onPostExecute,
	 * which runs on the main thread.
	 */
	private class ToGetCheckVersionTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... param) {

			String result = "";
			result = CommonApi.getCheckVersion(mContext);
			Log.e(TAG, "result>>>" + result);
			return result;
		}

		@TargetApi(Build.VERSION_CODES.KITKAT)
		protected void onPostExecute(String result) {
			boolean needUpDate = false;
			// A null result skips the download dialog entirely; only the failure toast is shown.
			if (result == null) { // the check did not reach the server
				mLoadingDialog.dismiss();
				Toast.makeText(mContext, "网络连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
				return;
			}
			// A new version counts only when the result is non-empty and CommonApi.isHttpUrl
			// accepts it. An empty or non-URL result means no update.
			if(!TextUtils.isEmpty(result) && CommonApi.isHttpUrl(result))
			{
				mstrUrl = result;
				mLoadingDialog.clearDialogMsg();
				needUpDate = true;
			}else {
				//没有新版本
				miType = 0;
				mLoadingDialog.clearDialogMsg();

			}
			// Switching miType to 1 also swaps the rate text for the new-version layout, so that
			// row stays visible until the activity is recreated.
			if(needUpDate)
			{
				miType = 1;
				mTextViewNice_text.setVisibility(View.GONE);
				mllNewVersion.setVisibility(View.VISIBLE);

			}
            mLoadingDialog.dismiss();
			showDownloadDialog();

		}
	}

	/**
	 * Builds one of two dialogs: for miType 0 a single acknowledge button, for 1 the release notes
	 * from mstrNewIndro with upgrade and later buttons. The upgrade button's listener receives
	 * this activity and the dialog.
	 */
	public void showDownloadDialog() {
		final FullScreenDialog dialog = new FullScreenDialog(AboutUsActivity.this);
		View rootView = LayoutInflater.from(AboutUsActivity.this)
				.inflate(R.layout.dialog_download, null);
		dialog.setContentView(rootView);
		TextView tipTextView = (TextView) rootView.findViewById(R.id.version_tip);
		if (miType == 0) {
			tipTextView.setText("已经是最新版本");
			Button btn = (Button) rootView.findViewById(R.id.yes_btn);
			btn.setText("朕知道了");
			btn.setOnClickListener(new CloseDialogListener(this, dialog));
			Button cancelBtn = (Button) rootView.findViewById(R.id.no_btn);
			cancelBtn.setVisibility(View.GONE);
		} else {
			final TextView mtextNewIndro = (TextView) rootView.findViewById(R.id.download_tip);
			mtextNewIndro.setText(mstrNewIndro);
			mtextNewIndro.setVisibility(View.VISIBLE);
			Button btn = (Button) rootView.findViewById(R.id.yes_btn);
			btn.setText("本宫偏要点");
			btn.setOnClickListener(new UpgradeClickListener(this, dialog));
			Button cancelBtn = (Button) rootView.findViewById(R.id.no_btn);
			cancelBtn.setText("朕稍后再说");
			cancelBtn.setOnClickListener(new CloseDialogListener(this, dialog));
		}
		dialog.show();
	}
	/**
	 * Requires a non-empty list: entries are numbered from 1, for example two comments give
	 * "1.a\n2.b", and the final substring trims the last newline. The first entry is handed to the
	 * confirm listener.
	 */
	public void showCommentDialog(List<ApkComment> apkCommentList) {
		String contentText = "";
		for (int i = 0; i < apkCommentList.size(); i++) {
			ApkComment apkComment = apkCommentList.get(i);
			contentText += (i + 1) + "." + apkComment.content + "\n";
		}
		contentText = contentText.substring(0, contentText.length() - 1);
		final  ApkComment path = apkCommentList.get(0);
		final FullScreenDialog dialog = new FullScreenDialog(AboutUsActivity.this);

		View rootView = LayoutInflater.from(AboutUsActivity.this)
				.inflate(R.layout.dialog_set_description, null);
		dialog.setContentView(rootView);
		TextView mTextViewText = (TextView) rootView.findViewById(R.id.name_tip);
		mTextViewText.setText(contentText);

		Button btn = (Button) rootView.findViewById(R.id.yes_btn);
		btn.setText("来给自己打气~");
		btn.setOnClickListener(new CommentConfirmListener(this, path, dialog));
		Button cancelBtn = (Button) rootView.findViewById(R.id.no_btn);
		cancelBtn.setText("下次再说~");
		cancelBtn.setOnClickListener(new CommentCancelListener(this, dialog));
		dialog.show();
	}
	/**
	 * Replaces mPopupDialog on every call, so the static accessor always returns the most recently
	 * opened share dialog.
	 */
	private void showPopupWindow(View anchor) {
		mPopupDialog = new FullScreenDialog(AboutUsActivity.this);
		View rootView = LayoutInflater.from(AboutUsActivity.this)
				.inflate(R.layout.dialog_share, null);
		mPopupDialog.setContentView(rootView);
        //图标
		Button imgFrind = (Button)rootView.findViewById(R.id.share_img_friend);
		imgFrind.setOnClickListener(new MomentsShareClickListener(this));
		ImageView imgWechat = (ImageView)rootView.findViewById(R.id.image_share_wechat);
		imgWechat.setOnClickListener(new WechatShareClickListener(this));
		Button btnSend = (Button) rootView.findViewById(R.id.btn_share_cancel);
		btnSend.setOnClickListener(new ShareCancelListener(this));
		mPopupDialog.show();
	}
    protected void installAPK(File file) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        // From Android N, file URIs passed to other apps are rejected, so the file goes through
        // FileProvider as a content URI with read permission granted; the authority must match a
        // provider declared in the manifest.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(mContext, "com.evsavo.wordielts.provider", file);
            install.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");

        }
        // NEW_TASK is set on both branches because the installer is started through mContext.
        mContext.startActivity(install);

    }
}
