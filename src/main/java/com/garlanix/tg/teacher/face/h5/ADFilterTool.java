/*
 * Reports whether a URL contains any entry of the adBlockUrl string array resource as a plain
 * substring, returning true on the first match.
 */
package com.garlanix.tg.teacher.face.h5;

import android.content.Context;

import com.garlanix.tg.teacher.R;

/**
 * 过滤广告类
 *
 */
public class ADFilterTool {

  public static boolean hasAd(Context context, String url) {
    String[] blockedDomainList = context.getResources().getStringArray(R.array.adBlockUrl);
    for (String ad : blockedDomainList) {
      if (url.contains(ad)) {
        return true;
      }
    }
    return false;
  }

}
