/*
 * String limit codes that the data usage screen stores and matches exactly.
 */
@file:JvmName("MobileDataUsageFragmentKt")

package qosi.fr.usingqosiframework.ui.setting

const val unlimitedMbData = "0"

const val halfMbData =
        "0.5"

const val oneMbData = "1"

const val twoMbData = "2"

const val threeMbData = "3"
