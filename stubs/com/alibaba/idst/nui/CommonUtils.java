// Stand-in for the Alibaba NUI SDK's CommonUtils (com.alibaba.idst.nui): the recognition model is pocketsphinx's,
// installed by Debian, so there are no assets to copy and the model path is its folder.
package com.alibaba.idst.nui;

import android.content.Context;

import com.raldetor.luping.stub.speech.Recognizer;

import java.io.File;

public class CommonUtils {
    public static boolean copyAssetsData(Context context) {
        return new File(Recognizer.MODEL_DIR).isDirectory();
    }

    public static String getModelPath(Context context) {
        return Recognizer.MODEL_DIR;
    }
}
