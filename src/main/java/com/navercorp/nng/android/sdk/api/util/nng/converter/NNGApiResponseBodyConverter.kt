/*
 * Turns NNG API JSON into Retrofit result types by unwrapping the response envelope. A JSON object
 * must carry a content member, and only that member is decoded, unless a paging member is also
 * present and the target type is Pageable, in which case the whole object is decoded. Non-object
 * JSON such as an array is decoded directly into the target type. Every failure is logged and
 * rethrown to the caller.
 */
package com.navercorp.nng.android.sdk.api.util.nng.converter

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.navercorp.nng.android.sdk.api.entity.paging.Pageable
import app.logging.LoggerFactory
import okhttp3.ResponseBody
import retrofit2.Converter
import java.lang.reflect.Type

class NNGApiResponseBodyConverter<T>(private val gson: Gson, private val type: Type) :
    Converter<ResponseBody, T> {
    private val logger = LoggerFactory.create("NNGApiResponseBodyConverter")
    private val RESPONSE_NNG_CONTENT_ELEMENT = "content"
    private val RESPONSE_NNG_PAGING_ELEMENT = "paging"

    /**
     * The body is closed in finally, whether parsing succeeds or throws.
     */
    override fun convert(value: ResponseBody): T {
        try {
            val element = JsonParser().parse(value.charStream())
            return if (element.isJsonObject) {
                convert(gson, element, type)
            } else {
                gson.fromJson(element, type)
            }
        } catch (e: Exception) {
            logger.error("JSONConverter::Type:${type}response:${value}", e)
            throw e
        } finally {
            value.close()

        }
    }

    /**
     * Example: {"content":[1,2],"paging":{}} decoded to List<Int> gives [1,2], because List is not
     * Pageable; an object without content throws here.
     */
    fun <T> convert(gson: Gson, element: JsonElement, type: Type): T {
        try {
            val result = element.asJsonObject
            if (result.has(RESPONSE_NNG_CONTENT_ELEMENT)) {
                if (result.has(RESPONSE_NNG_PAGING_ELEMENT)) {
                    if (Pageable::class.java.isAssignableFrom(TypeToken.get(type).rawType)) {
                        return gson.fromJson(result, type)
                    }
                }
                return gson.fromJson(result.get(RESPONSE_NNG_CONTENT_ELEMENT), type)
            } else {
                throw Exception()
            }
        } catch (e: Exception) {
            logger.error("JSONConverter::Type:${type}response:${element}", e)
            throw e
        }
    }

    /**
     * Same rules as the ResponseBody version, applied to a string already in memory.
     */
    fun convert(value: String): T {
        try {
            val element = JsonParser().parse(value)
            return if (element.isJsonObject) {
                convert(gson, element, type)
            } else {
                gson.fromJson(element, type)
            }
        } catch (e: Exception) {
            logger.error("JSONConverter::Type:${type}response:${value}", e)
            throw e
        } finally {
        }
    }
}
