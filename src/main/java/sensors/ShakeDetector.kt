/*
 * Watches sensor readings and invokes the listener when the overall acceleration exceeds 2.3 g.
 * Both callbacks first return if FensaTixHandler.isObjectCrashing(this) is true, and they pass any
 * thrown error to FensaTixHandler.handleCrash.
 */
package sensors

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.room.b_2
import app.fensatix.FensaTixHandler
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {
    var listener: ShakeListener? = null

    interface ShakeListener

    override fun onSensorChanged(event: SensorEvent) {
        if (FensaTixHandler.isObjectCrashing(this)) return
        try {
            val shakeListener = listener
            // Readings are ignored until a listener is assigned.
            if (shakeListener != null) {
                // Acceleration on each axis in units of g
                val x = (event.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
                val y = (event.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
                val z = (event.values[2] / SensorManager.GRAVITY_EARTH).toDouble()
                // This is the magnitude of the three axes in g, and a device at rest reads about
                // 1. Components of 2.0, 1.0 and 0.5 give about 2.29 and do not trigger, while 2.0,
                // 1.0 and 1.0 give about 2.45 and do.
                if (kotlin.math.sqrt(x * x + y * y + z * z) > SHAKE_THRESHOLD_GRAVITY) {
                    (shakeListener as b_2).c()
                }
            }
        } catch (e: Throwable) { app.fensatix.FensaTixHandler.handleCrash(e, this); }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (FensaTixHandler.isObjectCrashing(this)) return
        try {
        } catch (e: Throwable) { app.fensatix.FensaTixHandler.handleCrash(e, this); }
    }

    companion object {
        private const val SHAKE_THRESHOLD_GRAVITY = 2.3
    }
}
