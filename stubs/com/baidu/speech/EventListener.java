// Stand-in for the Baidu speech SDK's event listener (com.baidu.speech); events arrive on the main thread.
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
