package com.teldalio.teldalio.models.api.subscription

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson maps the had_free_trial key; Parcelize lets this pass through Bundles.
 */
@Parcelize
data class FreeTrialEligibleResponse (
    @SerializedName("had_free_trial")
    var hadFreeTrial: Boolean
) : Parcelable
