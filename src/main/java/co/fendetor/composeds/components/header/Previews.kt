package co.fendetor.composeds.components.header

import androidx.compose.ui.tooling.preview.Preview

/** Preview annotations of the header components. */
object Previews {
    /** Design-time preview of one component on a light background. */
    @Preview(name = "Component", showBackground = true)
    annotation class ComponentPreview
}
