/*
 * Checks two helpers. MiscHelpers.equals treats parameterized types as equal only when their
 * arguments match. StackRunnable with id 6 hands a Provider to an OptionalProvider, so that a
 * handler set earlier receives it.
 */
package app.util

import app.ui2.StackRunnable
import com.google.firebase.components.OptionalProvider
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Library code merged into the project's files: type equality and a provider given later. */
class MergedLibraryCodeTest {
    @Test
    fun parameterizedTypesCompareByTheirArguments() {
        val strings = Types.newParameterizedType(List::class.java, String::class.java)
        assertFalse(MiscHelpers.equals(strings, Types.newParameterizedType(List::class.java, Integer::class.java)))
        // A List<String> built by Moshi equals the reflected generic type of the names field,
        // though the two come from different implementations.
        assertTrue(MiscHelpers.equals(strings, javaClass.getDeclaredField("names").genericType))
    }

    @Suppress("unused")
    private val names: List<String> = emptyList()

    @Test
    fun aHandlerWaitingOnAnOptionalProviderGetsTheProvidedOne() {
        val provider = OptionalProvider<Any?>()
        val heard = ArrayList<Any?>()
        provider.handler = Deferred.DeferredHandler { heard.add(it.get()) }
        // The handler, set before any provider arrives, hears "ready" once when the runnable runs.
        StackRunnable(6, provider, Provider<Any?> { "ready" }).run()
        assertEquals(listOf("ready"), heard)
    }
}
