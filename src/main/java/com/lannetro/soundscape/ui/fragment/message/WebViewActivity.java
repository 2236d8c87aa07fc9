/*
 * Hosts a web page in an AgentWeb view that fills the rootView container, loading the URL that
 * open puts in the "url" extra. Pages can call back through the object registered as myFun to
 * close the screen or show a toast. The AgentWeb instance is created in initViews and destroyed in
 * onDestroy.
 */
package com.lannetro.soundscape.ui.fragment.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.ui.model.NoticeListViewModel;

public class WebViewActivity extends AbsLifecycleActivity<NoticeListViewModel> {


    private ViewGroup mParentView;
    private AgentWeb mAgentWeb;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mParentView = (ViewGroup) this.findViewById(R.id.rootView);
        // Read from the extra that both open overloads write.
        String url = getIntent().getStringExtra("url");
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mParentView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()  //创建AgentWeb
                .ready()
                .go(url);
        // Each @JavascriptInterface method of AndroidInterface becomes callable from page scripts
        // as myFun.methodName.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("myFun", new AndroidInterface());//将自定义方法添加在"myFun"类中

        mAgentWeb.getAgentWebSettings().getWebSettings().setSavePassword(false);
        mAgentWeb.getWebCreator().getWebView();
        // This is a static WebView switch, so it turns off remote debugging for every WebView in
        // the app process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the web view after the base class teardown has run.
        mAgentWeb.destroy();
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .fullScreen(true)
                .keyboardEnable(true)
                .statusBarColor("#06001C")
                .init();
    }

    /**
     * An inner class, so finishUi can reach the enclosing activity. Calls from JavaScript arrive
     * on a WebView background thread, not on the main thread.
     */
    class AndroidInterface {
        @JavascriptInterface
        public  void finishUi() {
            WebViewActivity.this.finish();
        }

        @JavascriptInterface
        public  void jsAlertShow( String e) {
            ToastUtil.showToast("提示："+e);
        }

        @JavascriptInterface
        public  void jsAlertShowDialog( String e) {
            ToastUtil.showToast(""+e);
        }
    }

    /**
     * The single View parameter matches the signature that android:onClick handlers in layouts
     * require.
     */
    public void back(View view){
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    public static void open(Context content, String url) {
        Intent intent = new Intent(content, WebViewActivity.class);
        intent.putExtra("url", url);
        content.startActivity(intent);
    }

    public static void open(Context content, String url, String title) {
        open(content, url);
    }
}
