/*
 * Process-wide mutable settings; plan requests append their path to apiUrl.
 */
package com.ralvovio.demo

object AppConfig {
    const val plainStyle = 0
    var currentStyle = plainStyle
    var apiUrl = "http://localhost:8080/"
}
