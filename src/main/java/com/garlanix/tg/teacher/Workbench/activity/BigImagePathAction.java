/*
 * Wraps an owner callback and an image path as a no-argument function; invoking it passes the
 * stored path to the owner's onImagePath and returns null.
 */
package com.garlanix.tg.teacher.Workbench.activity;

import kotlin.jvm.functions.Function0;

// Deferred action that hands the image path to its owner
public final class BigImagePathAction implements Function0 {
   public final ViewBigImageActivity.ImagePathCallback owner;
   public final String path;

   public BigImagePathAction(ViewBigImageActivity.ImagePathCallback owner, String path) {
      this.owner = owner;
      this.path = path;
   }

   @Override
   public final Object invoke() {
      this.owner.onImagePath(this.path);
      return null;
   }
}
