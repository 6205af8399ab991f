// Stand-in for the Baidu ASR demo's AutoCheck (asrwakeup3 core.mini): checks the recognition params against what
// this machine offers (an infile, pocketsphinx and its model) and hands itself to the handler as message 100.
package com.baidu.aip.asrwakeup3.core.mini;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.raldetor.luping.stub.speech.Recognizer;

import java.io.File;
import java.util.Map;

public class AutoCheck {
    private final Handler handler;
    private final StringBuilder errors = new StringBuilder();

    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.handler = handler;
    }

    public void checkAsr(Map<String, Object> params) {
        synchronized (this) {
            errors.setLength(0);
            if (!(params.get("infile") instanceof String)) {
                errors.append("infile is not set; only file input is recognized here\n");
            }
            boolean found = false;
            for (String dir : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator)) {
                found |= new File(dir, "pocketsphinx_continuous").canExecute();
            }
            if (!found) {
                errors.append("pocketsphinx_continuous not found on PATH (Debian package pocketsphinx)\n");
            }
            if (!new File(Recognizer.MODEL_DIR).isDirectory()) {
                errors.append(Recognizer.MODEL_DIR + " missing (Debian package pocketsphinx-en-us)\n");
            }
        }
        handler.sendMessage(Message.obtain(handler, 100, this));
    }

    public synchronized String obtainErrorMessage() {
        return errors.length() == 0 ? "ASR check passed" : errors.toString();
    }
}
