/*
 * Process-wide uploader that sends local files to Qiniu storage, using each upload id as the
 * object key, and reports progress, success and failure to registered IUploadListeners on the main
 * thread. An upload needs a token, fetched through UploadPresenter, with the result arriving in
 * getUploadTokenFinish. While the token is blank, upload() parks models in mTempTask, and these
 * are replayed once a token arrives. Started uploads sit in mUploadTask until Qiniu's completion
 * callback removes them, which blocks duplicates by id. A 401 response clears the token and starts
 * a new fetch, and mGetToken allows only one fetch at a time.
 */
package com.garlanix.tg.teacher.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.garlanix.tg.common.utils.StringUtils;
import com.garlanix.tg.teacher.TeacherApplication;
import com.garlanix.tg.teacher.mvp.upload.UploadContract;
import com.garlanix.tg.teacher.mvp.upload.UploadPresenter;
import com.garlanix.tg.teacher.utils.FaceLogger;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONObject;

import timber.log.Timber;

public class UploadManager implements UploadContract.View {

    /**
     * Prefix joined to the upload id to build the address passed to onSuccess.
     */
    public static final String STORAGE_IMAGE_HOST = "http://image.storage.example/";
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile UploadManager sInstance;

    /**
     * Created lazily by uploadRealTask through newQiniuManager.
     */
    private com.qiniu.android.storage.UploadManager mUploadManager;
    private UploadPresenter mUploadPresenter;
    /**
     * Blank means no usable token, which makes upload() queue work and fetch one.
     */
    private String mUploadToken;
    /**
     * Bound to the main looper, so every listener callback runs on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * True while a token request is in flight. getUploadToken returns early while it is set, and
     * getUploadTokenFinish resets it on every outcome.
     */
    private boolean mGetToken = false;
    /**
     * Uploads already handed to Qiniu, by id; an id here cannot be started again until its
     * completion callback removes it.
     */
    private Map<String, UploadModel> mUploadTask = new HashMap<>();
    /**
     * Uploads waiting for a token, by id; a later model with the same id replaces the earlier one.
     */
    private Map<String, UploadModel> mTempTask = new HashMap<>();
    private List<IUploadListener> mUploadListeners = new ArrayList<>();

    private UploadManager() {
        // Starts the token fetch early so the first upload may find a token ready.
        getUploadToken();
    }

    /**
     * Qiniu's upload client. The setting "upload_url" beside "base_url" (SharedPreferences "urls")
     * points it at another upload host, reached over HTTPS unless the setting itself begins with
     * "http://"; unset, the SDK finds Qiniu's own host from the token.
     */
    public static com.qiniu.android.storage.UploadManager newQiniuManager() {
        String host = TeacherApplication.getContext().getSharedPreferences("urls", Context.MODE_PRIVATE).getString("upload_url", "");
        if (TextUtils.isEmpty(host)) {
            return new com.qiniu.android.storage.UploadManager();
        }
        return new com.qiniu.android.storage.UploadManager(new Configuration.Builder().useHttps(!host.startsWith("http://"))
                .zone(new FixedZone(new String[]{host.replaceFirst("^https?://", "")})).build());
    }

    public static UploadManager getInstance() {
        // Double-checked locking: only the first caller builds the instance, and later calls skip
        // the lock.
        if (sInstance == null) {
            synchronized (UploadManager.class) {
                if (sInstance == null) {
                    sInstance = new UploadManager();
                }
            }
        }
        return sInstance;
    }

    private void sendUploadFailureMsg(final String key, final String info) {
        mHandler.post(() -> {
            if (!mUploadListeners.isEmpty()) {
                for (IUploadListener uploadListener : mUploadListeners) {
                    // Each listener gets a new Throwable whose message is the server text; that
                    // text may be empty.
                    uploadListener.onFailure(key, new Throwable(info));
                }
            }
        });
    }

    private void sendUploadSuccessMsg(final String key, final String response) {
        mHandler.post(() -> uploadSuccess(key, response));
    }

    private synchronized void uploadProgress(final String key, final int percent) {
        // Posted so progress reaches listeners on the main thread, in the order posted.
        mHandler.post(() -> {
            if (!mUploadListeners.isEmpty()) {
                for (IUploadListener uploadListener : mUploadListeners) {
                    uploadListener.onProgressChange(key, percent);
                }
            }
        });
    }

