package com.quavalia.sports.data.models

/** The names some screens import the app's data classes under. */
typealias Country = app.data.Country
typealias Message = app.data.Message
