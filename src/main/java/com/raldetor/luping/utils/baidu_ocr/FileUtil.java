/*
 * Reads a whole file, given by its path, into memory as one byte array, and any I/O failure is
 * thrown to the caller.
 */
package com.raldetor.luping.utils.baidu_ocr;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Reads the image to recognize.
 */
public class FileUtil {
    public static byte[] readFileByBytes(String filePath) throws IOException {
        return Files.readAllBytes(new File(filePath).toPath());
    }
}
