/*
 * Settings screen that shows how much space Glide's photo cache directory takes, can clear the
 * cache after a confirmation, and opens the password change screen. GetSizeTask adds up the
 * directory's file sizes off the main thread and shows the formatted total. Clearing sets the
 * label to 0M at once.
 */
package com.evsavo.wordielts.activity.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.activity.BaseActivity;
import com.evsavo.wordielts.util.MathUtil;

import java.io.File;

/**
 * 设置类
 */
public class MySettingActivity extends BaseActivity implements View.OnClickListener {


    private ImageView mimgToback;
    String activityName;
    /**
     * Cache-size label; written by GetSizeTask, by the handler and by the clear dialog.
     */
    private TextView mtextGlidCash;
    private RelativeLayout mrlToSettingActivity;
    // what 为 1 时，obj 为缓存大小（字节）
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    // The cast needs obj to be a Long.
                    mtextGlidCash.setText(MathUtil.formatFileSize((Long) message.obj));
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });
    private RelativeLayout mrlClearExampleCache;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setTitle("");
        //注入控件
        this.setContentView(R.layout.activity_my_setting);
        //隐藏系统默认ActionBar
        getSupportActionBar().hide();
        mContext = getApplicationContext();
        initView();

    }

    private void initView() {

        mimgToback = (ImageView) findViewById(R.id.img_toBack);
        mrlToSettingActivity = (RelativeLayout) findViewById(R.id.rl_to_setting);

        mimgToback.setOnClickListener(this);

        mrlClearExampleCache = (RelativeLayout) findViewById(R.id.rl_clear_example_cache);
        mrlClearExampleCache.setOnClickListener(this);

        mtextGlidCash = (TextView) findViewById(R.id.text_glid_cash);
        mrlToSettingActivity.setOnClickListener(this);
        // Measures the cache directory in the background as soon as the screen is built.
        new GetSizeTask().execute(Glide.getPhotoCacheDir(mContext));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_clear_example_cache:
                dialog();
                break;
            case R.id.img_toBack:
                this.finish();
                break;
            case R.id.rl_to_setting:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;

        }
    }

    //清除例句缓存
    private void dialog() {
        AlertDialog.Builder dialog;
        dialog = new AlertDialog.Builder(this);

        dialog.setMessage("你确定要清除所有例句缓存");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // 磁盘缓存只能在子线程清除
                new Thread(new Runnable() {
                    public void run() {
                        Glide.get(mContext).clearDiskCache();
                    }
                }).start();
                // The memory cache is cleared here on the main thread.
                Glide.get(MySettingActivity.this).clearMemory();
                // The label is set to 0M without waiting for the background disk clear to finish.
                mtextGlidCash.setText("0M");
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    //Asyntask查得缓存大小
    class GetSizeTask extends AsyncTask<File, Long, Long> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Long doInBackground(File... files) {
            // Only the first file passed to execute is measured.
            return calculateSize(files[0]);
        }

        @Override
        protected void onPostExecute(Long result) {

            mtextGlidCash.setText(MathUtil.formatFileSize(result));
        }

        @Override
        protected void onProgressUpdate(Long... values) {
        }


        /**
         * Recursive total of file lengths under dir. listFiles returns null for a non-directory or
         * on an I/O error, and that case counts as 0. For example, a folder with files of 100 and
         * 50 bytes and a subfolder holding 20 bytes gives 170.
         */
        private long calculateSize(File dir) {
            long size = 0;
            File[] files = dir.listFiles();
            if (files != null) for (File f : files) size += f.isDirectory() ? calculateSize(f) : f.length();
            return size;

        }
    }


}
