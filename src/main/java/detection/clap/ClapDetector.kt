package detection.clap

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.privitra.claptoring.activities.AlertActivity
import java.lang.ref.WeakReference

/**
 * Listens to the microphone on a worker thread and, on a clap, opens the find-phone alert. It then
 * waits until the alert ends (RESTART_DETECTION) before it listens for the next clap.
 */
class ClapDetector private constructor(private val app: Application) {
    /**
     * listening is written by the main thread and the worker and read by the worker's loop, so it
     * must be volatile.
     */
    @Volatile
    private var listening = false

    /** Set from a clap until RESTART_DETECTION: the alert is ringing, claps do not count. */
    @Volatile
    private var waiting = false
    private var thread: Thread? = null
    private var activity: WeakReference<Activity>? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    private val restartReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            waiting = false
        }
    }

    companion object {
        const val SAMPLE_RATE = 16000

        /** 20 ms of sound. */
        const val FRAME_SIZE = SAMPLE_RATE / 50

        /**
         * setup keeps the first instance, so the restart receiver is registered only once.
         */
        private var instance: ClapDetector? = null

        fun setup(app: Application) {
            if (instance == null) {
                instance = ClapDetector(app).also { it.registerRestartReceiver() }
            }
        }

        /**
         * This throws IllegalStateException until setup has run.
         */
        fun getInstance(): ClapDetector = checkNotNull(instance) { "ClapDetector.setup was not called" }
    }

    private fun registerRestartReceiver() {
        val filter = IntentFilter("RESTART_DETECTION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the receiver is not exported, so only broadcasts from this app can clear
            // waiting.
            app.registerReceiver(restartReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            app.registerReceiver(restartReceiver, filter)
        }
    }

    /** The screen that switched detection on; the alert opens from it while it is alive. */
    fun setActivity(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    fun startListening() {
        // A second call while listening does nothing. If listen() fails, it sets listening to
        // false, so a later call can start again.
        if (listening) return
        listening = true
        waiting = false
        thread = Thread({ listen() }, "ClapDetector").apply { start() }
    }

    fun stop() {
        listening = false
        // The worker sees listening cleared after its current read, which blocks for about one 20
        // ms frame. Waiting for it is capped at 1000 ms.
        thread?.join(1000)
        thread = null
    }

    @SuppressLint("MissingPermission")
    private fun listen() {
        val record = try {
            val minBuffer = AudioRecord.getMinBufferSize(
                SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
            )
            // FRAME_SIZE is 16000 / 50 = 320 samples. At 2 bytes each, 4 frames make 2560 bytes,
            // unless the minimum buffer is larger.
            AudioRecord(
                MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, maxOf(minBuffer, FRAME_SIZE * 2 * 4)
            )
        } catch (e: RuntimeException) {
            // No microphone permission, or no microphone.
            listening = false
            return
        }
        // The constructor can return an unusable recorder without throwing, so its state is
        // checked as well.
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            record.release()
            listening = false
            return
        }
        val analyzer = ClapAnalyzer()
        val frame = ShortArray(FRAME_SIZE)
        try {
            record.startRecording()
            while (listening) {
                val read = record.read(frame, 0, FRAME_SIZE)
                // A negative read is an error code. It ends the loop, and finally still releases
                // the recorder.
                if (read < 0) break
                if (read == 0) continue
                // Resetting relearns the floor from the first frame after the alert, so the
                // alert's own sound never sets it.
                if (waiting) {
                    analyzer.reset()
                } else if (analyzer.isClap(frame, read)) {
                    // waiting is set before the post, so later frames cannot fire a second alert
                    // before the first one opens.
                    waiting = true
                    mainHandler.post { showAlert() }
                }
            }
        } finally {
            record.stop()
            record.release()
        }
    }

    private fun showAlert() {
        // If the screen is gone or finishing, the Application opens the alert. A non-Activity
        // context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        val context: Context = activity?.get()?.takeUnless { it.isFinishing } ?: app
        val intent = Intent(context, AlertActivity::class.java)
            .putExtra("IS_COME_FROM", "IS_COME_FROM_FIND_PHONE")
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}

/**
 * Tells a clap from other sound, 20 ms frame by frame: a clap is a sharp rise far above the quiet
 * floor that falls away again within about 100 ms. Steady sound raises the floor and so never
 * rises above it; speech rises too, but lasts too long.
 */
class ClapAnalyzer {
    private companion object {
        const val QUIET_FLOOR = 100.0
        const val ONSET_RATIO = 6.0
        const val MIN_PEAK = 6000
        const val DECAY_RATIO = 0.25
        const val MAX_CLAP_FRAMES = 5
    }

    private var floor = -1.0
    private var candidateFrames = 0
    private var candidateLevel = 0.0

    fun reset() {
        floor = -1.0
        candidateFrames = 0
    }

    /**
     * count must be at least 1, or the level becomes NaN. The caller skips empty reads.
     */
    fun isClap(samples: ShortArray, count: Int): Boolean {
        var sum = 0.0
        var peak = 0
        for (i in 0 until count) {
            val s = samples[i].toInt()
            sum += s.toDouble() * s
            peak = maxOf(peak, kotlin.math.abs(s))
        }
        // level is the RMS of the frame. With a floor of 100, an onset needs a level above 600 and
        // one sample of at least 6000.
        val level = kotlin.math.sqrt(sum / count)
        if (floor < 0) {
            floor = maxOf(level, QUIET_FLOOR)
            return false
        }
        if (candidateFrames > 0) {
            // The sound must fall below a quarter of its highest level. For example, a peak level
            // of 2000 must fall below 500.
            if (level < candidateLevel * DECAY_RATIO) {
                candidateFrames = 0
                return true
            }
            // Decay is checked before the count, so it can still end a clap up to the 5th frame
            // after the onset, which is 100 ms.
            if (++candidateFrames > MAX_CLAP_FRAMES) {
                // A sound that lasts: it becomes the floor, so that it does not start again.
                candidateFrames = 0
                floor = maxOf(candidateLevel, level)
                return false
            }
            candidateLevel = maxOf(candidateLevel, level)
            return false
        }
        if (level > floor * ONSET_RATIO && peak >= MIN_PEAK) {
            candidateFrames = 1
            candidateLevel = level
            return false
        }
        // The floor moves 10% toward each quiet frame and never drops below 100. For example,
        // floor 100 and level 300 give 120.
        floor = maxOf(floor * 0.9 + level * 0.1, QUIET_FLOOR)
        return false
    }
}
