/*
 * Wraps a Compose Scaffold screen around a StateFlow of view state and a separate flow of one-off
 * effects. It also adds a lifecycle-event hook and shared empty or default slot lambdas.
 * BaseUrbiView collects the state and hands the same current value to the top bar, floating action
 * button and content. Content can optionally crossfade between states, and effects are collected
 * in one launched coroutine.
 */
package co.fendetor.common_state.view

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import co.fendetor.composeds.theme.DSTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun <T, K> BaseUrbiView(
    modifier: Modifier = Modifier,
    viewStateFlow: StateFlow<T>,
    scaffoldState: ScaffoldState,
    topBar: @Composable (T) -> Unit = {},
    backgroundColor: Color = DSTheme.colors.ulisse,
    withAnimation: Boolean = false,
    floatingActionButton: @Composable ((T) -> Unit) = {},
    floatingActionButtonPosition: FabPosition = FabPosition.Center,
    effectFlow: Flow<K>?,
    onEffect: (suspend CoroutineScope.(K) -> Unit)? = null,
    content: @Composable (T) -> Unit
) {
    // Each emission of viewStateFlow recomposes this function, so every slot below sees the newest
    // state.
    val viewState by viewStateFlow.collectAsState()

    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = { topBar(viewState) },
        floatingActionButton = { floatingActionButton(viewState) },
        floatingActionButtonPosition = floatingActionButtonPosition,
        backgroundColor = backgroundColor,
        content = { innerPadding ->
            if (withAnimation) {
                // Crossfade calls content with each state it animates between, so content can run
                // for the old and new values at once.
                Crossfade(
                    targetState = viewState,
                    content = content,
                    modifier = Modifier.padding(innerPadding)
                )
            } else content(viewState)
        }
    )

    // The constant key launches collection once on entering composition and does not restart it if
    // effectFlow or onEffect change. A null effectFlow collects nothing, and a null onEffect
    // collects effects but drops them.
    LaunchedEffect(key1 = "side-effects_key", block = {
        effectFlow?.onEach { onEffect?.invoke(this,it) }?.collect()
    })
}

@Composable
fun LifecycleObserver(eventToCheck: Lifecycle.Event, onResume: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keying on the owner disposes the old observer and registers a new one when the owner
    // changes.
    DisposableEffect(lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        // The callback fires for whichever event eventToCheck names, not only resume.
        val observer = LifecycleEventObserver { _, event ->
            if (event == eventToCheck) onResume()
        }
        lifecycle.addObserver(observer)

        // Removing the observer when the composable is disposed stops callbacks after it leaves
        // composition.
        onDispose { lifecycle.removeObserver(observer) }
    }
}

val emptyDrawer: @Composable ColumnScope.() -> Unit = {}
val emptyFloatingActionButton: @Composable ColumnScope.() -> Unit = {}

/**
 * Snackbar host that shows each snackbar with the theme's secondary background colour.
 */
val default_snackbar_host: @Composable (snackbarHostState: SnackbarHostState) -> Unit =
    {
        SnackbarHost(hostState = it, snackbar = { data ->
            Snackbar(
                snackbarData = data,
                backgroundColor = DSTheme.colors.secondary
            )
        })
    }
