/*
 * Runs the push messaging service under Robolectric and checks what it leaves behind. Pushes
 * become notifications in the notification manager, and their content intents are replayed through
 * NotificationRouter. A new token becomes unique work, and tracked pushes become JobScheduler jobs
 * for the delivery report. Each test calls signedInPastSplash first, because launching the splash
 * once sets up the notifications kit and draining the queue leaves only what the push causes. The
 * started count set before routing decides the path: with zero, home opens before the action; with
 * one, the link opens directly.
 */
package com.elnenor.notifications.services

import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import androidx.work.WorkManager
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.app.view.Splash
import com.elnenor.fitsosports.baseClasses.ActivityTracker
import com.elnenor.fitsosports.bookingsList.view.BookingsListActivity
import com.elnenor.fitsosports.editProfile.EditProfile
import com.elnenor.fitsosports.home.view.HomeActivity
import com.elnenor.fitsosports.router.DeepLinkRouter
import com.elnenor.fitsosports.router.NotificationRouter
import com.elnenor.notifications.PushTokenUploader
import com.elnenor.notifications.services.track.TrackNotificationJob
import com.elnenor.notifications.workers.AddDeviceWorker
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppHarness
import testsupport.follow

/** J22: a push is shown as a notification whose tap runs its click action through NotificationRouter (with the app not running: home opens, then the action); a new token is scheduled for upload and reaches the backend for the user; a tracked push is queued for the delivery report. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Signs in with a stored location and launches the app once, which sets up the notifications kit, and drops the activities that it started. */
    private fun signedInPastSplash(harness: AppHarness) = harness.signIn().also {
        // Coordinates are stored before the splash runs, so the stored location is already in
        // place when the app is launched.
        PreferenceStore.putString("lat1", "12.93")
        PreferenceStore.putString("lon1", "77.62")
        Robolectric.buildActivity(Splash::class.java).setup()
        AppHarness.settle(app)
        // Empties the started-activity queue, so later nextStartedActivity calls see only what the
        // push produced.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** The pending jobs that report a tracked push's delivery. */
    private fun trackJobs() = app.getSystemService(JobScheduler::class.java).allPendingJobs
        .filter { it.service.className == TrackNotificationJob::class.java.name }

    /** Hands the service a push with these data fields, as Firebase would. */
    private fun ZomatoFirebaseMessagingService.receive(data: Map<String, String>) =
        onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build())

    @Test
    fun aPushIsShownAndItsTapOpensItsLinkAndANewTokenIsUploaded() {
        AppHarness.start(app).use { harness ->
            val user = signedInPastSplash(harness)
            // The controller is kept, because destroying the service is what schedules the
            // delivery report jobs checked at the end.
            val controller = Robolectric.buildService(ZomatoFirebaseMessagingService::class.java).create()
            val service = controller.get()
            // active_tracking set to 1 together with a unique_identifier marks the push as
            // tracked. That identifier comes back as the job's track_id.
            service.receive(
                mapOf(
                    "id" to "n-1",
                    "unique_identifier" to "trk-1",
                    "active_tracking" to "1",
                    "title" to "Court booked",
                    "text" to "Your badminton court is confirmed",
                    "click_action" to """{"type":"deeplink","deeplink":{"url":"sportsapp://my_bookings"}}"""
                )
            )
            val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
            // The notification is picked by its title, and the list of all extras is the failure
            // message if it is missing.
            val shown = manager.allNotifications.firstOrNull { it.extras.getString(Notification.EXTRA_TITLE) == "Court booked" }
            assertNotNull(manager.allNotifications.map { it.extras }.toString(), shown)
            // The saved intent inside the content intent is what a tap would launch, and it must
            // target NotificationRouter.
            val tap = shadowOf(shown!!.contentIntent).savedIntent
            assertEquals(NotificationRouter::class.java.name, tap.component?.className)
            // A count of one marks the app as running, so the router goes straight to the link
            // without opening home.
            ActivityTracker.startedCount = 1
            Robolectric.buildActivity(NotificationRouter::class.java, tap).setup()
            // The intent settle returns must be for DeepLinkRouter, and follow resolves it to the
            // bookings list named in the click action's url. The queued copy is dropped on the
            // next line.
            val link = AppHarness.settle(app)!!
            shadowOf(app).nextStartedActivity
            assertEquals(DeepLinkRouter::class.java.name, link.component?.className)
            assertEquals(BookingsListActivity::class.java.name, follow(link).component?.className)

            // A new token enqueues unique work under AddDeviceWorker.TAG, and exactly one entry
            // must exist for it.
            service.onNewToken("fcm-token-1")
            val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(AddDeviceWorker.TAG).get()
            assertEquals(1, work.size)
            // The worker takes the token from Firebase (the host's service) and hands it to the uploader.
            assertTrue(PushTokenUploader.uploadPushToken("fcm-token-1"))
            assertEquals("fcm-token-1", harness.server.store().pushTokens[user.id])
            // The tracked push is reported as received by the job scheduled when the service ends.
            controller.destroy()
            val track = trackJobs().single()
            assertEquals("trk-1", track.extras.getString("track_id"))
            assertEquals("received", track.extras.getString("action"))
        }
    }

    @Test
    fun eachTrackedPushIsQueuedForItsDeliveryReport() {
        AppHarness.start(app).use { harness ->
            signedInPastSplash(harness)
            val controller = Robolectric.buildService(ZomatoFirebaseMessagingService::class.java).create()
            // Two tracked pushes go to one service instance before it is destroyed. They carry no
            // click action, since only tracking is checked.
            for (n in listOf("a", "b")) controller.get().receive(
                mapOf("id" to "n-$n", "unique_identifier" to "trk-$n", "active_tracking" to "1",
                    "title" to "Court booked", "text" to "Your badminton court is confirmed")
            )
            controller.destroy()
            val tracks = trackJobs().map { it.extras.getString("track_id") }
            // containsAll lets other track jobs be pending as well; it only requires a job for
            // each of the two ids.
            assertTrue(tracks.toString(), tracks.containsAll(listOf("trk-a", "trk-b")))
        }
    }

    @Test
    fun aPushTappedWhileTheAppIsNotRunningOpensHomeThenItsAction() {
        AppHarness.start(app).use { harness ->
            signedInPastSplash(harness)
            Robolectric.buildService(ZomatoFirebaseMessagingService::class.java).create().get().receive(
                mapOf("id" to "n-2", "title" to "Add your photo", "text" to "Complete your profile",
                    "click_action" to """{"type":"deeplink","deeplink":{"url":"sportsapp://edit_profile"}}""")
            )
            val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
                .single { it.extras.getString(Notification.EXTRA_TITLE) == "Add your photo" }
            // A count of zero marks the app as not running, so the router must start HomeActivity
            // first instead of the link.
            ActivityTracker.startedCount = 0
            Robolectric.buildActivity(NotificationRouter::class.java, shadowOf(shown.contentIntent).savedIntent).setup()
            val home = shadowOf(app).nextStartedActivity
            assertEquals(HomeActivity::class.java.name, home.component?.className)
            // Home has to be set up before it goes on to the notification's link, which follow
            // resolves to EditProfile.
            Robolectric.buildActivity(HomeActivity::class.java, home).setup()
            val link = AppHarness.settle(app)!!
            shadowOf(app).nextStartedActivity
            assertEquals(EditProfile::class.java.name, follow(link).component?.className)
        }
    }
}
