/*
 * Shows a decibel meter screen that records from the microphone whenever it resumes with the audio
 * permission held, and releases the recorder on pause and destroy. Each startRecording call builds
 * a fresh DecibelSampler, wires it to a DecibelUpdateListener with its own float holders, opens an
 * AudioRecord and hands reading to a background thread. The sampler kept in recorder is the state
 * shared between the lifecycle methods, so each resume replaces the sampler that the previous
 * pause released.
 */
package com.brivenor.zbqstcps.feature

import android.Manifest
import android.content.pm.PackageManager
import android.media.AudioRecord
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import ads.AdRegistry
import app.ui.dispatch.CallbackDispatcher
import app.ui.dispatch.RunnableDispatcher
import app.click.DecibelMeterClickListener
import app.click.DecibelUpdateListener
import data.PermissionBanner
import com.gyf.immersionbar.ImmersionBar
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.ActivityDecibelMeterBinding
import app.ui.handlers.DecibelSampler
import kotlin.jvm.internal.Ref

class AcDecibelMeterActivity : AppCompatActivity() {
    private var recorder: DecibelSampler? = null
    val requiredPermissions = arrayOf(Manifest.permission.RECORD_AUDIO)
    lateinit var binding: ActivityDecibelMeterBinding
    /**
     * Seeded at opposite ends of the 0 to 140 range bounded by maxDecibel, so the highest starts
     * at 0 and the lowest at the 140 ceiling.
     */
    var highestDecibel = DEFAULT_STATE.toFloat()
    var lowestDecibel: Float = 140f

    companion object {
        const val DEFAULT_STATE = 0
    }

    val maxDecibel = 140f
    val permissionLauncher =
        this.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            CallbackDispatcher(14, this)
        )
    var permissionBanner: PermissionBanner? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDecibelMeterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarColor(R.color.white).init()
        binding.ivBack.setOnClickListener(DecibelMeterClickListener(this, 0))
        // Posted to the needle's queue so the dispatcher runs after the view is attached and laid
        // out.
        binding.needle.post(RunnableDispatcher(14, this))
        binding.tvHqfb.setOnClickListener(DecibelMeterClickListener(this, 1))
        AdRegistry.showInteractionDefault(this, "detailOpenInsert")
    }

    fun startRecording() {
        // Mutable holders passed by reference to the listener so running values survive across
        // updates; they are new on every call, so the figures restart after each resume.
        val min = Ref.FloatRef()
        val sum = Ref.FloatRef()
        val count = Ref.FloatRef()
        val second = Ref.FloatRef()
        val max = Ref.FloatRef()
        val sampler = DecibelSampler(
            DecibelUpdateListener(
                this,
                min,
                sum, count, second,
                max
            )
        )
        recorder = sampler
        if (sampler.recording) {
            return
        }
        // Any exception from buffer sizing, AudioRecord construction or start lands in the catch
        // below, so recording is not set to true and no reader thread is started.
        try {
            // microphone source, 44.1 kHz, mono, 16-bit PCM
            sampler.bufferSize = AudioRecord.getMinBufferSize(44100, 16, 2)
            val record = AudioRecord(1, 44100, 16, 2, sampler.bufferSize)
            sampler.audioRecord = record
            record.startRecording()
            sampler.recording = true
            Thread(RunnableDispatcher(9, sampler)).start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            101 -> {
                // Only request code 101 is handled; an empty result array, as after an interrupted
                // request, counts as a denial and shows the toast.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startRecording()
                } else {
                    Toast.makeText(this, "需要麦克风权限才能测量分贝", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        recorder?.release()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so recording starts again when the screen returns from the
        // background, provided access is granted.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startRecording()
        }
    }

    override fun onPause() {
        super.onPause()
        recorder?.release()
    }

}
