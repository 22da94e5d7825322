/*
 * Shows a web page inside the app, using the title and URL passed in the launch intent, with a
 * title bar, a progress bar and an optional customer-service entry. onCreate inflates the layout,
 * and setupWebView creates and configures the WebView, attaches WebClient and ChromeClient and
 * loads the URL. The lifecycle, back and destroy callbacks are passed on to the WebView. When a
 * page asks for a file, ChromeClient stores the callback and the accepted type,
 * ensureStoragePermission asks for storage access, and the picker result comes back through
 * onActivityResult into handleFileChooserResult, which gives the Uris to the stored callback and
 * clears it.
 */
package com.talsavan.daily.baitao.me

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.DownloadListener
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.ProgressContainerBinding
import com.talsavan.daily.baitao.helper.AdHelper
import com.talsavan.daily.baitao.helper.AdReportListener
import com.talsavan.daily.baitao.helper.ServiceChatHelper
import com.talsavan.daily.baitao.util.AppSettings
import com.talsavan.daily.baitao.util.Logger

import java.io.File

class WebViewActivity : BaseActivity() {

    /**
     * Created in setupWebView and set back to null in onDestroy, so every later use goes through a
     * safe call.
     */
    private var webView: WebView? = null
    private lateinit var mBinding: ProgressContainerBinding

    /**
     * Holds the pending upload request from onShowFileChooser until onActivityResult answers it
     * once and clears it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null // 文件上传接口回调对象

    private var url: String = ""

    /**
     * Set from the page's first accepted type: true opens the gallery picker, false opens the
     * generic content picker.
     */
    private var acceptImagesOnly = true

    /**
     * Passes each download request straight to onDownload, keeping the listener's parameters in
     * the same order.
     */
    private val downloadListener = DownloadListener { downloadUrl, userAgent, contentDisposition, mimetype, contentLength ->
        onDownload(downloadUrl,userAgent,contentDisposition,mimetype,contentLength)
    }

