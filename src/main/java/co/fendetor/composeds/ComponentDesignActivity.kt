package co.fendetor.composeds

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import co.fendetor.composeds.navigation.NavigationUrbiDs
import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.defaultUrbiPalette
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl
import co.fendetor.composenavigation.NavigationUrbiManagerImpl
import javax.inject.Inject

class ComponentDesignActivity : AppCompatActivity() {

    @Inject
    lateinit var navigationUrbiManagerImpl: NavigationUrbiManagerImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The setContent lambda reads navigationUrbiManagerImpl, a lateinit field, so it must be
        // injected before this point, or the first composition throws
        // UninitializedPropertyAccessException.
        setContent {
            // Every screen reached through AppNavigation draws with colours built from
            // defaultUrbiPalette.
            ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
                NavigationUrbiDs.AppNavigation(navigationUrbiManagerImpl)
            }
        }
    }

}
