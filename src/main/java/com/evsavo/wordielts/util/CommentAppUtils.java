/*
 * Finds which of six known app-store packages are installed and opens an app's store page. Both
 * lookups read the full installed-package list on every call and test whether it contains a name.
 * The static block sets the store names once, before any method runs. getCommentList pairs each
 * installed store with a display name, and launchAppDetail can then target that store's package.
 */
package com.evsavo.wordielts.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.evsavo.wordielts.model.ApkComment;

import java.util.ArrayList;
import java.util.List;

public class CommentAppUtils {

    private static String tencent;
    private static String qihoo;
    private static String baidu;
    private static String xiaomi;
    private static String wandoujia;
    private static String huawei;

    static {
        initValues();
    }

    /**
     * Package-visible and called from the static block; calling it again only rewrites the same
     * six names.
     */
    static void initValues(){
        tencent = "com.tencent.android.qqdownloader";
        qihoo = "com.qihoo.appstore";
        baidu = "com.baidu.appsearch";
        xiaomi = "com.xiaomi.market";
        wandoujia = "com.wandoujia.phoenix2";
        huawei = "com.huawei.appmarket";
    }

    public static boolean isAvilible(Context context, String target_apk) {
        List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(0);
        List<String> list_name = new ArrayList<String>();
        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                String pn = packageInfo.get(i).packageName;
                list_name.add(pn);
            }
        }
        // False when the package list is null, because the name list then stays empty.
        Boolean findApk = list_name.contains(target_apk);
        return findApk;
    }

    public static List<ApkComment> getCommentList(Context context){
        List<ApkComment> list_comment = new ArrayList<ApkComment>();
        List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages( 0 );
        List<String> list_name = new ArrayList<String>();
        if( packageInfo != null ) {
            for( int i = 0; i < packageInfo.size(); i++ ){
                String pn = packageInfo.get( i ).packageName;
                list_name.add( pn );
            }
        }
        //查看是否安装应用宝
        if( list_name.contains( tencent ) ){
            list_comment.add( new ApkComment("应用宝", tencent) );
        }
        //查看是否安装360手机助手
        if( list_name.contains( qihoo ) ){
            list_comment.add( new ApkComment( "360手机助手", qihoo ) );
        }
        //查看是否安装百度手机助手
        if( list_name.contains( baidu ) ){
            list_comment.add( new ApkComment( "百度手机助手", baidu ) );
        }
        //查看是否安装小米应用商店
        if( list_name.contains( xiaomi ) ){
            list_comment.add( new ApkComment( "小米应用商店", xiaomi ) );
        }
        //查看是否安装豌豆荚
        if( list_name.contains( wandoujia ) ){
            list_comment.add( new ApkComment( "豌豆荚", wandoujia ) );
        }
        //查看是否安装华为应用市场
        if( list_name.contains( huawei ) ){
            list_comment.add( new ApkComment( "华为应用市场", huawei ) );
        }
        return list_comment;
    }

    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        try {
            // A null or empty appPkg does nothing. Otherwise the market URI names the app, and a
            // non-empty marketPkg limits the intent to that one store.
            if (!TextUtils.isEmpty(appPkg)){
                Uri uri = Uri.parse("market://details?id=" + appPkg);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (!TextUtils.isEmpty(marketPkg)) {
                    intent.setPackage(marketPkg);
                }

                // Needed when the context is not an Activity, because starting an activity from
                // another context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Any failure, such as no app being able to open a market URI, is printed and dropped,
            // so callers get no signal that nothing opened.
            e.printStackTrace();
        }
    }
}
