
/*
 * Builds one shared Gson setup and helpers that turn objects into JSON and JSON text into one
 * entity or a list. GsonUtil only forwards to the top-level members for Java callers. The list
 * parsers first parse the text into a tree. A lone object or primitive is wrapped in a one-element
 * list, and an array is read element by element. Blank, null or malformed input yields an empty
 * list.
 */
package com.tordatia.baselibrary.ktx

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

//json转换相关的扩展函数
object GsonUtil {
    @JvmField
    val gson: Gson = com.tordatia.baselibrary.ktx.gson

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun getToJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <R> jsonConvertList(json: String, clas: Class<R>): List<R?> = json.jsonConvertList(clas)
}

/**
 * Built once, on first access, under a lock. It writes nulls, accepts lenient JSON, leaves HTML
 * characters unescaped and formats dates as year-month-day hour:minute:second.
 */
val gson: Gson by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    GsonBuilder().apply {
        setDateFormat("yyyy-MM-dd HH:mm:ss")
        serializeNulls()
        setLenient()
        disableHtmlEscaping()
    }.create()
}

inline val Any.toJson: String
    get() = gson.toJson(this)

inline fun <reified R> String.toList(): List<R> {
    return try {
        if (isBlank() || isEmpty()) {
            emptyList()
        } else {
            val jsonParser = com.google.gson.JsonParser.parseString(this)
            // For "{\"a\":1}" the result is a one-element list. For "[1,2]" the else branch reads
            // an Array<R>.
            when (jsonParser) {
                is JsonNull -> emptyList()
                is JsonObject -> listOf(gson.fromJson<R>(jsonParser, R::class.java))
                is JsonPrimitive -> listOf(gson.fromJson<R>(jsonParser, R::class.java))
                else -> gson.fromJson<Array<R>>(jsonParser, Array<R>::class.java).toList()
            }
        }
    } catch (e: Exception) {
        // Any exception gives an empty list, so callers cannot tell bad input from an empty array.
        emptyList()
    }
}

fun <R> String.jsonConvertList(clas: Class<R>): List<R?> {
    return try {
        if (isBlank() || isEmpty()) {
            emptyList()
        } else {
            val jsonParser = com.google.gson.JsonParser.parseString(this)
            when (jsonParser) {
                is JsonNull -> emptyList()
                is JsonObject -> listOf(gson.fromJson(jsonParser, clas))
                is JsonPrimitive -> listOf(gson.fromJson(jsonParser, clas))
                else -> {
                    // Each element is converted on its own, so a JSON null element becomes a null
                    // entry.
                    ArrayList<R?>().apply {
                        jsonParser.asJsonArray.forEach {
                            add(gson.fromJson(it, clas))
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        emptyList()
    }
}

inline fun <reified ReturnType> String.toEntity(): ReturnType? {
    return try {
        if (isEmpty() || isBlank()) {
            null
        } else {
            gson.fromJson<ReturnType>(this, ReturnType::class.java)
        }
    } catch (e: Exception) {
        // Mapping failures return null, the same as blank input.
        null
    }
}
