/*
 * Tests DateUtils and parsing. DateUtilsTest runs under Robolectric because the output language is
 * read from the app's saved preferences. ParsingTest checks plain JVM round trips through Room's
 * Converters, and how Gson fills ResultResponse<User> from full, refused and empty JSON.
 */
package com.lanravan.bus.driver

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanravan.bus.driver.api.ResultResponse
import com.lanravan.bus.driver.data.User
import com.lanravan.bus.driver.data.repo.Converters
import com.lanravan.bus.driver.utils.DateUtils
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** DateUtils reformats in the saved language and gives "" when the input does not parse. */
@RunWith(RobolectricTestRunner::class)
class DateUtilsTest {

    @Test
    fun formatsInSavedLanguage() {
        assertEquals("02:05 PM", DateUtils.getFromatedTime("14:05:00", "HH:mm:ss", "hh:mm a"))
        // The first assertion ran in the language saved before this point. After "ar" is saved,
        // month names come out in Arabic.
        App.application.shared.savePref(Constants.K_LANG, "ar")
        assertEquals("مارس", DateUtils.getFromatedTime("2020-03-05", "yyyy-MM-dd", "MMMM"))
    }

    @Test
    fun unparsableTimeGivesEmptyText() {
        assertEquals("", DateUtils.getFromatedTime("soon", "HH:mm:ss", "hh:mm a"))
    }
}

/** Room's Converters and the ResultResponse shape as Gson reads it. */
class ParsingTest {

    private val converters = Converters()

    @Test
    fun convertersRoundTrip() {
        // The 123 ms part must survive the trip through a timestamp.
        val date = Date(1583416020123)
        assertEquals(date, converters.fromTimestamp(converters.dateToTimestamp(date)))
        assertNull(converters.fromTimestamp(converters.dateToTimestamp(null)))
        // Quotes, Arabic text and an empty string must all come back unchanged.
        val list = listOf("a", "say \"hi\"", "مدرسة", "")
        assertEquals(list, converters.fromString(converters.fromArrayList(list)))
        assertNull(converters.fromString(converters.fromArrayList(null)))
    }

    /**
     * An anonymous TypeToken subclass keeps the generic type ResultResponse<User> for Gson at run
     * time.
     */
    private fun parse(json: String): ResultResponse<User> =
        Gson().fromJson(json, object : TypeToken<ResultResponse<User>>() {}.type)

    @Test
    fun resultResponseReadsDataAndErrors() {
        // The JSON key "data" fills result.
        val ok = parse("""{"status":true,"data":{"id":7,"name":"Khaled","token":"t7"},"error":{},"code":200}""")
        assertEquals("t7", ok.result.token)
        assertEquals(200, ok.code)
        val refused = parse("""{"status":false,"data":null,"error":{"password":["Wrong.","Again."]},"code":422}""")
        assertFalse(refused.status)
        // error maps each field to its list of messages. Here that is the first message of the
        // first field.
        assertEquals("Wrong.", refused.error.values.first()[0])
        assertNull(refused.result)
    }

    @Test
    fun missingKeysStayEmpty() {
        // With every key missing, status reads false, code 0, and result and error null.
        val bare = parse("{}")
        assertFalse(bare.status)
        assertEquals(0, bare.code)
        assertNull(bare.result)
        assertNull(bare.error)
    }
}
