/*
 * Links starting with "http", https included, load in the WebView (false). Any other scheme goes
 * to another app through ACTION_VIEW, and returning true stops the WebView from loading it.
 */
package com.evsavo.wordielts.activity.note;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.fixHelper;

class ToBuyWebViewClient extends WebViewClient{
		ToBuyActivity activity;

		static {
			fixHelper.fixfunc(new int[]{2544, 2545});
		}

		ToBuyWebViewClient(ToBuyActivity context){

				this.activity=context;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("http")) {
						return false;
				}
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				return true;
		}
}
