package app.chart

import com.quavalia.sports.app.footballmap.R

/** The view ids that the Kotlin classes importing this holder look up: the app's R.id values. */
typealias ChartIds = R.id
