// Stand-in for RxLife-Coroutine's rxLifeScope (not served): coroutines on the ViewModel's scope, on the main thread,
// with the error, start and finally callbacks the app passes.
package androidx.lifecycle

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

val ViewModel.rxLifeScope: RxLifeScope
    get() = RxLifeScope(viewModelScope)

class RxLifeScope(private val scope: CoroutineScope) {

    /** The block alone, as `launch { }` passes it; an error ends it quietly. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launch(block, null)

    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        onStart: (() -> Unit)? = null,
        onFinally: (() -> Unit)? = null
    ): Job = scope.launch(Dispatchers.Main) {
        try {
            onStart?.invoke()
            coroutineScope(block)
        } catch (e: Throwable) {
            if (e !is CancellationException) onError?.invoke(e)
        } finally {
            onFinally?.invoke()
        }
    }
}
