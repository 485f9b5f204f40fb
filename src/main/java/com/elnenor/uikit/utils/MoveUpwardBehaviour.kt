package com.elnenor.uikit.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar

class MoveUpwardBehaviour(context: Context?, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs) {
    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Here you define which view you want to depend on
        return dependency is Snackbar.SnackbarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Get how far the snackbar currently reaches above its resting position
        val distance = dependency.translationY
        val height = dependency.height
        // A 120px snackbar at rest (translationY 0) gives -120 and lifts the child fully; halfway
        // in (60) gives -60. Clamped at 0 so the child never moves below its own position.
        val toTranslate = distance - height

        // Translate your view by this distance
        child.translationY = Math.min(0f, toTranslate)

        // True tells CoordinatorLayout the child's position changed.
        return true
    }

    override fun onDependentViewRemoved(parent: CoordinatorLayout, child: View, dependency: View) {
        // We return the view to its original position once the dependent view is removed
        ViewCompat.animate(child).translationY(0f).start()
    }
}
