// Stand-in for the Alibaba NUI SDK's constants (com.alibaba.idst.nui), the values the app uses.
package com.alibaba.idst.nui;

public class Constants {
    public enum LogLevel { LOG_LEVEL_NONE }

    public enum VadMode { TYPE_P2T }

    // A class of constants rather than an enum: the app's `when` over it lists only the events it handles.
    public static final class NuiEvent {
        public static final NuiEvent EVENT_ASR_PARTIAL_RESULT = new NuiEvent();
        public static final NuiEvent EVENT_SENTENCE_END = new NuiEvent();
    }

    public enum AudioState { STATE_OPEN, STATE_PAUSE, STATE_CLOSE }

    public enum NuiVprEvent { }
}
