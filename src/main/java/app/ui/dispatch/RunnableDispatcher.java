/*
 * kind picks one of three jobs: a blocking recording loop for the decibel meter, a one-time setup
 * of the meter's needle, or a deferred address search. Kind 9 loops until the sampler stops
 * recording, so it needs a thread of its own. The other two kinds touch views, so they must run on
 * the main thread.
 */
package app.ui.dispatch;

import android.media.AudioRecord;
import android.view.View;

import com.brivenor.zbqstcps.feature.AcDecibelMeterActivity;
import com.brivenor.zbqstcps.feature.SelectAddressActivity;

import app.ui.handlers.DecibelSampler;
import kotlin.jvm.functions.Function1;

/**
 * Runnable of several screens; kind picks what target is and what a run does.
 */
public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9: {
                // Worker thread of the decibel meter: while recording, each read buffer gives one
                // level, 10 * log10 of the mean square of its samples, to the sampler's listener.
                DecibelSampler sampler = (DecibelSampler) target;
                // The buffer is sized once, so sampler.bufferSize must be set before the thread
                // starts.
                short[] buffer = new short[sampler.bufferSize];
                while (sampler.recording) {
                    AudioRecord record = (AudioRecord) sampler.audioRecord;
                    // A null recorder counts as zero samples, so the loop only sleeps until
                    // recording turns false.
                    int read = record == null ? 0 : record.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        double sum = 0;
                        for (int i = 0; i < read; i++) {
                            // Each square is computed in int arithmetic and is at most 32768
                            // squared, which fits. Worked example: samples of 100 give a mean
                            // square of 10000, which is a level of 40.
                            sum += buffer[i] * buffer[i];
                        }
                        ((Function1) sampler.listener).invoke((float) (10 * Math.log10(sum / read)));
                    }
                    try {
                        // The 100 ms pause caps output at about ten levels a second. An interrupt
                        // ends the thread instead of continuing the loop.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                return;
            }
            case 14: {
                // The needle turns about its bottom centre; 220 degrees is 0 dB.
                View needle = ((AcDecibelMeterActivity) target).getBinding().needle;
                // The pivot uses the needle's measured size, so this must run after layout, when
                // its width and height are known.
                needle.setPivotX(needle.getWidth() / 2f);
                needle.setPivotY(needle.getHeight());
                needle.setRotation(220f);
                return;
            }
            default:
                // 17: the search typed into the address box, run once typing pauses.
                ((SelectAddressActivity) target).searchPoi(false);
        }
    }
}
