/*
 * Scheduler periods in hours: a day, a week and 30 days.
 */
@file:JvmName("BackgroundTestSettingFragmentKt")

package qosi.fr.usingqosiframework.ui.setting

val ONE_DAY = 24
val ONE_WEEK = 24 * 7
val ONE_MONTH = 24 * 30
