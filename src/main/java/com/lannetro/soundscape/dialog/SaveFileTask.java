/*
 * Writes an OkHttp response body to a given file on a background thread. Progress and the final
 * file are reported through OnDownFileLinstener, and that listener, not onPostExecute, carries the
 * outcome.
 */
package com.lannetro.soundscape.dialog;

import android.os.AsyncTask;

import com.lannetro.soundscape.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

public class SaveFileTask extends AsyncTask<Object, Void, File> {

    /**
     * Must be set before execute, because every callback path uses it directly.
     */
    private OnDownFileLinstener listener;

    public void setListener(OnDownFileLinstener listener) {
        this.listener = listener;
    }

    @Override
    protected File doInBackground(Object... objs) {
        // execute must be given the target File first and the Response second; any other types
        // fail these casts.
        File file = (File) objs[0];
        Response body = (Response) objs[1];
        // With no body, nothing is written and the listener is never called, but the untouched
        // file is still returned.
        if (body.body() == null) return file;
        //通过body获取资源流对象
        InputStream inputStream = body.body().byteStream();
        try {
            //把流文件保存到本地路径并有进度监听
            FileUtils.copyFile(inputStream, new FileOutputStream(file), new FileUtils.OnProgressLinstener() {
                @Override
                public void progress(int prog) {
                    // contentLength is read again on each progress report; OkHttp returns -1 when
                    // the length is unknown.
                    listener.progress(prog,body.body().contentLength());
                }
                @Override
                public void end(boolean isEnd) {
                    // A copy that reports success hands back the file, and one that reports
                    // failure hands back null.
                    if (isEnd){
                        listener.end(file);
                    }else {
                        listener.end(null);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception, such as the file not opening for writing, sends null both to the
            // listener and as the task result.
            e.printStackTrace();
            listener.end(null);
            return null;
        }
        return file;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(File file) {
        super.onPostExecute(file);
    }

    /**
     * 下载后的文件回调接口
     */
    public interface OnDownFileLinstener{
        void progress(int progress,long contentLength);
        void end(File file);
    }
}
