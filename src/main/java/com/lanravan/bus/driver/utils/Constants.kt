/*
 * Declares the file name constant used for the FAQ JSON data.
 */
package com.lanravan.bus.driver.utils

const val DATA_FILENAME = "faqs.json"
