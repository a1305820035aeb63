/* Stand-in for NineGridView's ImageInfo (com.lzy.ninegrid), not served: the thumbnail and full-size url of one picture. */
package com.lzy.ninegrid;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    public String thumbnailUrl;
    public String bigImageUrl;
}
