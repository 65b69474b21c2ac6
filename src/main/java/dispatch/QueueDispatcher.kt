package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import va.b_2

abstract class QueueDispatcher : CoroutineDispatcher() {
    /**
     * Task queue, a ring buffer whose size is a power of two.
     */
    @JvmField
    var taskQueue: b_2? = null

    /**
     * Shuts down this dispatcher.
     * Called by [decrementUseCount] once [useCount] has dropped to zero
     * after [changeUseCount] was called with `false`.
     */
    open fun shutdown() = Unit

    /**
     * Takes the next task from [taskQueue] and runs it.
     * Returns `false` when there is no task.
     */
    fun processQueue(): Boolean {
        val tq = taskQueue ?: return false
        // Take the head element out of the ring buffer
        var next: Any? = null
        val head = tq.b
        // Head equal to tail means empty. enqueueTask grows the buffer before a full buffer could
        // look the same.
        if (head != tq.c) {
            val elements = tq.d
            next = elements[head]
            // Clearing the slot drops the buffer's reference to the taken task.
            elements[head] = null
            // The mask wraps the index because the size is a power of two: size 16 and head 15
            // give 0.
            tq.b = (head + 1) and (elements.size - 1)
        }
        val task = next as DispatchTask<*>? ?: return false

        // Run the task
        task.run()
        return true
    }

    /**
     * Returns 0 after a task ran, and Long.MAX_VALUE when the queue was empty.
     */
    open fun nextTasksDelay(): Long = if (processQueue()) 0 else Long.MAX_VALUE

    /**
     * Appends [task] to the tail of [taskQueue], creating the queue on first use.
     */
    fun enqueueTask(task: DispatchTask<*>) {
        val tq = taskQueue ?: b_2().also { taskQueue = it }
        val elements = tq.d
        val tail = tq.c
        elements[tail] = task
        tq.c = (elements.size - 1) and (tail + 1)
        if (tq.c == tq.b) {
            // Buffer is full: double it and move the head to index 0
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            // Unwraps in order, head..end first and then 0..head-1. Size 4 with head 2 puts old
            // slots [2,3,0,1] at 0..3 and the tail at 4.
            elements.copyInto(grown, startIndex = tq.b)
            val current = tq.d
            current.copyInto(grown, current.size - tq.b, 0, tq.b)
            tq.d = grown
            tq.b = 0
            tq.c = size
        }
    }

    // A `true` use adds 2^32, a `false` use adds 1.
    @JvmField
    var useCount = NO_FLAGS.toLong()
    @JvmField
    var shutdownRequested = false

    /**
     * Adds the delta for [increment] to [useCount].
     * A call with `false` marks a shutdown as requested.
     */
    fun changeUseCount(increment: Boolean) {
        useCount += useCountDelta(increment)

        if (!increment) {
            shutdownRequested = true
        }
    }

    /**
     * Checks whether at least one `true` use is counted in [useCount].
     */
    fun isUseCountAboveThreshold(): Boolean {
        return useCount >= useCountDelta(true)
    }

    /**
     * Subtracts the delta for [increment] from [useCount] and calls
     * [shutdown] when the count is no longer positive and a shutdown was requested.
     */
    fun decrementUseCount(increment: Boolean) {
        useCount -= useCountDelta(increment)

        if (useCount > 0) return
        if (shutdownRequested) shutdown()
    }

    /**
     * True uses count in the high 32 bits (1 shl 32 = 4294967296), false uses in the low bits.
     */
    fun useCountDelta(increment: Boolean) = if (increment) 1L shl 32 else 1L


    companion object {
        const val NO_FLAGS = 0
    }
}
