package com.quavalia.sports.data.models.types

import app.tag.model.meta.PlaybackState

/** The name the country detail imports a country's official status under. */
typealias CountryOfficialStatusType = PlaybackState
