package com.prilaren.utils

import android.app.Application

/** The application context, as held by AppMathUtils. */
val context: Application
    get() = AppMathUtils.getContext()
