/*
 * Hosts a web page in a WebView and links it to the device's hardware. Scanner text arrives as
 * StudentNoEvent. That event and CheckTeacherSuccessEvent are delivered on the main thread and
 * passed into page JavaScript functions. LogInfoEvent messages go to a debug text view, which is
 * shown only when debug mode is saved on. The page calls back through the "android" bridge to open
 * the teacher check screen or to send a command through ICCardManage. onCreate registers with
 * EventBus and starts the scanner, card manager and service, and onDestroy unregisters and
 * releases the scanner and the card listener.
 */
package com.lorvitia.classrank.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvitia.classrank.base.CommonActivity;
import com.lorvitia.classrank.data.CheckTeacherSuccessEvent;
import com.lorvitia.classrank.data.LogInfoEvent;
import com.lorvitia.classrank.data.SPConstants;
import com.lorvitia.classrank.data.StudentNoEvent;
import com.lorvitia.classrank.databinding.ActivityMainBinding;
import com.lorvitia.classrank.serial.ICCardManage;
import com.lorvitia.classrank.service.MyService;
import com.lorvitia.classrank.switchenv.EnvConfig;
import com.lorvitia.classrank.util.MultipleClickCheck;
import com.lorvitia.classrank.util.SPUtils;
import com.lorvitia.classrank.util.scan.ScanGun;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页: the class-card page in a web view. Card and scanner numbers and teacher checks are handed to
 * the page; the page calls back through the "android" bridge.
 */
public class MainActivity extends CommonActivity {

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registration comes before the scanner is initialised, so a StudentNoEvent posted from
        // the first scan already has this subscriber.
        EventBus.getDefault().register(this);

        // Read once at creation, so changing the debug setting shows or hides the layout only when
        // the activity is created again.
        boolean debug = SPUtils.getInstance().getBooleanData(SPConstants.OPEN_DEBUG_MODE, false);
        binding.debugLayout.setVisibility(debug ? View.VISIBLE : View.GONE);
        binding.door.setOnClickListener(v -> MultipleClickCheck.checkClick(() -> DoorSettingActivity.showDoorDialog(this)));
        // Hides the error text and button before reloading; if the main frame fails again,
        // onReceivedError shows them again.
        binding.btnReload.setOnClickListener(v -> {
            binding.tvInfo.setVisibility(View.GONE);
            binding.btnReload.setVisibility(View.GONE);
            binding.webView.reload();
        });
        initWebView();

        ScanGun.INSTANCE.init(data -> EventBus.getDefault().post(new StudentNoEvent(data)));
        ICCardManage.getInstance().init();
        MyService.startService();
    }

    private void initWebView() {
        // Added before loadUrl, so the first page loaded already sees the bridge object.
        binding.webView.addJavascriptInterface(new PageBridge(), "android");
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.loadProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.loadProgress.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failed page counts; a failed image or script leaves the page as it is.
                if (request.isForMainFrame()) {
                    binding.tvInfo.setText("页面加载失败: " + error.getDescription());
                    binding.tvInfo.setVisibility(View.VISIBLE);
                    binding.btnReload.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.loadProgress.setProgress(newProgress);
                // Progress 100 hides the bar, as onPageFinished also does; whichever of the two
                // comes last leaves the bar hidden.
                binding.loadProgress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        // Only this call and the reload button load the page; nothing else here navigates the web
        // view.
        binding.webView.loadUrl(EnvConfig.INSTANCE.getWebUrl());
    }

    /**
     * The page's calls, made on the web view's bridge thread.
     */
    private class PageBridge {

        @JavascriptInterface
        public void jumpTeacherCheck(String schoolId) {
            TeacherCheckActivity.jump(MainActivity.this, schoolId);
        }

        /**
         * The slot number from the page goes to ICCardManage unchanged, and the call runs on the
         * bridge thread rather than the main thread.
         */
        @JavascriptInterface
        public void sendStartDJCmd(int slot) {
            ICCardManage.getInstance().sendStartDJCmd(slot);
        }
    }

    private void callPage(String function, String value) {
        // Builds a call with the value in single quotes: callPage("onStudentNo", "20240101") runs
        // onStudentNo('20240101') in the page. The result callback is null, so any return value is
        // dropped. Callers run on the main thread, which evaluateJavascript needs.
        binding.webView.evaluateJavascript(function + "('" + value + "')", null);
    }

    /**
     * MAIN mode is needed because callPage touches the web view, which must be used from the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudentNoEvent(StudentNoEvent event) {
        callPage("onStudentNo", event.studentNo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckTeacherSuccessEvent(CheckTeacherSuccessEvent event) {
        callPage("onCheckTeacherSuccess", event.teacherId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogInfoEvent(LogInfoEvent event) {
        // Each message adds one line, and the text keeps growing for as long as the activity
        // lives.
        binding.tvDebugInfo.append(event.message + "\n");
    }

    /**
     * A scanner types like a keyboard: its key events build the scanned text.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // When ScanGun claims a key, the key is consumed here and never reaches the web view or
        // any focused view.
        if (ScanGun.INSTANCE.isScanning(event.getKeyCode(), event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy stops events from reaching the destroyed web view.
        EventBus.getDefault().unregister(this);
        ScanGun.INSTANCE.release();
        ICCardManage.getInstance().closeListener();
    }
}
