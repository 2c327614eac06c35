/*
 * Shows a single WebView that loads the site named by the mobile_web_url string resource, or an
 * inline error page when that string is empty. Links are kept inside the same view, and the Back
 * key walks back through the WebView history before falling through to default activity handling.
 */
package com.galvinor.weborder;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WeborderBaseActivity extends Activity {
    @Override
	public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.baselayout);
	        WebView mWebView = findViewById(R.id.webview);
	        mWebView.getSettings().setJavaScriptEnabled(true);
	        mWebView.getSettings().setUserAgentString("Weborder Mobile App(Android) version 1.02");
	        // An empty resource string takes this branch, so no custom client is set here.
	        if( getString(R.string.mobile_web_url).length()==0 ) {
	        	String htmlBody="<h1>Errors in Android App!</h1>";
	        	htmlBody+="<b style='color:red'>Please specify mobile_web_url in strings.xml and rebuild app!</b>";
	        	mWebView.loadData(htmlBody,"text/html","utf-8");
	        }else {
	        	//メインサイトにロード
	        	mWebView.loadUrl( getString(R.string.mobile_web_url) );
	        	//外部サイトより制御をWebView内に譲る。
	        	mWebView.setWebViewClient(new WeborderWebviewClient());
	        }

	        
	 }
	 

	     private class WeborderWebviewClient extends WebViewClient {
	        @Override
	        public boolean shouldOverrideUrlLoading(WebView view, String url) {
	                // Loading the URL in this view and returning true keeps navigation inside the
	                // app instead of opening an external browser.
	                view.loadUrl(url);
	                return true;
	        }   
	     }
	
	 public boolean onKeyDown(int keyCode,KeyEvent event){
	        WebView mWebView = findViewById(R.id.webview);
	        boolean ret=false;
	        // Back is consumed only while history exists; otherwise the key goes to the default
	        // handler.
	        if((KeyEvent.KEYCODE_BACK == keyCode)&&(mWebView.canGoBack())){
	               mWebView.goBack();
	               ret=true;
	        }else{
	                ret = super.onKeyDown(keyCode,event);
	        }
	        return ret;
	 }

}
