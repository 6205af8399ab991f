// Stand-in for the Baidu TTS SDK's engine modes (com.baidu.tts.client); synthesis here is local (espeak-ng) in any mode.
package com.baidu.tts.client;

public enum TtsMode { ONLINE }
