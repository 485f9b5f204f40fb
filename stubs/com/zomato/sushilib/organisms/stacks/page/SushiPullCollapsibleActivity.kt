// Stands in for the sushilib SushiPullCollapsibleActivity: the app-compat activity that the app's screens build on.
package com.zomato.sushilib.organisms.stacks.page

import androidx.appcompat.app.AppCompatActivity

open class SushiPullCollapsibleActivity : AppCompatActivity()
