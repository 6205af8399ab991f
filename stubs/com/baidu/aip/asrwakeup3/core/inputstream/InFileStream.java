// Stand-in for the Baidu ASR demo's file input (asrwakeup3 InFileStream): the PCM file set by setContext, read by
// the recognizer through create16kStream(); closing it after the end of the file posts true to the app's LiveData.
package com.baidu.aip.asrwakeup3.core.inputstream;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class InFileStream {
    private static String path;
    private static MutableLiveData<Boolean> done;

    public static void setContext(Context context, String filePath, MutableLiveData<Boolean> finished) {
        path = filePath;
        done = finished;
    }

    public static InputStream create16kStream() throws IOException {
        MutableLiveData<Boolean> finished = done;
        return new FilterInputStream(new FileInputStream(path)) {
            private boolean end;

            @Override
            public int read() throws IOException {
                int b = super.read();
                end |= b < 0;
                return b;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                int n = super.read(b, off, len);
                end |= n < 0;
                return n;
            }

            @Override
            public void close() throws IOException {
                super.close();
                if (end && finished != null) {
                    finished.postValue(true);
                }
            }
        };
    }
}
