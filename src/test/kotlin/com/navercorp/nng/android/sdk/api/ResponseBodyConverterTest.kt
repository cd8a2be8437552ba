/*
 * Checks how NNGApiResponseBodyConverter unwraps the server's envelope. A plain target type gets
 * only the content field, while a type that implements Pageable is read from the whole envelope so
 * its paging survives. A bare JSON array is parsed as it stands, and an object without content is
 * expected to throw.
 */
package com.navercorp.nng.android.sdk.api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.navercorp.nng.android.sdk.api.entity.paging.Pageable
import com.navercorp.nng.android.sdk.api.util.nng.converter.NNGApiResponseBodyConverter
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResponseBodyConverterTest {
    class Item(val name: String)
    /**
     * Implementing Pageable is what makes the converter keep the envelope, so the fields mirror
     * its content and paging keys.
     */
    class Listing(val content: List<Item>, val paging: Map<String, Any>) : Pageable

    private fun <T> convert(type: java.lang.reflect.Type, json: String): T =
        NNGApiResponseBodyConverter<T>(Gson(), type).convert(json.toResponseBody())

    @Test
    fun unwrapsContentAndKeepsTheEnvelopeForPageableTypes() {
        val item: Item = convert(Item::class.java, """{"content":{"name":"a"},"paging":{"next":"2"}}""")
        assertEquals("a", item.name)

        val listing: Listing = convert(Listing::class.java, """{"content":[{"name":"b"}],"paging":{"next":"2"}}""")
        assertEquals("b", listing.content[0].name)
        assertEquals("2", listing.paging["next"])

        // A body that is a bare array has no envelope to unwrap, so the list type is parsed
        // directly.
        val bare: List<Item> = convert(object : TypeToken<List<Item>>() {}.type, """[{"name":"c"}]""")
        assertEquals("c", bare[0].name)
    }

    @Test
    fun anObjectWithoutContentFails() {
        assertThrows(Exception::class.java) { convert<Item>(Item::class.java, """{"name":"a"}""") }
    }
}
