// Stand-in for the Baidu TTS SDK's log switch (com.baidu.tts); the stand-in engine writes no log of its own.
package com.baidu.tts.chainofresponsibility.logger;

public class LoggerProxy {
    public static void printable(boolean printable) {
    }
}
