/* Stand-in for the Matisse fork in Tencent TUIKit: thumbnail loader of the picker grid (the
 * system picker used here draws its own thumbnails). */
package com.tencent.qcloud.uikit.common.component.picture.imageEngine;

public interface ImageEngine {
}
