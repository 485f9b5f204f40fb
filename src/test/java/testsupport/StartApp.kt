package testsupport

import android.app.Activity
import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.location.LocationServices
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File

/**
 * The start: runs the app in Robolectric against the backend stand-in, from the manifest's launcher activity
 * (or, given -Dlink=<uri>, from the activity that resolves that VIEW intent), follows the activities it starts,
 * prints each screen (with the top screen's showing dialog and each new toast) and saves a PNG of it, and of the dialog,
 * under target/screens (or -Dscreens=<dir>). Permission prompts are answered as a user tapping Allow; the device has
 * Play services and location on, and the location stand-in is at -Dposition=lat,lng (default: near the backend
 * stand-in's Indiranagar).
 * -Dphotos=a.png,b.png puts those image files into the device's gallery (MediaStore) before the app starts.
 * -Dinput="a;b;..." feeds the screens in turn: an item that names a visible view (its text or id) clicks it,
 * "item:<n>" taps the shown list's item at position n (from 0), "back" presses back, "link:<uri>" opens that VIEW
 * intent as a tapped link would, anything else is typed into the focused field while it is empty, else the first
 * empty text field (so a form fills in order), else the focused one; {otp} stands for the stand-in's last OTP for the
 * phone typed before.
 * Not a test: surefire's default includes don't match it; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StartApp.PlayServices::class], qualifiers = "w411dp-h891dp")
class StartApp {

    /** The device has Google Play services, whose location API the location stand-in answers. */
    @Implements(GooglePlayServicesUtil::class)
    class PlayServices {
        companion object {
            @JvmStatic
            @Implementation
            fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val screensDir = File(System.getProperty("screens") ?: "target/screens").apply { mkdirs() }
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val requestCodes = HashMap<Activity, Int>()
    private var screenNo = 0
    private var lastPhone: String? = null
    private var toastsShown = 0

    @Test
    fun start() {
        AppHarness.start(app).use { harness ->
            val link = System.getProperty("link")?.takeIf { it.isNotBlank() }
            val first = if (link == null) {
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            } else {
                viewIntent(link)
            }
            println("backend stand-in at ${harness.server.baseUrl()}")
            val (lat, lng) = (System.getProperty("position")?.takeIf { it.isNotBlank() } ?: "12.9780,77.6400").split(',').map { it.trim().toDouble() }
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LOCATION, true)
            shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
            LocationServices.getFusedLocationProviderClient(app).setMockLocation(Location("fused").apply { latitude = lat; longitude = lng })
            println("location stand-in at $lat,$lng")
            // The device's gallery holds the image files the user names, read now (paths from where the start runs).
            System.getProperty("photos")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.forEach { path ->
                val bytes = File(path).readBytes()
                val photo = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, File(path).name)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/" + File(path).extension.lowercase().replace("jpg", "jpeg"))
                })!!
                shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(bytes) }
                println("gallery photo $photo: $path")
            }
            if (!launch(first)) throw AssertionError("the app did not start from $first")
            val steps = System.getProperty("input")?.split(';')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
            for (step in steps) {
                val activity = top() ?: break
                println("> $step")
                val shown = screenNo
                act(activity, step.replace("{otp}", lastPhone?.let { harness.server.otpFor(it) } ?: ""))
                follow()
                if (screenNo == shown) top()?.let { show(it) }
            }
            stack.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        }
    }

    private fun top(): Activity? = stack.lastOrNull()?.get()

    private fun viewIntent(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)

    /** The showing dialog of the top activity, if it is not finishing. */
    private fun dialog(): android.app.Dialog? {
        val activity = top()?.takeUnless { it.isFinishing } ?: return null
        return ShadowDialog.getShownDialogs().lastOrNull { d ->
            var context = d.context
            while (context !is Activity && context is ContextWrapper) context = context.baseContext
            d.isShowing && context === activity
        }
    }

    /** Answers the system's permission prompt that [activity] started, as a user tapping Allow. */
    private fun allow(activity: Activity, prompt: Intent) {
        val names = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES").orEmpty()
        println("allow ${names.joinToString()}")
        shadowOf(app).grantPermissions(*names)
        val results = IntArray(names.size) { PackageManager.PERMISSION_GRANTED }
        runCatching {
            shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
        }.onFailure { println("!! permission result to ${activity.javaClass.name} failed: $it") }
    }

    /** Starts the activity that resolves [intent] in this app, then follows what it starts. */
    private fun launch(intent: Intent, requestCode: Int? = null): Boolean {
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (info == null || info.packageName != app.packageName) {
            println("no activity of ${app.packageName} takes $intent (resolved: ${info?.name})")
            return false
        }
        val started = Intent(intent).setClassName(app.packageName, info.name)
        val below = stack.lastOrNull()
        if (below != null && below.get().javaClass.name == info.name && started.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
            println("== ${info.name} (single top) takes $started")
            below.newIntent(started)
            follow()
            return true
        }
        println("== start ${info.name} with $started")
        below?.let { runCatching { it.pause() } }
        val controller = try {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(info.name) as Class<out Activity>
            Robolectric.buildActivity(cls, started).also { stack.add(it); requestCode?.let { code -> requestCodes[it.get()] = code } }.setup()
        } catch (e: Throwable) {
            if (stack.lastOrNull() !== below) stack.removeAt(stack.size - 1)
            below?.let { runCatching { it.resume() } }
            if (e is ClassNotFoundException) {
                println("!! ${info.name} is not in the build")
            } else {
                println("!! ${info.name} failed to start: $e")
                e.printStackTrace(System.out)
            }
            return false
        }
        AppHarness.settle(app)
        show(controller.get())
        follow()
        return true
    }

    /** Opens whatever the screens started; returns to the one below when the top finishes. */
    private fun follow() {
        var hops = 0
        while (hops++ < 20) {
            AppHarness.settle(app)
            // A screen that finished under the one it started is destroyed (its result is handed on when it is uncovered).
            stack.dropLast(1).filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { runCatching { it.stop().destroy() } }
            val next = shadowOf(app).nextStartedActivity
            val current = stack.lastOrNull() ?: return
            if (next != null) {
                val forResult = shadowOf(app).peekNextStartedActivityForResult()?.takeIf { it.intent.filterEquals(next) }
                if (forResult != null) shadowOf(app).nextStartedActivityForResult
                if (next.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
                    allow(current.get(), next)
                    continue
                }
                if (next.component == null && next.`package` == null && app.packageManager.resolveActivity(next, 0)?.activityInfo?.packageName != app.packageName) {
                    println("leaves the app: $next")
                    continue
                }
                // A plain startActivity is recorded with request code -1: no result goes back for it, as on a device.
                launch(next, forResult?.requestCode?.takeIf { it >= 0 })
                return
            }
            if (!current.get().isFinishing) return
            val finished = stack.removeAt(stack.size - 1)
            val resultCode = shadowOf(finished.get()).resultCode
            val resultData = shadowOf(finished.get()).resultIntent
            println("== ${finished.get().javaClass.name} finished (result $resultCode)")
            runCatching { finished.pause().stop().destroy() }
            val below = stack.lastOrNull() ?: return
            if (below.get().isFinishing) continue
            requestCodes[finished.get()]?.let { code ->
                runCatching { shadowOf(below.get()).callOnActivityResult(code, resultCode, resultData) }
                    .onFailure { println("!! result to ${below.get().javaClass.name} failed: $it") }
            }
            runCatching { below.resume() }
            AppHarness.settle(app)
            show(below.get())
        }
    }

    private fun act(activity: Activity, step: String) {
        if (step.equals("back", true)) {
            activity.onBackPressed()
            return
        }
        if (step.startsWith("link:")) {
            launch(viewIntent(step.removePrefix("link:")))
            return
        }
        val root = (dialog()?.window ?: activity.window).decorView
        if (step.startsWith("item:")) {
            // a tap on the list's item at that position (from 0), scrolled into view
            val list = views(root).filterIsInstance<RecyclerView>().firstOrNull { it.isShown }
            val position = step.removePrefix("item:").trim().toInt()
            list?.scrollToPosition(position)
            AppHarness.settle(app, 300)
            val item = list?.findViewHolderForAdapterPosition(position)?.itemView
            if (item == null) println("!! no list item $position on screen") else item.performClick()
            return
        }
        // a view on screen first (a pager's other pages hold the same texts), else one scrolled out of it
        val matches = views(root).filter { v ->
            v.isShown && v.isEnabled && v !is EditText &&
                ((v as? TextView)?.text?.toString()?.equals(step, true) == true || idName(v) == step)
        }
        val target = matches.firstOrNull { it.getGlobalVisibleRect(Rect()) } ?: matches.firstOrNull()
        if (target != null) {
            var clickable: View? = target
            while (clickable != null && !clickable.isClickable) clickable = clickable.parent as? View
            (clickable ?: target).performClick()
            return
        }
        val field = views(root).filterIsInstance<EditText>().filter { it.isShown }
            .let { fields -> fields.firstOrNull { it.isFocused && it.text.isEmpty() } ?: fields.firstOrNull { it.text.isEmpty() } ?: fields.firstOrNull { it.isFocused } ?: fields.firstOrNull() }
        if (field == null) {
            println("!! nothing on screen takes \"$step\"")
            return
        }
        field.requestFocus()
        field.setText(step)
        if (step.length == 10 && step.all { it.isDigit() }) lastPhone = step
    }

    private fun show(activity: Activity) {
        screenNo++
        println("---- screen $screenNo: ${activity.javaClass.name}")
        if (activity is FragmentActivity) {
            fragments(activity.supportFragmentManager.fragments, "  ")
        }
        texts(activity.window.decorView)
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount()
            println("  toast: ${ShadowToast.getTextOfLatestToast()}")
        }
        val name = "%02d-%s".format(screenNo, activity.javaClass.simpleName)
        picture(activity.window.decorView, name)
        dialog()?.let { dialog ->
            println("  dialog ${dialog.javaClass.name}")
            // drawn over grey, as the dimmed screen behind a dialog
            dialog.window?.decorView?.let { texts(it); picture(it, "$name-dialog", Color.DKGRAY) }
        }
    }

    private fun picture(decor: View, name: String, background: Int = Color.WHITE) {
        val png = File(screensDir, "$name.png")
        runCatching { save(decor, png, background) }
            .onSuccess { println("  saved $png") }
            .onFailure { println("  no picture: $it") }
    }

    private fun fragments(list: List<Fragment>, indent: String) {
        for (f in list) {
            println("${indent}fragment ${f.javaClass.name}${if (f.isVisible) "" else " (hidden)"}")
            if (f.isAdded) fragments(f.childFragmentManager.fragments, "$indent  ")
        }
    }

    private fun texts(root: View) {
        views(root).filter { it.isShown && it is TextView }.forEach { v ->
            val tv = v as TextView
            val text = tv.text?.toString()?.trim().orEmpty()
            val shown = if (text.isEmpty() && tv is EditText) tv.hint?.let { "[$it]" } ?: "[ ]" else text
            if (shown.isNotEmpty()) println("  ${if (tv is EditText) "field" else "text"} ${idName(tv) ?: ""}: $shown")
        }
    }

    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID) null else runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun save(decor: View, file: File, background: Int) {
        val metrics = app.resources.displayMetrics
        if (decor.width == 0 || decor.height == 0) {
            decor.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
            )
            decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(background)
        decor.draw(canvas)
        // The window is never drawn here, so a view animation (a list's layout animation, the pay bar's slide-in) was drawn
        // at its first frame: end them and draw the screen again
        val animated = views(decor).filter { it.animation != null }.toList()
        if (animated.isNotEmpty()) {
            animated.forEach { it.clearAnimation() }
            canvas.drawColor(background)
            decor.draw(canvas)
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
