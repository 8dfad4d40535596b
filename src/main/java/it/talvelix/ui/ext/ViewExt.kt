/*
 * Helpers that restyle a view's gradient background, save and restore child states through one
 * shared SparseArray, find a matching ancestor and show an anchored popup menu.
 */
package it.talvelix.ui.ext

import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.annotation.ColorRes
import androidx.annotation.MenuRes
import androidx.core.content.ContextCompat
import it.talvelix.ui.view.tutorials.TutorialAction

fun View.updateGradientBackground(
    strokeData: TutorialAction.StrokeData? = null,
    @ColorRes bgColor: Int? = null,
) {
    // mutate() keeps other views that share this drawable unchanged; a missing or non-gradient
    // background makes this a no-op.
    when (val r = background?.mutate()) {
        is GradientDrawable -> r
        else -> null
    }?.apply {
        // The stroke width is a dimension resource read in pixels and truncated to Int.
        strokeData?.let { setStroke(context.resources.getDimension(it.width).toInt(),
            ContextCompat.getColor(context, it.color)) }
        bgColor?.let { setColor(ContextCompat.getColor(context, it)) }
    }
}

val ViewGroup.children: List<View>
    get() = (0 until childCount).map { getChildAt(it) }


fun ViewGroup.saveChildViewStates(): SparseArray<Parcelable> {
    val childViewStates = SparseArray<Parcelable>()

    // States are keyed by view id, so children without ids are skipped and duplicate ids overwrite
    // each other.
    children.forEach { child ->
        child.saveHierarchyState(childViewStates)
    }

    return childViewStates
}

fun ViewGroup.restoreChildViewStates(childViewStates: SparseArray<Parcelable>) {
    children.forEach { child ->
        child.restoreHierarchyState(childViewStates)
    }

}

fun View.firstContainer(check: (ViewGroup) -> Boolean): ViewGroup? {
    // Checks the direct parent first, then recurses upward; returns null once the parent is
    // missing or is not a ViewGroup.
    val itemParent = parent as? ViewGroup ?: return null

    return if (check(itemParent)) {
        itemParent
    } else {
        itemParent.firstContainer(check)
    }
}

fun View.showAnchoredMenu(@MenuRes menu: Int,
                          transform: (PopupMenu) -> Unit,
                          callback: (MenuItem) -> Unit
) {
    PopupMenu(context, this).apply {
        inflate(menu)
        transform(this)
        setOnMenuItemClickListener {
            callback(it)
            true
        }
    }.show()
}