    companion object {
        /**
         * Both pickers use this code, so onActivityResult handles a result the same way whichever
         * picker was opened.
         */
        private const val REQ_CODE_SELECT_FILE = 257
        private const val PERMISSIONS_REQUEST_CODE = 100

        @JvmStatic
        fun launch(context: Context, title: String?, url: String?) {
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra("k_title", title)
                putExtra("k_url", url)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ProgressContainerBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        setupWebView()
        // The string template turns a missing extra into "null", so title is never null and can be
        // compared directly with the string resources.
        val title = "${intent.getStringExtra("k_title")}"
        mBinding.titleBar.setMidText(title)
        // The customer-service entry is shown only when the title exactly equals this string
        // resource.
        if (title == getString(R.string.login_customer_service)) {
            mBinding.contentLayout.visibility = View.VISIBLE
        }

        mBinding.contentLayout.setOnClickListener {
            ServiceChatHelper.startServiceChat(this, AppSettings.getUserName(), AppSettings.getUserId())
        }
        mBinding.titleBar.setBackClick {
            onBackPressed()
        }

        // The analytics event and the native ad load happen only for the buy-rule page, matched by
        // its exact title.
        if (title == getString(R.string.page_buy_rule)) {
            AnalyticsTracker.onEvent("p_buy_rule_show")
            AdHelper.loadNativeAd(this, "6011002706-2087878521", AdReportListener())
        }

    }

    /**
     * A missing or empty title falls back to the base class's page name.
     */
    override fun getPageName(): String {
        val title = intent.getStringExtra("k_title") ?: ""
        if (title.isNotEmpty()) {
            return title
        }
        return super.getPageName()
    }

    override fun onDestroy() {
        // The WebView is removed from its container before destroy so the layout no longer holds a
        // destroyed view.
        if (webView != null) {
            mBinding.container.removeAllViews()
            webView?.destroy()
            webView = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onBackPressed() {
        // Back first steps through the page's own history, and closes the activity only when there
        // is no earlier page.
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun setupWebView() {
        webView = WebView(this)
        // -1 is MATCH_PARENT for both width and height, so the WebView fills the container.
        mBinding.container.addView(webView, FrameLayout.LayoutParams(-1, -1))
        val settings = webView?.settings
        WebView.setWebContentsDebuggingEnabled(false)
        // Compatibility mode lets an HTTPS page load some HTTP subresources instead of blocking
        // all of them.
        settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings?.javaScriptEnabled = true
        settings?.javaScriptCanOpenWindowsAutomatically = true
        settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings?.setSupportZoom(true)
        settings?.builtInZoomControls = true
        settings?.useWideViewPort = true
        settings?.setSupportMultipleWindows(true)
        settings?.domStorageEnabled = true

        //缓存文件最大值
        settings?.setAppCacheMaxSize((1024 * 1024 * 10).toLong())

        //缓存路径
        settings?.setAppCachePath(externalCacheDir!!.absolutePath)

        //开启缓存功能
        settings?.setAppCacheEnabled(true)
        settings?.allowFileAccess = true

        // 允许文件加载
        settings?.allowContentAccess = true

        // 开启数据库缓存
        settings?.databaseEnabled = true
        //地址
        settings?.setDatabasePath(filesDir.absolutePath + "/databases")

        // 表单数据的保存
        settings?.saveFormData = true
        settings?.setSavePassword(true)
        // 开启地理定位
        settings?.setGeolocationEnabled(true)
        settings?.setGeolocationDatabasePath(filesDir.absolutePath + File.separator + "location")

        //支持插件 设置是否应加载插件（NPAPI plug-ins）。可取的值有：ON, ON_DEMAND和OFF 。如果是ON_DEMAND，当且仅当插件提供一个停靠资料的元素时，插件才起作用
        settings?.setPluginState(WebSettings.PluginState.ON_DEMAND)
        // With this mode, pages are fetched from the network rather than from the HTTP cache.
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webView?.webViewClient = WebClient()
        webView?.webChromeClient = ChromeClient()
        webView?.setDownloadListener(downloadListener)

        // The same template rule applies here: with no url extra, the text "null" is loaded.
        url = "${intent.getStringExtra("k_url")}"
        webView?.loadUrl(url)
        Logger.debug("load url : " + url)
    }

    private fun onDownload(url:String,userAgent:String,contentDisposition:String,mimetype:String,contentLength:Long){
    }

    private inner class WebClient : WebViewClient() {
        /**
         * The bar is shown at each page start, and onPageFinished or onProgressChanged hides it.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // 在开始加载网页时显示加载进度条
            mBinding.progressBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // 在结束加载网页时隐藏加载进度条
            mBinding.progressBar.visibility = View.INVISIBLE
        }

        /**
         * Cancelling stops loading the page when its certificate fails validation.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Reject pages whose certificate fails validation
            handler.cancel()
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val scheme = request.url.toString()
            if (scheme.contains("jsbridge://")) {
                //JS web bridge
                return true
            }

            view.loadUrl(request.url.toString())
            return true
        }

        /**
         * This older overload follows the same rule as the request-based one above.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.contains("jsbridge://")) {
                //JS web bridge
                return true
            }
            view.loadUrl(url)
            return true
        }
    }

    @TargetApi(21)
    private fun handleFileChooserResult(requestCode: Int, resultCode: Int, data: Intent) {
        // This check is repeated here so the method is safe to call even without the caller's
        // filter.
        if (requestCode != REQ_CODE_SELECT_FILE || filePathCallback == null) {
            return
        }

        // Stays null when the picker is cancelled, and the null is passed to the callback.
        var results: Array<Uri>? = null
        if (resultCode == Activity.RESULT_OK) {
            val dataString = data.dataString
            val clipData = data.clipData

            // Multi-select results arrive as clip data, one Uri per item. For example, three
            // picked images give a three-element array.
            clipData?.let {
                results = Array(it.itemCount) { i ->
                    it.getItemAt(i).uri
                }
            }

            // A single data Uri, when present, replaces any clip-data array, so the callback then
            // gets one Uri.
            if (dataString != null) {
                results = arrayOf(Uri.parse(dataString))
            }
        }

        filePathCallback?.onReceiveValue(results)
        // Cleared after answering so a later page request starts with a new callback.
        filePathCallback = null
    }

    private fun openFileChooser() {
        if (acceptImagesOnly) {
            openImagePicker()
            return
        }

        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        startActivityForResult(intent, REQ_CODE_SELECT_FILE)
    }

    private fun openImagePicker() {
        val openGalleryIntent = Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
        }
        startActivityForResult(openGalleryIntent, REQ_CODE_SELECT_FILE)
    }

    // 调用文件选择工具回调方法
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_CODE_SELECT_FILE) {
            // A result that arrives with no pending callback is ignored.
            filePathCallback ?: return

            // A null Intent, for example after a cancel, is answered with null so the page is not
            // left waiting.
            if (data != null) {
                handleFileChooserResult(requestCode, resultCode, data)
            } else {
                // 如果data为空，则传入null并清除filePathCallback
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }
        }
    }

    // 接收到文件选择接口调用请求后的处理
    private inner class ChromeClient : WebChromeClient() {
        /**
         * The bar shows the loading percentage. At 90 or above it is hidden early, so at 95 it is
         * already gone before onPageFinished runs.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            mBinding.progressBar.progress = newProgress

            if (newProgress >= 90) {
                mBinding.progressBar.visibility = View.INVISIBLE
            }
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }

        override fun onShowFileChooser(view: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
            // Only the first accepted type is read, both for this log and for the image check
            // below.
            Logger.info("上传的类型" + fileChooserParams?.acceptTypes?.get(0))
            this@WebViewActivity.filePathCallback = filePathCallback
            acceptImagesOnly =  fileChooserParams?.acceptTypes?.get(0) == "image/*"
            ensureStoragePermission()
            // Returning true tells the WebView that this activity will answer the callback itself.
            return true
        }
    }

    private fun ensureStoragePermission() {
        val permissionsToRequest = mutableListOf<String>()

        // If either storage permission is missing, both are requested together.
        if (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsToRequest.add(WRITE_EXTERNAL_STORAGE)
            permissionsToRequest.add(READ_EXTERNAL_STORAGE)
        }

        if (permissionsToRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                permissionsToRequest.toTypedArray(),
                PERMISSIONS_REQUEST_CODE
            )
        } else {
            // The chooser opens at once only when both permissions are already granted. Otherwise
            // it waits for the permission result.
            openFileChooser()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is not read here, so the chooser opens once the dialog returns, whatever
        // the user chose.
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            openFileChooser()
        }
    }
}
