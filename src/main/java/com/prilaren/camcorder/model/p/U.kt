package com.prilaren.camcorder.model.p

data class U(
    // unlock item sku
    val unlockItem: String,
    // expired time: 0 for forever
    val timeLimit: Long
)
