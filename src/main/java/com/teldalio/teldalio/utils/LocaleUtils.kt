package com.teldalio.teldalio.utils

import java.util.Locale

///////////////////////////
// Locale
///////////////////////////

fun Locale.displayName(): String = "${getDisplayLanguage(Locale.US)} (${getDisplayCountry(Locale.US)})"
