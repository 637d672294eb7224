// Stand-in for Luban's top.zibin.luban.OnCompressListener, written for this app (Luban is not served by any Maven
// repository). Not the library's code.
package top.zibin.luban;

import java.io.File;

/** Told, on the main thread, when a compression starts and how it ended, once per loaded file. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
