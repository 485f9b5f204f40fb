package testsupport

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elnenor.fitsosports.router.DeepLinkRouter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs DeepLinkRouter on [router] (a tapped link's VIEW intent, or the router intent a tap started); the intent of the screen it started. */
fun follow(router: Intent): Intent {
    val app: Application = RuntimeEnvironment.getApplication()
    Robolectric.buildActivity(DeepLinkRouter::class.java, router).setup()
    AppHarness.settle(app, 1000)
    return shadowOf(app).nextStartedActivity ?: error("nothing started for $router")
}

/** Enters [link] as a tapped link does. */
fun route(link: String): Intent = follow(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

/** Starts the screen [intent] names and lets it load. */
fun <T : Activity> open(intent: Intent, millis: Long = 3000): T {
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(intent.component!!.className) as Class<T>
    val activity = Robolectric.buildActivity(cls, intent).setup().get()
    AppHarness.settle(RuntimeEnvironment.getApplication(), millis)
    return activity
}

/** The windows on screen: the activity's and every dialog fragment's. */
fun roots(activity: Activity): List<View> {
    val roots = mutableListOf(activity.window.decorView)
    fun dialogs(list: List<Fragment>) {
        for (f in list) {
            (f as? DialogFragment)?.dialog?.window?.decorView?.let { roots.add(it) }
            if (f.isAdded) dialogs(f.childFragmentManager.fragments)
        }
    }
    if (activity is FragmentActivity) dialogs(activity.supportFragmentManager.fragments)
    return roots
}

/** Shown texts of the activity's window and of every dialog window it shows. */
fun texts(activity: Activity): List<String> = roots(activity).flatMap { texts(it) }
