/*
 * Connects the teacher app to the in-house IM layer. A lazily created singleton captures the
 * application Context once. initSdk picks an app ID from the configured base URL and initialises
 * IMManager with it. It then registers callbacks on that shared manager for user-state changes,
 * notifications, avatar loading, opening links and building custom chat rows. login and logout
 * delegate to UserLoginManager and IMManager, and an expired user signature leads to the same
 * retryLogin call that login makes.
 */
package com.garlanix.tg.teacher.im;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.im.IMManager;
import com.garlanix.tg.im.loader.IImageLoader;
import com.garlanix.tg.im.loader.ImageLoader;
import com.garlanix.tg.im.provider.ChatNotification;
import com.garlanix.tg.im.provider.IChatHolderProvider;
import com.garlanix.tg.im.provider.impl.DefaultNotificationProvider;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.TeacherApplication;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.api.TeacherConstants;
import com.garlanix.tg.teacher.im.holder.ChatLiveInviteHolder;
import com.garlanix.tg.teacher.utils.RouteParseUtils;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.business.chat.holder.BaseChatHolder;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.common.widget.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class IMOpenSDK {

    private static final String TAG = "IMOpenSDK";
    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static IMOpenSDK instance = null;
    /**
     * Static and copied from TeacherApplication.mContext inside the constructor, so it is set only
     * once getInstance has run; the open-link callback in initSdk reads it each time a link is
     * opened.
     */
    private static Context mContext;

    /**
     * initSdk uses this ID instead of SDK_APPID when the base URL matches its test; both IDs go
     * unchanged to IMManager.init.
     */
    public static final Integer DEV_SDK_APPID = 1400000000;
    public static final Integer SDK_APPID = 1400000001;


    private IMOpenSDK(){
        mContext = TeacherApplication.mContext;
    }

    public static IMOpenSDK getInstance(){
        if(instance == null){
            instance = new IMOpenSDK();
        }
        return instance;
    }

    public void initSdk(){
        Integer sdkAppId = SDK_APPID;
        String urlConfig = TeacherConstants.APP_URL;
        // A plain substring test on the whole URL string: any base URL containing the characters
        // "01" anywhere selects DEV_SDK_APPID, and otherwise SDK_APPID stays.
        if(urlConfig.contains("01")){
            sdkAppId = DEV_SDK_APPID;
        }

        //初始化sdk
        IMManager.getInstance().init(mContext, sdkAppId);
        // Force-offline is routed to onForceOfflineDialog. An expired signature logs in again
        // through UserLoginManager instead of logging out.
        IMManager.getInstance().setUserStateChangeListener(new IMManager.OnUserStateChangeListener() {
            @Override
            public void onForceOffline() {
                onForceOfflineDialog();
            }

            @Override
            public void onUserSigExpired() {
                UserLoginManager.getInstance().retryLogin();
            }
        });
        // The subclass overrides two hooks: the notification icon becomes the app logo, and
        // isSuppressed returns true for every notification without inspecting it.
        IMManager.getInstance().setNotificationProvider(new DefaultNotificationProvider() {
            @Override
            public int getNotificationIcon() {
                return R.mipmap.ic_logo;
            }
            @Override
            public boolean isSuppressed(ChatNotification notification) {
                return true;
            }
        });
        //图片加载
        ImageLoader.getInstance().setDelegate(new IImageLoader() {
            @Override
            public void loadChatAvatar(Context context, String username, boolean isC2CChat, String headUrl, ImageView imageView) {
                // A C2C chat shows headUrl directly. Any other chat falls through to loadAvatar, which may
                // replace the image with the profile face URL.
                if(isC2CChat){
                    Glide.with(context)
                            .load(headUrl)
                            .apply(new RequestOptions().optionalTransform(new GlideCircleTransform(context)))
                            .placeholder(R.mipmap.im_default_round_avatar)
                            .error(R.mipmap.im_default_round_avatar)
                            .into(imageView);
                }else {
                    loadAvatar(context,username,headUrl,imageView);
                }
            }
            // Loads in two stages into one ImageView. userIcon is shown first, circle-cropped,
            // with the round default avatar as placeholder and on error. Then the user's profile
            // is requested, and on success its face URL is loaded into the same view, so the
            // profile image replaces userIcon whenever it arrives.
            @Override
            public void loadAvatar(Context context, String username, String userIcon, ImageView imageView) {
                Glide.with(context)
                        .load(userIcon)
                        .apply(new RequestOptions().optionalTransform(new GlideCircleTransform(context)))
                        .placeholder(R.mipmap.im_default_round_avatar)
                        .error(R.mipmap.im_default_round_avatar)
                        .into(imageView);

                // The profile query takes a list, but only this one username is sent, so the
                // callback reads just the first profile.
                List<String> list = new ArrayList<>();
                list.add(username);

                TIMFriendshipManager.getInstance().getUsersProfile(list, true, new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                        // A null or empty result keeps the userIcon image requested above.
                        if(timUserProfiles!=null && timUserProfiles.size() > 0){
                            Glide.with(context)
                                    .load(timUserProfiles.get(0).getFaceUrl())
                                    .apply(new RequestOptions().optionalTransform(new GlideCircleTransform(context)))
                                    .placeholder(R.mipmap.im_default_round_avatar)
                                    .error(R.mipmap.im_default_round_avatar)
                                    .into(imageView);
                        }
                    }
                });
            }
        });

        // RouteParseUtils turns each URL given to this listener into an Intent. A null Intent
        // means the URL matched no route, and the link is dropped without feedback.
        IMManager.getInstance().setOpenUrlListener(url -> {
            Intent targetIntent = RouteParseUtils.getTargetIntent(mContext, url);
            if (targetIntent != null){
                mContext.startActivity(targetIntent);
            }
        });
        // The two methods below must agree on the set of custom row types: createViewHolder builds
        // the holder, and bindHolder casts it and fills it.
        IMManager.getInstance().setChatHolderProvider(new IChatHolderProvider() {
            @Override
            public boolean bindHolder(BaseChatHolder baseHolder, int index, MessageInfo message) {
                // 120: live invite, 121: live invite sent by self
                switch (index){
                    // The cast below only holds because createViewHolder creates a ChatLiveInviteHolder for
                    // exactly these two types. Adding a type to one method without the other
                    // breaks it. Every other index returns false.
                    case 120:
                    case 121:
                        ChatLiveInviteHolder holder = (ChatLiveInviteHolder)baseHolder;
                        holder.bindMessage(message);
                        break;
                    default:
                        return false;
                }
                return true;
            }

            @Override
            public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent, int type) {
                // Inflates with TUIKit's application context rather than the parent's. parent is
                // still passed, with attachToRoot false, so the layout params come from it.
                LayoutInflater inflater = LayoutInflater.from(TUIKit.getAppContext());
                RecyclerView.ViewHolder holder = null;
                // Both types share ChatLiveInviteHolder and differ only in layout; 121 uses the
                // self variant.
                switch (type){
                    case 120:
                        holder = new ChatLiveInviteHolder(inflater.inflate(R.layout.chat_adapter_live_invite,parent,false));
                        break;
                    case 121:
                        holder = new ChatLiveInviteHolder(inflater.inflate(R.layout.chat_adapter_live_invite_self,parent,false));
                        break;
                    default:
                        // Returns null for any other type, matching bindHolder, which returns
                        // false for those types.
                        return null;
                }
                return holder;
            }
        });
    }

    /**
     * Makes the same call as the expired-signature callback, so an explicit login and a re-login
     * share one path.
     */
    public void login(){
        UserLoginManager.getInstance().retryLogin();
    }

    public void logout(){
        IMManager.getInstance().logout();
    }

    private void onForceOfflineDialog(){
    }

}
