package testsupport

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

class ScratchOne : androidx.fragment.app.FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        super.onCreate(savedInstanceState)
        val field = EditText(this).apply { hint = "Phone" }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@ScratchOne).apply { text = "Hello screen one" })
            addView(field)
            addView(Button(this@ScratchOne).apply { text = "Next"; setOnClickListener { startActivity(Intent(this@ScratchOne, ScratchTwo::class.java).putExtra("p", field.text.toString())) } })
        })
    }
}

class ScratchTwo : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "Two got " + intent.getStringExtra("p") })
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScratchShotTest {
    @Test
    fun shot() {
        val app = RuntimeEnvironment.getApplication()
        for (c in listOf(ScratchOne::class.java, ScratchTwo::class.java))
            shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply { name = c.name; packageName = app.packageName })
        for (l in listOf("sportsapp://my_bookings", "garrania://login", "https://www.sportsapp.example/otp_login", "https://sportsapp.example/a"))
            println("RESOLVE $l -> " + app.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(l)).addCategory(Intent.CATEGORY_BROWSABLE), 0)?.activityInfo?.name)
        val start = StartApp()
        val launch = StartApp::class.java.getDeclaredMethod("launch", Intent::class.java).apply { isAccessible = true }
        val act = StartApp::class.java.getDeclaredMethod("act", Activity::class.java, String::class.java).apply { isAccessible = true }
        val follow = StartApp::class.java.getDeclaredMethod("follow").apply { isAccessible = true }
        val top = StartApp::class.java.getDeclaredMethod("top").apply { isAccessible = true }
        launch.invoke(start, Intent().setClassName(app.packageName, ScratchOne::class.java.name))
        act.invoke(start, top.invoke(start), "9876543210")
        act.invoke(start, top.invoke(start), "Next")
        follow.invoke(start)
    }
}
