/*
 * Sets up the demo app: the activity injects a navigation manager by hand in onCreate, then shows
 * themed Compose content that gives that manager to NavigationUrbiDs.AppNavigation. AppHomeUrbiDs
 * builds a home screen inside a Scaffold with a brand top bar, and AppHomeBodyContent fills its
 * body with clickable rows. The same manager instance drives both the top bar's back action and
 * the navigation rows.
 */
package co.fendetor.composeds

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import co.fendetor.composeds.components.ListItemDS
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import co.fendetor.composeds.navigation.NavigationUrbiDs
import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.defaultUrbiPalette
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl
import co.fendetor.composenavigation.NavigationUrbiManagerImpl
import co.fendetor.composenavigation.module.NavigationUrbiModule
import javax.inject.Inject
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import co.fendetor.composeds.components.TopBar
import co.fendetor.composenavigation.NavigationUrbiDirectory
import co.fendetor.composenavigation.NavigationUrbiManager

class ComponentDesignActivity : AppCompatActivity() {

    /**
     * Lateinit, so it is unset until onCreate assigns it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigationUrbiManagerImpl: NavigationUrbiManagerImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the field with the instance from NavigationUrbiModule, which has to happen before
        // the content below reads it.
        ComponentDesignActivity_MembersInjector.injectNavigationUrbiManagerImpl(this, NavigationUrbiModule.providesNavigationManager())
        setContent {
            // AppHomeUrbiDs applies this same palette-based theme.
            ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
                NavigationUrbiDs.AppNavigation(navigationUrbiManagerImpl)
            }
        }
    }

}

@Composable
fun AppHomeUrbiDs(navigationUrbiManager: NavigationUrbiManager) {
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
        val state = rememberScaffoldState()
        // Read during composition so the third row's click handler has a Context.
        val context = LocalContext.current

        // The top bar's left action pops the back stack through the manager, although useIconLeft
        // is false.
        Scaffold(
            scaffoldState = state,
            topBar = {
                TopBar.UrbiTopBarBrand(title = "DS Compose ",
                    useIconLeft = false,
                    onLeftAction = { navigationUrbiManager.navigate(NavigationUrbiDirectory.PopBack) })
            },
            content = {
                AppHomeBodyContent(context = context, navManager = navigationUrbiManager)
            }
        )

    }
}

/**
 * Body of the entry screen: one row per catalogue section, each opening its screen.
 */
@Composable
fun AppHomeBodyContent(context: Context, navManager: NavigationUrbiManager) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Each onClick is the value returned by a helper call made during composition, not a call
        // made on each tap.
        ListItemDS.BaseListItemDS(
            modifier = Modifier.clickable(onClick = NavigateToControlsScreen(navManager)),
            startContent = { controlsTitle() },
            endContent = { controlsDisclosureIcon() }
        )
        ListItemDS.BaseListItemDS(
            modifier = Modifier.clickable(onClick = NavigateToLayoutScreen(navManager)),
            startContent = { layoutTitle() },
            endContent = { disclosureIcon() }
        )
        // Unlike the two rows above, this one fills the single content slot instead of the start
        // and end slots.
        ListItemDS.BaseListItemDS(
            modifier = Modifier.clickable(onClick = ShowClickToast(context)),
            content = { testBodyLabel() }
        )
    }
}
