package com.belrara.pegasus.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrara.common.annotations.ModuleName;
import com.belrara.common.utils.CustomToast;
import com.belrara.common.utils.FileUtils;
import com.belrara.common.utils.Logger;
import com.belrara.common.utils.MathUtils;
import com.belrara.model.utils.UrlUtils;
import com.belrara.pegasus.R;
import com.belrara.pegasus.application.PegasusApp;
import com.belrara.pegasus.di.modules.WebViewMoudule;
import com.belrara.pegasus.mvp.presenters.IWebviewPresenter;
import com.belrara.pegasus.mvp.views.IWebView;
import com.belrara.pegasus.utils.IntentUtils;
import com.belrara.pegasus.utils.UserUtils;
import com.belrara.pegasus.views.activities.LoginActivity_;
import com.belrara.pegasus.views.activities.RechargeActivity_;
import com.belrara.pegasus.views.activities.StockMarkActivity_;
import com.belrara.pegasus.views.activities.WebActivity_;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@ModuleName(WebViewMoudule.class)
@EFragment(R.layout.fragment_web)
public class WebFragment extends BaseFragment<IWebviewPresenter> implements IWebView {

    @ViewById
    ImageView iv_loading;
    @ViewById
    TextView title, left, right;
    @ViewById
    ImageView back;
    @FragmentArg
    String url;
    @ViewById
    WebView webView;
    @ViewById
    LinearLayout ll_reload;

    private Map<String, String> headers = new HashMap<>();
    private boolean isLoadFail;
    //control loading
    private boolean justLoad;
    //js
    public class WebAppInterface {
        @JavascriptInterface
        public void fromJS() {
            webView.post(() -> dispatchUrl(url));
        }
    }
    @Override
    public void reLoad() {
        reload();
        mPresenter.onStop();
    }

    /**
     * tab change
     */
    public interface ChangeTabListener {
        void showTab(boolean visible);
    }

