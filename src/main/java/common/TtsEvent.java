package common;

/*
 * TTS event
 */
public enum TtsEvent {
  /**
   * Constants stay in declaration order, so each ordinal follows this list.
   */
  TTS_EVENT_START, // 开始播放
  TTS_EVENT_END,   // 结束播放
  TTS_EVENT_CANCEL,
  TTS_EVENT_PAUSE, // 暂停播放
  TTS_EVENT_RESUME, // 继续播放
  TTS_EVENT_ERROR,  //错误
}
