/*
 * Hosts a chat fragment for one peer and records which peers currently have an open chat screen,
 * so a later launch for the same peer reuses that screen. onCreate adds the peer id from the
 * "identify" extra to a static set, and onDestroy removes it. getIntent checks that set to choose
 * launch flags. All intent extras are handed unchanged to the fragment.
 */
package com.garlanix.tg.teacher.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.teacher.base.activity.SingleFragmentActivity;
import com.garlanix.tg.teacher.im.fragment.IMChatFragment;
import com.garlanix.tg.teacher.utils.StringUtils;

import java.util.HashSet;
import java.util.Set;

@Deprecated
public class IMChatActivity extends SingleFragmentActivity {

    /**
     * Shared by every instance of this activity; holds one entry per peer id, because a HashSet
     * keeps no duplicates.
     */
    private static Set<String> sPeerSet = new HashSet<>();

    private String mPeer;


    public static Intent getIntent(Context content, String identify, String nickName) {
        if (StringUtils.isEmpty(identify)) {
            // An empty id yields a null intent, and startActivity passes that null straight on, so
            // callers must supply a non-empty id.
            return null;
        }
        Intent intent = new Intent();
        intent.setClass(content, IMChatActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("name", nickName);
        // An existing screen for this peer is brought back and everything above it is cleared.
        // Otherwise a new screen is created. NEW_TASK allows
        // starting from a non-activity Context.
        if (sPeerSet.contains(identify)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void startActivity(Context context, String identify, String nickName) {
        context.startActivity(getIntent(context, identify, nickName));
    }

    public static void startActivity(Context context, String identify) {
        // An empty nickname makes IMChatFragment keep the panel's default title, because initView
        // only sets a title for a non-empty name.
        startActivity(context, identify, "");
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 保证启动模式
        mPeer = getIntent().getStringExtra("identify");
        // Only a non-empty id is recorded, so getIntent can never match an empty peer.
        if (!StringUtils.isEmpty(mPeer)) {
            sPeerSet.add(mPeer);
        }
    }

    @Override
    protected Fragment onCreateFragment() {
        // Passing the whole extras bundle lets the fragment read the same "identify" and "name"
        // keys that getIntent wrote.
        return IMChatFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!StringUtils.isEmpty(mPeer)) {
            sPeerSet.remove(mPeer);
        }
    }
}