    private ChangeTabListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ChangeTabListener) {
            mListener = (ChangeTabListener) context;
        }
    }

    @Override
    protected void initializeView() {
        super.initializeView();
        //init loading
        mAnimationDrawable = (AnimationDrawable) iv_loading.getBackground();
        iv_loading.setVisibility(View.VISIBLE);
        mAnimationDrawable.start();
        //webView
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.clearCache(true);
        //back key
        webView.setOnKeyListener((v, keyCode, event) -> {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()
                    && KeyEvent.ACTION_UP == event.getAction()) {
                webView.loadUrl("javascript:goback('" + mPath + "')");
                webView.goBack();
                return true;
            } else return false;
        });

        if (PegasusApp.getCurrentUser() != null && isAppHost(url)) {
            String sessionId = PegasusApp.getCurrentUser().getSession_id();
            headers.put("Sid", sessionId);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.addJavascriptInterface(new WebAppInterface(), "Android4Pegasus");
        webView.loadUrl(UrlUtils.getUrl(url), headers);
    }

    public void reload() {
        justLoad = true;
        webView.reload();
    }

    private boolean dispatchUrl(final String url) {
        Logger.debug("url=" + url);
        boolean returnValue = false;
        Uri uri = Uri.parse(url);
        if (!TextUtils.isEmpty(url) && url.startsWith("pegasus://webview/?")) {
            toTargetView(url);
            returnValue = true;
        } else if (url.startsWith("pegasus://p_logout") || url.startsWith("pegasus://p_login")) {
            UserUtils.logout(mContext);
            LoginActivity_.intent(mContext).flags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK).start();
            returnValue = true;
        } else if (url.startsWith("tel:")) {
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse(url.trim()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            returnValue = true;
        } else if (url.startsWith("pegasus://profile")) {
            IntentUtils.gotoMain(mContext, 2);
        } else if (url.startsWith("pegasus://stockDetail")) {
            StockMarkActivity_.intent(mContext).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
        } else if (url.startsWith("pegasus://charge")) {
            RechargeActivity_.intent(mContext).start();
        } else {
            if (PegasusApp.getCurrentUser() != null) {
                String sessionId = PegasusApp.getCurrentUser().getSession_id();
                headers.put("Sid", sessionId);
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("rel"))) {
                WebActivity_.intent(mContext).url(url).start();
            } else {
                webView.loadUrl(url, isAppHost(url) ? headers : new HashMap<>());
            }
        }
        return returnValue;
    }

    /**
     * The session header goes only to the host of the app's base URL; a relative URL is on it.
     */
    private boolean isAppHost(String url) {
        return Uri.parse(UrlUtils.getBaseUrl()).getHost()
                .equalsIgnoreCase(Uri.parse(UrlUtils.getUrl(url)).getHost());
    }

    private String mPath;

    private void toTargetView(final String url) {
        Uri uri = Uri.parse(url);
        String titleText = uri.getQueryParameter("title");
        if (titleText != null) {
            Logger.debug(titleText);
            title.setText(titleText);
        }
        int canBack = MathUtils.StringToInt(uri.getQueryParameter("canBack"));
        if (1 == canBack) {
            back.setVisibility(View.VISIBLE);
        } else {
            back.setVisibility(View.GONE);
        }
        mPath = uri.getQueryParameter("url");
        back.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.loadUrl("javascript:goback('" + mPath + "')");
                webView.goBack();
            } else {
                mContext.finish();
            }
        });
        String item = uri.getQueryParameter("item");
        if (item != null) {
            int position = MathUtils.StringToInt(uri.getQueryParameter("position"));
            String link = uri.getQueryParameter("link");
            if (position == 0) {
                left.setVisibility(View.VISIBLE);
                left.setText(item);
                left.setOnClickListener(v -> dispatchUrl(UrlUtils.getUrl(link)));
            } else {
                right.setVisibility(View.VISIBLE);
                right.setText(item);
                right.setOnClickListener(v -> dispatchUrl(UrlUtils.getUrl(link)));
            }
        } else {
            right.setVisibility(View.GONE);
            left.setVisibility(View.GONE);
        }
        if (mListener != null) {
            int tabbarHidden = MathUtils.StringToInt(uri.getQueryParameter("tabbarHidden"));
            if (tabbarHidden == 0) {
                mListener.showTab(true);
            } else {
                mListener.showTab(false);
            }
        }
    }

    private ValueCallback mUploadFile;
    private static final int OPEN_IMAGE = 1;
    private AnimationDrawable mAnimationDrawable;

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            dispatchUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (!justLoad) {
                justLoad = false;
                webView.setVisibility(View.GONE);
                ll_reload.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mAnimationDrawable.stop();
            iv_loading.setVisibility(View.GONE);
            if (isLoadFail || !webView.getUrl().equals(url)) {
                isLoadFail = false;
                webView.setVisibility(View.GONE);
                ll_reload.setVisibility(View.VISIBLE);
            } else {
                ll_reload.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(webView.getTitle())) {
                title.setText(webView.getTitle());
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            CustomToast.showToast(description);
            isLoadFail = true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            openFile(uploadFile);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
            openFile(uploadFile);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            openFile(uploadFile);
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            openFile(filePathCallback);
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (OPEN_IMAGE == requestCode) {
            Uri uri = resultCode == Activity.RESULT_OK ? (data != null ? data.getData() : null)
                    : null;
            if (uri == null) {
                mUploadFile.onReceiveValue(null);
                mUploadFile = null;
            } else {
                String path = FileUtils.getPath(mContext, uri);
                if (TextUtils.isEmpty(path)) {
                    mUploadFile.onReceiveValue(null);
                    mUploadFile = null;
                } else {
                    File newFile = new File(path);
                    Uri result = Uri.fromFile(newFile);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        mUploadFile.onReceiveValue(result);
                    } else {
                        mUploadFile.onReceiveValue(new Uri[]{result});
                    }
                    mUploadFile = null;
                }
            }
        }
    }

    private void openFile(ValueCallback uploadFile) {
        if (mUploadFile != null) {
            mUploadFile.onReceiveValue(null);
        }
        mUploadFile = uploadFile;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "选择文件"), OPEN_IMAGE);
    }

    @Click(R.id.bt_reload)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_reload:
                webView.reload();
                break;
        }
    }
}
