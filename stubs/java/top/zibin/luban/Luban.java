// Stand-in for top.zibin.luban.Luban (image compression): no compression, hands each existing source file back on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    public static Builder with(Context context) { return new Builder(); }

    public static class Builder {
        private final List<File> files = new ArrayList<>();
        private OnCompressListener listener;

        public Builder load(String path) { files.add(new File(path)); return this; }
        public Builder load(List<File> list) { files.addAll(list); return this; }
        /**
         * These three settings are ignored here, while Luban leaves small or filtered files
         * uncompressed and writes its output to the target directory.
         */
        public Builder ignoreBy(int kb) { return this; }
        public Builder setTargetDir(String dir) { return this; }
        public Builder filter(CompressionPredicate predicate) { return this; }
        public Builder setCompressListener(OnCompressListener l) { listener = l; return this; }

        public void launch() {
            if (listener == null) return;
            Handler main = new Handler(Looper.getMainLooper());
            main.post(listener::onStart);
            for (File f : files) main.post(() -> {
                if (f.exists()) listener.onSuccess(f);
                else listener.onError(new FileNotFoundException(f.getPath()));
            });
        }
    }
}
