package com.obvomex.baselibrary.bottomsheet

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class AMSLogoutProperties(
    val title: String,
    val message: String,
    val positiveButtonText: String,
    val negativeButtonText: String
)
