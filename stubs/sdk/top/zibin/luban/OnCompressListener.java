/* Stand-in for Luban 1.x's OnCompressListener (top.zibin.luban), not served: per-file progress of Luban.launch, on the main thread. */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
