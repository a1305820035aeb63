/* Stand-in for AgentWeb's AgentWebUtils (com.just.agentweb), not served: opens the system file chooser and hands the picked files back as Uris or, for the JS channel, as a JSON array of base64 contents. */
package com.just.agentweb;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AgentWebUtils {
    private static int sRequests;

    public static boolean showFileChooserCompat(Activity activity, WebView webView, ValueCallback<Uri[]> valueCallbacks,
                                                WebChromeClient.FileChooserParams fileChooserParams, PermissionInterceptor permissionInterceptor,
                                                ValueCallback<Uri> valueCallback, String mimeType, Handler.Callback jsChannelCallback) {
        // Only a ComponentActivity can open the chooser here, because the result comes back
        // through its ActivityResultRegistry; any other Activity at once gets an empty result,
        // whereas AgentWeb starts its chooser through a helper fragment.
        if (!(activity instanceof ComponentActivity) || (permissionInterceptor != null && permissionInterceptor.intercept(
                webView == null ? null : webView.getUrl(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, "Storage"))) {
            deliver(activity, new Uri[0], valueCallbacks, valueCallback, jsChannelCallback);
            return false;
        }
        Intent intent;
        if (fileChooserParams != null) {
            intent = fileChooserParams.createIntent();
            if (fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(mimeType == null || mimeType.isEmpty() ? "*/*" : mimeType);
        }
        final ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("agentweb_chooser_" + (sRequests++),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    List<Uri> uris = new ArrayList<>();
                    Intent data = result.getResultCode() == Activity.RESULT_OK ? result.getData() : null;
                    ClipData clip = data == null ? null : data.getClipData();
                    for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
                    if (data != null && clip == null && data.getData() != null) uris.add(data.getData());
                    deliver(activity, uris.toArray(new Uri[0]), valueCallbacks, valueCallback, jsChannelCallback);
                });
        try {
            launcher[0].launch(intent);
            return true;
        } catch (RuntimeException e) {
            launcher[0].unregister();
            deliver(activity, new Uri[0], valueCallbacks, valueCallback, jsChannelCallback);
            return false;
        }
    }

    private static void deliver(Activity activity, Uri[] uris, ValueCallback<Uri[]> valueCallbacks, ValueCallback<Uri> valueCallback, Handler.Callback jsChannelCallback) {
        if (valueCallbacks != null) valueCallbacks.onReceiveValue(uris.length == 0 ? null : uris);
        if (valueCallback != null) valueCallback.onReceiveValue(uris.length == 0 ? null : uris[0]);
        if (jsChannelCallback == null) return;
        JSONArray files = new JSONArray();
        for (Uri uri : uris) {
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; in != null && (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                files.put(new JSONObject().put("contentPath", uri.toString()).put("fileBase64", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)));
            } catch (Exception ignored) {
            }
        }
        jsChannelCallback.handleMessage(Message.obtain(null, 0, files.toString()));
    }
}
