/* Stand-in for the Matisse fork in Tencent TUIKit: the Glide thumbnail loader. */
package com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl;

import com.tencent.qcloud.uikit.common.component.picture.imageEngine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
