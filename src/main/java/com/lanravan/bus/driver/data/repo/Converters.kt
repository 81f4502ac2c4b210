/*
 * Room type converters that store Date as an epoch-millisecond Long and string lists as JSON text,
 * one method per direction.
 */
package com.lanravan.bus.driver.data.repo

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Date

class Converters {
    //时间戳转换为日期
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return if (value == null) null else Date(value)
    }

    //日期转换为时间戳
    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    //JSON字符串转换为列表
    @TypeConverter
    fun fromString(value: String?): List<String>? {
        // The TypeToken keeps the generic element type that erasure would otherwise drop, so Gson
        // builds a list of strings.
        val listType: Type = object : TypeToken<ArrayList<String?>?>() {}.getType()
        return Gson().fromJson(value, listType)
    }

    //列表转换为JSON字符串
    @TypeConverter
    fun fromArrayList(list: List<String?>?): String? {
        val gson = Gson()
        return gson.toJson(list)
    }
}