    private void uploadRealTask(final String token, final String key) {
        if (mUploadManager == null) {
            mUploadManager = newQiniuManager();
        }
        // No model means nothing is sent and no callback fires.
        UploadModel uploadModel = mUploadTask.get(key);

        if (uploadModel != null) {
            // The whole file is read into memory and sent as one byte array, keyed by the upload
            // id.
            byte[] data = FileIOUtils.readFile2BytesByChannel(uploadModel.getFilePath());
            mUploadManager.put(data, key, token, (String key1, ResponseInfo info, JSONObject response) -> {
                // Removed before any outcome is reported, so the same id can be uploaded again
                // after a success or a failure.
                mUploadTask.remove(key);
                FaceLogger.d("uploadRealTask finish");
                if (info != null) {
                    if (info.isOK()) {
                        Timber.e("上传图片成功：uploadId:" + key + ",key:" + key1 + ",info:" + info + ",response:" + response);
                        sendUploadSuccessMsg(key, STORAGE_IMAGE_HOST + key);
                    } else {
                        Timber.e("上传图片失败：uploadId:" + key + ",key:" + key1 + ",info:" + info + ",response:" + response);
                        // 401 drops the token so the next upload() queues and refetches. This
                        // upload is still reported as a failure and is not retried.
                        if (info.statusCode == 401) {
                            mUploadToken = "";
                            getUploadToken();
                        }
                        // Prefers the JSON response body over info.error as the failure message.
                        if (response != null) {
                            sendUploadFailureMsg(key, response.toString());
                        } else {
                            sendUploadFailureMsg(key, info.error);
                        }
                    }
                } else {
                    // With no response info, the failure carries an empty message.
                    sendUploadFailureMsg(key, "");
                }
            }, new UploadOptions(new HashMap<>(), null, false, (key1, percent) -> uploadProgress(key, (int) percent), () -> false));
        }
    }

    private void uploadSuccess(String key, String response) {
        if (!mUploadListeners.isEmpty()) {
            for (IUploadListener uploadListener : mUploadListeners) {
                uploadListener.onSuccess(key, response);
            }
        }

    }

    /**
     * Duplicates are kept, so a listener added twice is called twice.
     */
    public void addUploadListener(IUploadListener listener) {
        mUploadListeners.add(listener);
    }

    public void getUploadToken() {
        if (mGetToken) {
            return;
        }
        mGetToken = true;
        // The presenter is created and attached once and then reused for later fetches.
        if(mUploadPresenter == null) {
            mUploadPresenter = new UploadPresenter();
            mUploadPresenter.attachView(this);
        }
        mUploadPresenter.getUploadToken();

    }

    @Override
    public void getUploadTokenFinish(boolean isSuccess, String token, String message) {
        if (isSuccess) {
            mUploadToken = token;
            // A blank token counts as a failed fetch: queued models stay in mTempTask until a
            // later fetch succeeds.
            if (isInvalidToken()) {
                mGetToken = false;
                return;
            }

            Set<Entry<String, UploadModel>> entries = mTempTask.entrySet();
            Iterator<Entry<String, UploadModel>> iterator = entries.iterator();
            // upload() now sees a valid token and sends each model straight to mUploadTask without
            // touching mTempTask, so iterating here and clearing afterwards is consistent.
            while (iterator.hasNext()) {
                Entry<String, UploadModel> next = iterator.next();
                upload(next.getValue());
            }
            mTempTask.clear();
        } else {
            // On failure the queue is kept; the next upload() call starts a new fetch because
            // mGetToken is reset below.
            FaceLogger.e("getUploadToken failure,msg:" + message);
        }
        mGetToken = false;
    }

    /**
     * Whitespace-only counts as invalid here but not as empty in isTokenEmpty.
     */
    protected boolean isInvalidToken() {
        return StringUtils.isTrimEmpty(mUploadToken);
    }

    public boolean isTokenEmpty() {
        return TextUtils.isEmpty(mUploadToken);
    }

    /**
     * Models in mTempTask are kept and are still replayed when a token arrives.
     */
    public void release() {
        mUploadListeners.clear();
        mUploadTask.clear();
    }

    public void removeUploadListener(IUploadListener listener) {
        mUploadListeners.remove(listener);
    }

    /**
     * A blank value makes the next upload() fetch a token.
     */
    public void setToken(String token) {
        mUploadToken = token;
    }

    public void setUploadListener(IUploadListener listener) {
        // Replaces all listeners with this single one.
        mUploadListeners.clear();
        mUploadListeners.add(listener);
    }

    /**
     * Synchronized on the same monitor as uploadProgress. A null model or empty id is ignored, a
     * missing token queues the model and fetches one, an id already in flight is ignored, and
     * otherwise the model is marked active and sent.
     */
    public synchronized void upload(UploadModel uploadModel) {
        FaceLogger.d("start upload before");
        if (uploadModel == null || TextUtils.isEmpty(uploadModel.getUploadId())) {
            return;
        }

        if (isInvalidToken()) {
            //先获取token
            FaceLogger.d("start upload get token");
            mTempTask.put(uploadModel.getUploadId(), uploadModel);
            getUploadToken();
            return;
        }
        boolean hasTask = mUploadTask.containsKey(uploadModel.getUploadId());
        FaceLogger.d("start upload get token hasTask:" + hasTask);
        if (hasTask) {
            return;
        }
        mUploadTask.put(uploadModel.getUploadId(), uploadModel);
        uploadRealTask(mUploadToken, uploadModel.getUploadId());
    }
}
