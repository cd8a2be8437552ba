package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.foldCopies
import kotlinx.coroutines.internal.threadContextElements

/**
 * Base class for channel flows that collect an upstream [flow].
 */
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * Picks the cheapest way to collect: straight through, in a new context on the same
     * dispatcher, or through a channel.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        // Fast paths are only possible when no channel is required
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            // Copyable elements of the operator context are merged in as copies
            val newContext = if (!context.fold(false) { result, element -> result || element is CopyableThreadContextElement<*> })
                collectContext + context
            else
                foldCopies(collectContext, context, false)
            // Nothing changes in the context, so the upstream can be collected directly with no
            // channel and no context switch.
            if (newContext == collectContext) {
                @Suppress("UNCHECKED_CAST")
                (this as ChannelFlowOperatorImpl<T>).flow.collect(collector)
                return
            }

            // Same interceptor means no dispatch is needed. A SendingCollector is passed on as is;
            // other collectors are wrapped with collectContext so their emissions run in that
            // context.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // Same dispatcher: collect in the new context without dispatching
                val collectorWrapper = if (collector !is SendingCollector) UndispatchedContextCollector(collector, collectContext) else collector
                @Suppress("UNCHECKED_CAST")
                return withContextUndispatched(newContext, collectorWrapper, threadContextElements(newContext), block = { (this as ChannelFlowOperatorImpl<T>).flow.collect(it) })
            }
        }
        // Slow path: collect through a channel in a new scope
        super.collect(collector)
    }

    override fun toString(): String = "$flow -> ${super.toString()}"
}
