/*
 * Small helpers that read Fragment arguments and Serializable extras from an Intent or a Bundle.
 */
package com.garlanix.tg.teacher.utils;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

public class BundleUtils {

	/**
	 * 获取Fragment的传入参数，没有时返回新的Bundle
	 *
	 * @param parentFragment
	 *            Fragment实例
	 * @return bundle
	 */
	public static Bundle getSafeBundle(Fragment parentFragment) {
		// Returns the Fragment's own arguments when it has any, so writes go to them. Otherwise
		// returns a new empty Bundle that no Fragment holds.
		if (parentFragment != null) {
			if (parentFragment.getArguments() != null) {
				return parentFragment.getArguments();
			}  else {
				return new Bundle();
			}
		} else {
			return new Bundle();
		}
	}

	public static boolean isValidBundle(Bundle bundle) {
		return null != bundle;
	}

	/**
	 * Neither overload checks for null, so the caller must pass a non-null Intent or Bundle.
	 */
	public static Serializable getSerializable(Intent intent, String key) {
		return intent.getSerializableExtra(key);
	}

	public static Serializable getSerializable(Bundle data, String key) {
		return data.getSerializable(key);
	}
}
