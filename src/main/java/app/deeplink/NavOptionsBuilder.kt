package app.deeplink

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

/**
 * Futures-style front of the measurement API: the lambdas of this package run their calls on [viewFinder].
 */
class NavOptionsBuilder(val viewFinder: MeasurementManager)
