/*
 * The meter screen and its recording thread share this state. On each pass the thread reads
 * recording and audioRecord. release sets recording to false first, so the loop ends at its next
 * check, and only then stops and frees the recorder.
 */
package app.ui.handlers;

import app.click.DecibelUpdateListener;

import android.media.AudioRecord;


/**
 * The decibel meter's recorder (kind 0): audioRecord is the AudioRecord, bufferSize its buffer
 * size, recording whether it records, listener the listener of each level. The bottom and side sheet kinds (1, 2)
 * were only the material library's own, built from its internal fields, and are not kept.
 */
public final class DecibelSampler {
    public final Object listener;
    public int bufferSize;
    public boolean recording;
    public final int kind;
    public Object audioRecord;

    /**
     * This is the only constructor, so kind is always 0. bufferSize and audioRecord must be set
     * before the recording thread starts.
     */
    public DecibelSampler(DecibelUpdateListener listener) {
        kind = 0;
        this.listener = listener;
    }

    // Stops and releases the AudioRecord held in audioRecord.
    public void release() {
        recording = false;
        try {
            if ((AudioRecord) this.audioRecord != null) {
                ((AudioRecord) this.audioRecord).stop();
            }
            if ((AudioRecord) this.audioRecord != null) {
                ((AudioRecord) this.audioRecord).release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // audioRecord is cleared even if stop or release throws. A later call then skips both
            // calls. Exceptions are printed, never rethrown.
            this.audioRecord = null;
        }
    }
}
