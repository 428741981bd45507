/*
 * Plain stand-in for RxFFmpeg (native FFmpeg video tool, not served): no transcoding is done; the
 * "compressed" output file (the command's last argument) is a copy of the input file (after "-i").
 */
package io.microshow.rxffmpeg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private volatile boolean exited;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        exited = false;
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            int i = Arrays.asList(command).indexOf("-i");
            if (i < 0 || i + 1 >= command.length - 1) throw new IllegalArgumentException("no input/output in command");
            File in = new File(command[i + 1]), out = new File(command[command.length - 1]);
            if (out.getParentFile() != null) out.getParentFile().mkdirs();
            long total = Math.max(in.length(), 1), done = 0, start = System.currentTimeMillis();
            try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[64 * 1024];
                for (int n; !exited && (n = is.read(buf)) > 0; ) {
                    os.write(buf, 0, n);
                    done += n;
                    emitter.onNext(new RxFFmpegProgress((int) (done * 100 / total), System.currentTimeMillis() - start));
                }
            }
            emitter.onComplete();
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Stops the running command: its copy ends after the current block. */
    public void exit() {
        exited = true;
    }
}
